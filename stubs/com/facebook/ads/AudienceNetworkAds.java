package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): initialize marks it
 * ready, and an ad loaded before that reports an error.
 */
public class AudienceNetworkAds {

    static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
