package com.facebook.ads;

/**
 * Stand-in for the ads SDK's listener of an ad's load and clicks.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
