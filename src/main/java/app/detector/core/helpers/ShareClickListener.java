/*
 * On click, builds a plain-text send intent whose body holds a recommendation line and the store
 * web link for this app's package. It then lets the user pick the receiving app through a system
 * chooser.
 */
package app.detector.core.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens a chooser that shares the recommendation text with the app's store link.
 */
public class ShareClickListener implements View.OnClickListener {

    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, "Video Downloader")
                .putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"
                        + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
        activity.startActivity(Intent.createChooser(intent, "choose one"));
    }
}
