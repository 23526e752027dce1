/*
 * On click, finishes the given activity together with the activities below it in its task that
 * share its affinity, closing the app's screens.
 */
package app.detector.core.helpers;

import android.app.Activity;
import android.view.View;

/**
 * Closes the app's screens.
 */
public class ExitClickListener implements View.OnClickListener {

    public final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
