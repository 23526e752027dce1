/*
 * Reacts to a native ad's load callbacks for the screen it is given. On load, it copies the ad's
 * headline and call to action into the two text views inside that screen's ad_area. It then
 * registers the whole area for ad clicks and makes it visible. Load errors and clicks are only
 * logged, under the screen's simple class name.
 */
package app.detector.core;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

/**
 * Shows a screen's loaded native ad in that screen's ad area.
 */
public class MainNativeAdListener implements AdListener {

    public final Activity activity;
    public final String tag;

    public MainNativeAdListener(Activity activity) {
        this.activity = activity;
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(tag, "Native ad is loaded and ready to be displayed!");
        NativeAd nativeAd = (NativeAd) ad;
        // The views are looked up only when the load arrives, so the screen's layout with ad_area
        // must already be set; if it is missing, findViewById returns null and the next line
        // throws NullPointerException.
        View adArea = activity.findViewById(R.id.ad_area);
        ((TextView) adArea.findViewById(R.id.ad_headline)).setText(nativeAd.getAdHeadline());
        ((TextView) adArea.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(adArea);
        adArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(tag, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(tag, "Native ad clicked!");
    }
}
