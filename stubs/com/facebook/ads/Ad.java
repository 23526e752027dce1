package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's ad: it reaches no service, fills every load at once and delivers its
 * callbacks later on the main thread, as the service does.
 */
public abstract class Ad {

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    AdListener listener;
    boolean loaded;

    /**
     * Always fills here; the SDK can return no fill.
     */
    public void loadAd() {
        if (!AudienceNetworkAds.initialized) {
            deliver(() -> listener.onError(this, new AdError("AudienceNetworkAds.initialize was not called")));
            return;
        }
        loaded = true;
        deliver(() -> listener.onAdLoaded(this));
    }

    /** Stops the ad's callbacks. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    void deliver(Runnable callback) {
        mainHandler.post(() -> {
            if (listener != null) {
                callback.run();
            }
        });
    }
}
