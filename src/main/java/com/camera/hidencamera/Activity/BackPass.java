/*
 * Exit screen that MainActivity opens when back is pressed: it plays the Lottie animation and
 * gives the share, rate and exit buttons listeners that each receive this activity.
 */
package com.camera.hidencamera.Activity;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.detector.core.helpers.ExitClickListener;
import app.detector.core.helpers.RateAppClickListener;
import app.detector.core.helpers.ShareClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

public class BackPass extends AppCompatActivity {

    public LottieAnimationView animationView;
    public Button shareButton, rateAppButton, exitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_pass);
        // When shown with a dialog theme, a touch outside the window does not close it, so the
        // user must choose a button or press back.
        setFinishOnTouchOutside(false);

        animationView = findViewById(R.id.animation_view);
        animationView.playAnimation();
        shareButton = findViewById(R.id.Share);
        rateAppButton = findViewById(R.id.rateApp);
        exitButton = findViewById(R.id.exit);

        shareButton.setOnClickListener(new ShareClickListener(this));

        rateAppButton.setOnClickListener(new RateAppClickListener(this));

        exitButton.setOnClickListener(new ExitClickListener(this));

    }


}
