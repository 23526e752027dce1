/*
 * Checks under Robolectric how the Infared screen handles the camera permission. With the
 * permission granted, tapping button2 opens the camera preview on the screen's surface holder and
 * swaps the button layout for the status text. Without it, the screen requests CAMERA with code
 * 123 and starts only after a granting result. When a rationale is due, the positive button of a
 * dialog leads to the request.
 */
package com.camera.hidencamera;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.camera.hidencamera.Activity.Infared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the infrared viewer and its camera permission. */
@RunWith(RobolectricTestRunner.class)
public class InfaredTest {

    /**
     * This is the shared check: after the start tap, the shadow camera must be previewing into the
     * activity's own holder, not just any surface.
     */
    private void assertStartShowsPreview(Infared activity) {
        activity.findViewById(com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R.id.button2).performClick();
        assertTrue(shadowOf(activity.camera).isPreviewing());
        assertSame(activity.holder, shadowOf(activity.camera).getPreviewDisplay());
        assertEquals(View.GONE, activity.buttonLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.statusText.getVisibility());
    }

    @Test
    public void grantedCameraStartsPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        assertStartShowsPreview(Robolectric.buildActivity(Infared.class).setup().get());
    }

    @Test
    public void missingCameraIsRequestedAndItsGrantWiresTheButton() {
        Infared activity = Robolectric.buildActivity(Infared.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        activity.buttonLayout.performClick();
        // Before the grant, a tap on the button layout must leave the camera unopened.
        assertNull(activity.camera);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, and this result is what lets the
        // start button work afterwards.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0});
        assertStartShowsPreview(activity);
    }

    @Test
    public void rationaleDialogAsksAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        Infared activity = Robolectric.buildActivity(Infared.class).setup().get();
        // With a rationale due, nothing is requested until the dialog is answered.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the dialog click posted before the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
