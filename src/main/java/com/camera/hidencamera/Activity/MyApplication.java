/*
 * Starts the Audience Network ads SDK once per process, before any activity is created.
 */
package com.camera.hidencamera.Activity;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
    }
}
