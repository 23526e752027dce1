package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's full-screen ad: show() displays nothing and closes at once, delivering
 * the display and the dismissal later on the main thread.
 */
public class InterstitialAd extends Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Displays nothing, unlike the SDK's ad.
     */
    public void show() {
        loaded = false;
        deliver(() -> ((InterstitialAdListener) listener).onInterstitialDisplayed(this));
        deliver(() -> ((InterstitialAdListener) listener).onInterstitialDismissed(this));
    }
}
