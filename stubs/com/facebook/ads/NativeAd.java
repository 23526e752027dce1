package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's native ad: a load fills it with a plain headline and call to action;
 * a click on the view registered for interaction reports onAdClicked.
 */
public class NativeAd extends Ad {

    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public String getAdHeadline() {
        return "Test ad for " + placementId;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> listener.onAdClicked(this));
    }

    public class LoadConfigBuilder {

        public LoadConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
