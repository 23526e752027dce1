/*
 * Tips screen that also loads a native ad when created, handing the result to a listener given
 * this activity, and destroys the ad with the activity.
 */
package com.camera.hidencamera.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.detector.core.helpers.OutsideNativeAdListener;

import com.facebook.ads.NativeAd;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

public class outside extends AppCompatActivity {

    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outside);
        // Uses the same native placement string as Instructions and MainActivity.
        nativeAd = new NativeAd(this, getString(R.string.native_ad_fb));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new OutsideNativeAdListener(this)).build());

    }

    @Override
    public void onDestroy() {
        nativeAd.destroy();
        super.onDestroy();
    }
}
