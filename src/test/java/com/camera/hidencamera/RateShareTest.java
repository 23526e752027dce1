/*
 * Checks the rate and share buttons on both the main screen and the exit screen through one shared
 * routine. Rating first targets the market link. Once a browser is registered for the web link and
 * Robolectric checks that started activities resolve, the market link fails and the web link
 * starts instead. Sharing must start a chooser whose wrapped send intent carries the web link.
 */
package com.camera.hidencamera;

import static com.camera.hidencamera.StartTest.control;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.camera.hidencamera.Activity.BackPass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Jobs 6 (rate) and 7 (share), from the main screen and from the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class RateShareTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication application = shadowOf(app);
    private final String webLink = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

    private void assertRateAndShare(View rate, View share) {
        application.clearNextStartedActivities();
        rate.performClick();
        // While activity checking is off, every start is simply recorded, so the market intent
        // shows up as is.
        assertEquals("market://details?id=" + app.getPackageName(), application.getNextStartedActivity().getDataString());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)), browser);
        // From here on, starting an intent that nothing resolves throws ActivityNotFoundException,
        // as the market link does, while the web link resolves to the added browser.
        application.checkActivities(true);
        rate.performClick();
        assertEquals(webLink, application.getNextStartedActivity().getDataString());
        // Checking is switched off again before sharing, so the chooser's start is recorded
        // without needing a resolver.
        application.checkActivities(false);

        share.performClick();
        Intent chooser = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains(webLink));
    }

    @Test
    public void fromMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Positions 5 and 6 of the main layout are the rate and share controls.
        assertRateAndShare(control(main, 5), control(main, 6));
    }

    @Test
    public void fromExitScreen() {
        BackPass backPass = Robolectric.buildActivity(BackPass.class).setup().get();
        assertRateAndShare(backPass.rateAppButton, backPass.shareButton);
    }
}
