/*
 * Magnetic field meter: while the activity is resumed it listens to the default magnetometer, and
 * each reading's magnitude drives two numbers, a rotating needle image, a beep and a banner
 * message. Each needle animation starts at lastAngle, so consecutive animations continue from
 * where the last one ended. The beep player is made in onCreate, made again on demand if that
 * failed, and released in onDestroy.
 */
package com.camera.hidencamera.Activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Radiation extends AppCompatActivity implements SensorEventListener {

    public static DecimalFormat smallValueFormat;

    public float lastAngle = 0.0f;

    public int[] beepSound = {
            R.raw.beep,
    };

    public ImageView needleView;
    public TextView valueText;
    public TextView smallValueText;
    public TextView bannerText;

    public SensorManager sensorManager;
    /**
     * May be null; checked before release and created again in onSensorChanged.
     */
    public MediaPlayer beepPlayer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radiation);

        needleView = findViewById(R.id.imageView);
        valueText = findViewById(R.id.value);
        smallValueText = findViewById(R.id.value_small);
        bannerText = findViewById(R.id.banner_txt);

        // create returns null when the sound cannot be prepared.
        beepPlayer = MediaPlayer.create(this,beepSound[0]);

        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        // '#.00' prints two decimals but no leading zero: 0.5 becomes '.50' and 12.5 becomes
        // '12.50'.
        smallValueFormat = new DecimalFormat("#.00",symbols);
        sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so no readings, beeps or animations happen while
        // the screen is paused.
        sensorManager.unregisterListener(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
    }
    @Override
    public void onDestroy() {
        if (beepPlayer != null) beepPlayer.release();
        super.onDestroy();
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        /* nothing to do here */

    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // compute value
            double magFieldStrength = Math.sqrt(x * x + y * y + z * z);
            // compute compass needle rotation angle
            smallValueText.setText(smallValueFormat.format(magFieldStrength/2.0));
            // The small text shows half the magnitude and this one its truncation: 47.9 gives
            // '23.95' and '47'.
            valueText.setText(String.valueOf((int) magFieldStrength));
            // The magnitude is used directly as degrees, clockwise: 50 turns the needle to 50
            // degrees and 400 wraps past a full turn.
            float newRotation = (float) magFieldStrength;
            RotateAnimation rotateAnimation = new RotateAnimation(
                    lastAngle, newRotation,
                    Animation.RELATIVE_TO_SELF,0.5f,
                    Animation.RELATIVE_TO_SELF,0.5f);
            rotateAnimation.setDuration(210);
            // Keeps the needle at the end angle instead of snapping back to zero.
            rotateAnimation.setFillAfter(true);
            needleView.startAnimation(rotateAnimation);
            lastAngle = newRotation;
            // Beeps on each reading strictly between 30 and 140: 50 beeps, 30 and 140 do not.
            if (magFieldStrength > 30.0 && magFieldStrength < 140.0) {
                if (beepPlayer == null) beepPlayer = MediaPlayer.create(this, beepSound[0]);
                beepPlayer.start();
            }
            if (magFieldStrength <= 30.0 && magFieldStrength >= 140.0 && beepPlayer != null) {
                beepPlayer.stop();
            }
            // The first matching branch wins, so the bands in effect are below 45, 45 to 60, above
            // 60 to 120, above 120 to 140, and above 140; for example 50 shows the computer text,
            // 100 the camera/speaker text and 130 the camera-only text.
            if (magFieldStrength < 45.0) {
                bannerText.setText("NO POTENTIAL CAMERA DETECTED");
                return;
            } else if (magFieldStrength >= 30.0 && magFieldStrength <= 60.0) {
                bannerText.setText("COMPUTER/TV/MOBILE DETECTED");
                return;
            } else if (magFieldStrength > 30.0 && magFieldStrength <= 120.0) {
                bannerText.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
                return;
            } else if (magFieldStrength > 30.0 && magFieldStrength <= 140.0) {
                bannerText.setText("POTENTIAL CAMERA DETECTED");
                return;
            } else if (!(magFieldStrength > 40.0)) {
                return;
            } else {
                bannerText.setText("DETECTED HIGH RADIATIONS");
                return;
            }

        }
    }


}
