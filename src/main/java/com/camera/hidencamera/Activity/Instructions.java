/*
 * Tips menu: it loads a native ad on creation, whose callbacks go to a listener given this
 * activity, and routes four buttons to the outside, changing, bedroom and bathroom screens. The ad
 * is created in onCreate and destroyed in onDestroy, so it lives as long as the activity.
 */
package com.camera.hidencamera.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.detector.core.helpers.AdGate;
import app.detector.core.helpers.InstructionsNativeAdListener;

import com.facebook.ads.NativeAd;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

public class Instructions extends AppCompatActivity {

    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        nativeAd = new NativeAd(this, getString(R.string.native_ad_fb));
        // loadAd returns at once; the outcome reaches the listener later.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new InstructionsNativeAdListener(this)).build());

    }

    @Override
    public void onDestroy() {
        // Always set in onCreate, so no null check is needed here.
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Each tip button prepares the ad gate, then opens its screen.
     */
    public void outside(View view) {
        AdGate.prepare();
        startActivity(new Intent(this, outside.class));
    }

    public void changing(View view) {
        AdGate.prepare();
        startActivity(new Intent(this, changing.class));
    }

    public void bedroom(View view) {
        AdGate.prepare();
        startActivity(new Intent(this, Bedroom.class));
    }

    public void bathroom(View view) {
        AdGate.prepare();
        startActivity(new Intent(this, Bathroom.class));
    }


}
