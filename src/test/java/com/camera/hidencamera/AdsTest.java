/*
 * Drives MainActivity under Robolectric to check two things: native ads fill the ad areas of the
 * main, Instructions and outside screens, and an interstitial comes before a gated screen opens.
 * The ads post their callbacks to the main looper, so the tests idle the looper to run pending
 * loads, displays and dismissals before asserting. setUp resets AdGate.canShowAd because that
 * field is static and outlives any single test's activity.
 */
package com.camera.hidencamera;

import static com.camera.hidencamera.StartTest.control;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.detector.core.helpers.AdGate;

import com.camera.hidencamera.Activity.Infared;
import com.camera.hidencamera.Activity.Instructions;
import com.camera.hidencamera.Activity.Radiation;
import com.camera.hidencamera.Activity.outside;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

/** Jobs 10 (native ads) and 4 (interstitial gate), through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private MainActivity activity;
    private ShadowApplication application;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the posted native-ad load callback so the ad area is filled before any test looks
        // at it.
        shadowOf(Looper.getMainLooper()).idle();
        application = shadowOf(RuntimeEnvironment.getApplication());
        // Drops the starts MainActivity made during setup, such as the permission screen, so
        // started() sees only the starts caused by taps.
        application.clearNextStartedActivities();
        AdGate.canShowAd = true;
    }

    @Test
    public void nativeAdShowsInAdArea() {
        View adArea = activity.findViewById(R.id.ad_area);
        assertEquals(View.VISIBLE, adArea.getVisibility());
        assertEquals(activity.nativeAd.getAdHeadline(), ((TextView) adArea.findViewById(R.id.ad_headline)).getText().toString());
        for (Class<? extends Activity> screen : List.of(Instructions.class, outside.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, shown.findViewById(R.id.ad_area).getVisibility());
        }
    }

    private String tapAndStarted(int index) {
        control(activity, index).performClick();
        return started(application);
    }

    /** The class name of the activity started next, or null. */
    public static String started(ShadowApplication application) {
        Intent intent = application.getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call consumes exactly one
        // recorded start.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void interstitialGatesTheScreens() {
        // The first tap on control 0 comes with the gate open: it starts nothing at once and
        // closes the gate, and Infared starts only after the looper delivers the interstitial's
        // callbacks.
        assertNull(tapAndStarted(0));
        assertFalse(AdGate.canShowAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Infared.class.getName(), started(application));
        shadowOf(Looper.getMainLooper()).idle();
        // With the gate now closed, a tap on control 2 opens Radiation at once.
        assertEquals(Radiation.class.getName(), tapAndStarted(2));
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the next tap on control 2 to start nothing right away and leave the
        // gate closed. As with the first tap, Radiation follows only once the looper runs.
        assertNull(tapAndStarted(2));
        assertFalse(AdGate.canShowAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Radiation.class.getName(), started(application));
    }
}
