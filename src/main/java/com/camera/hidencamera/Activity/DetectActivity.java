/*
 * Chooser screen for the two detectors: infared starts the camera preview screen and radiation the
 * magnetic field meter. Both take a View, the signature a layout onClick attribute needs, and pass
 * no extras.
 */
package com.camera.hidencamera.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

public class DetectActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect);
    }

    public void infared(View view) {
        startActivity(new Intent(DetectActivity.this,Infared.class));
    }
    public void radiation(View view) {
        startActivity(new Intent(DetectActivity.this,Radiation.class));
    }
}
