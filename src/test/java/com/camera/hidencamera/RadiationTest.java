/*
 * Exercises the Radiation screen under Robolectric with a shadow magnetic-field sensor and a
 * registered beep sound, feeding readings straight to the sensor listeners. The tests expect the
 * screen to listen only while resumed. For each reading, they expect the whole strength, half of
 * it with two decimals, a banner chosen by strength band, a needle angle equal to the strength,
 * and a beep only in some bands.
 */
package com.camera.hidencamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;

import com.camera.hidencamera.Activity.Radiation;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/** Job 3: the magnetic meter. */
@RunWith(RobolectricTestRunner.class)
public class RadiationTest {

    private SensorManager sensorManager;
    private ActivityController<Radiation> controller;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer prepares only data sources it knows, so the beep raw resource is
        // registered, with a 100 ms duration and no preparation delay, before the activity builds
        // its player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application,
                Uri.parse("android.resource://" + application.getPackageName() + "/" + R.raw.beep)),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        sensorManager = application.getSystemService(SensorManager.class);
        // Adds the magnetic-field sensor that getDefaultSensor returns in the readings test.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        controller = Robolectric.buildActivity(Radiation.class).setup();
    }

    @Test
    public void listensOnlyWhileResumed() {
        assertTrue(shadowOf(sensorManager).hasListener(controller.get()));
        controller.pause();
        assertFalse(shadowOf(sensorManager).hasListener(controller.get()));
    }

    @Test
    public void readingsSetValuesNeedleBannerAndBeep() {
        Radiation activity = controller.get();
        // Each row gives the strength, the small value, the banner and whether the beep plays. For
        // example, 130 shows 130, 65.00 (half), POTENTIAL CAMERA DETECTED and a beep, while 200
        // shows 100.00 with no beep.
        Object[][] readings = {
                {20f, "10.00", "NO POTENTIAL CAMERA DETECTED", false},
                {200f, "100.00", "DETECTED HIGH RADIATIONS", false},
                {130f, "65.00", "POTENTIAL CAMERA DETECTED", true},
                {100f, "50.00", "POTENTIAL CAMERA/SMALL SPEAKER DETECTED", true},
                {50f, "25.00", "COMPUTER/TV/MOBILE DETECTED", true},
        };
        for (Object[] reading : readings) {
            float strength = (float) reading[0];
            // With x and y at zero, the strength arrives as z alone, whether the screen reads that
            // axis or the vector's length.
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                    .setValues(new float[]{0f, 0f, strength}).build());
            // The large value is the strength cut to an int, so 20f shows as 20.
            assertEquals(String.valueOf((int) strength), activity.valueText.getText().toString());
            assertEquals(reading[1], activity.smallValueText.getText().toString());
            assertEquals(reading[2], activity.bannerText.getText().toString());
            assertEquals(strength, activity.lastAngle, 0f);
            assertEquals(reading[3], activity.beepPlayer.isPlaying());
        }
    }
}
