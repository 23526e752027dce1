/*
 * Starts the app as the launcher would, using the manifest's launch intent under Robolectric with
 * native graphics. It checks that the application is MyApplication, the launched screen is
 * MainActivity, Dexter's permission activity starts next, and controls 0, 2, 4, 5 and 6 are shown.
 * It then draws the window into a bitmap and writes it out as a PNG. A second test checks that
 * Dexter still requests CAMERA when a rationale is due.
 */
package com.camera.hidencamera;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.camera.hidencamera.Activity.MyApplication;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The start (README): launches the manifest's launcher activity as Android does and saves a PNG of
 * its window to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** The main screen's control at a position of its layout. */
    public static View control(Activity activity, int index) {
        // Takes the content frame's first child as the layout root and returns that root's child
        // at index. A root that is not a ViewGroup throws ClassCastException, and an index out of
        // range yields null.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void startsMainScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is read from the launch intent's component instead of being named, so the
        // manifest's launcher entry is what gets tested.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Idles the main looper so posted startup work, such as ad callbacks, has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity instanceof MainActivity);
        assertEquals("com.karumi.dexter.DexterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (int index : new int[]{0, 2, 4, 5, 6}) {
            assertTrue(control(activity, index).isShown());
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and native graphics mode makes draw()
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there or
        // this throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void permissionRationaleGoesOnToTheRequest() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dexter's activity is built from the intent MainActivity started, because Robolectric
        // records that start without launching it.
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Arrays.asList(shadowOf(dexter).getLastRequestedPermission().requestedPermissions).contains(CAMERA));
    }
}
