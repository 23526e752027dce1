/*
 * Shows only the bathroom layout, with no logic of its own; Instructions opens it from its
 * bathroom button.
 */
package com.camera.hidencamera.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

public class Bathroom extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bathroom);
    }
}
