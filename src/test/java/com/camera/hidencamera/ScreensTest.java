/*
 * Checks screen navigation under Robolectric. The instructions screen's four buttons must open the
 * tip screens in layout order, and the detect screen's two buttons must open the detectors. A back
 * press on the main screen must open the exit screen. On that screen the animation must play to
 * its end, and the exit button must leave it finishing.
 */
package com.camera.hidencamera;

import static com.camera.hidencamera.AdsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.camera.hidencamera.Activity.BackPass;
import com.camera.hidencamera.Activity.Bathroom;
import com.camera.hidencamera.Activity.Bedroom;
import com.camera.hidencamera.Activity.DetectActivity;
import com.camera.hidencamera.Activity.Infared;
import com.camera.hidencamera.Activity.Instructions;
import com.camera.hidencamera.Activity.Radiation;
import com.camera.hidencamera.Activity.changing;
import com.camera.hidencamera.Activity.outside;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Jobs 5 (instructions), 9 (detect screen) and 8 (exit screen). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());

    /**
     * The class at position i is expected from the control at layout position i, so the screens
     * must be listed in layout order; each check consumes one recorded start.
     */
    private void assertButtonsOpen(Activity activity, Class<?>... screens) {
        for (int index = 0; index < screens.length; index++) {
            StartTest.control(activity, index).performClick();
            assertEquals(screens[index].getName(), started(application));
        }
    }

    @Test
    public void instructionsOpenTheTipScreens() {
        assertButtonsOpen(Robolectric.buildActivity(Instructions.class).setup().get(),
                outside.class, changing.class, Bedroom.class, Bathroom.class);
    }

    @Test
    public void detectOpensTheDetectors() {
        assertButtonsOpen(Robolectric.buildActivity(DetectActivity.class).setup().get(), Infared.class, Radiation.class);
    }

    @Test
    public void backOpensExitScreenAndExitCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the starts made during MainActivity's setup, so the next one read comes from the
        // back press.
        application.clearNextStartedActivities();
        main.onBackPressed();
        assertEquals(BackPass.class.getName(), started(application));
        // The exit screen is built here because Robolectric only records the started intent and
        // does not launch it.
        BackPass backPass = Robolectric.buildActivity(BackPass.class).setup().get();
        // Robolectric never marks the window shown, which Lottie waits for; its frames then run at once.
        backPass.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        // A progress of 1 means the animation reached its last frame once the looper was idled.
        assertEquals(1f, backPass.animationView.getProgress(), 0f);
        backPass.exitButton.performClick();
        assertTrue(backPass.isFinishing());
    }
}
