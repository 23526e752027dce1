package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's native ad: a load with a built config fills it with a plain headline
 * and call to action for the config's listener; a click on the view registered for interaction
 * reports onAdClicked.
 */
public class NativeAd extends Ad {

    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.adListener;
        loadAd();
    }

    /**
     * Fixed text here; the SDK returns the served ad's headline.
     */
    public String getAdHeadline() {
        return "Test ad for " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> listener.onAdClicked(this));
    }

    public static class LoadConfigBuilder {

        private AdListener adListener;

        public LoadConfigBuilder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(adListener);
        }
    }

    public static class LoadConfig {

        final AdListener adListener;

        LoadConfig(AdListener adListener) {
            this.adListener = adListener;
        }
    }
}
