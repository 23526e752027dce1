/*
 * Home screen that puts an interstitial ad in front of two feature buttons: Infarid and radiation
 * either show a loaded interstitial or open their screen directly, and dismissing the interstitial
 * clicks the remembered view again, re-entering its handler. onCreate loads a native ad, requests
 * camera, location and network-state permissions through Dexter, then sets up and loads the
 * interstitial. Back opens BackPass instead of finishing, and the rate and share handlers hand off
 * to the store and a share chooser.
 */
package com.camera.hidencamera;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.detector.core.MainNativeAdListener;
import app.detector.core.helpers.AdGate;

import com.camera.hidencamera.Activity.BackPass;
import com.camera.hidencamera.Activity.Infared;
import com.camera.hidencamera.Activity.Instructions;
import com.camera.hidencamera.Activity.Radiation;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    /**
     * Both click handlers set it on either path; the cast means those handlers must be bound to
     * ImageViews, or a ClassCastException is thrown.
     */
    public ImageView clickedView;
    public final String tag = MainActivity.class.getSimpleName();

    /**
     * On the show path no activity starts here; the dismiss listener clicks the saved view again.
     * On the direct path Infared opens and a new interstitial load is requested for the next tap.
     */
    public void Infarid(View view) {
        AdGate.prepare();
        // canShowAd is cleared right after show, so this test fails on the next tap unless
        // AdGate.prepare sets it again.
        if (interstitialAd.isAdLoaded() && AdGate.canShowAd) {
            interstitialAd.show();
            AdGate.canShowAd = false;
            clickedView = (ImageView) view;
        } else {
            clickedView = (ImageView) view;
            startActivity(new Intent(this, Infared.class));
            interstitialAd.loadAd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nativeAd = new NativeAd(this,getString(R.string.native_ad_fb));
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(new MainNativeAdListener(this)).build());

        // Runs on every creation; the report is ignored and rationale requests continue without
        // any explanation, so only the system dialog appears.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
        interstitialAd = new InterstitialAd(this, getString(R.string.full_ad_fb));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(tag, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // performClick re-runs the saved view's handler, such as radiation, which calls
                // AdGate.prepare and tests canShowAd again before opening its screen or showing
                // another ad.
                if (clickedView != null) {
                    clickedView.performClick();
                    clickedView = null;
                }
                // Load a new interstitial.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Failures are only logged; with no loaded ad the handlers take the direct path.
                Log.e(tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(tag, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(tag, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Same gate as Infarid but opening Radiation; keep the two in step when changing the flow.
     */
    public void radiation(View view) {
        AdGate.prepare();
        if (interstitialAd.isAdLoaded() && AdGate.canShowAd) {
            interstitialAd.show();
            AdGate.canShowAd = false;
            clickedView = (ImageView) view;
        } else {
            clickedView = (ImageView) view;
            startActivity(new Intent(this, Radiation.class));
            interstitialAd.loadAd();
        }
    }

    public void instructions(View view) {
        startActivity(new Intent(this, Instructions.class));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays in the back stack under BackPass.
        startActivity(new Intent(MainActivity.this, BackPass.class));
    }

    public void rateUs(View view) {
        try {
            // The market scheme targets the store app; when nothing handles it, the catch opens
            // the store web page instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));

        }
    }

    public void share(View view) {


        // Any exception is swallowed, so a failed share shows nothing to the user.
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\nLet me recommend you this application\n\n");
            stringBuilder.append("https://play.google.com/store/apps/details?id=");
            stringBuilder.append(getPackageName());
            stringBuilder.append("\n\n");
            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception unused) {

        }
    }

}
