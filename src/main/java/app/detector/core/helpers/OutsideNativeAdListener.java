package app.detector.core.helpers;

import app.detector.core.MainNativeAdListener;

import com.camera.hidencamera.Activity.outside;

/**
 * Shows the outside screen's native ad in its ad area.
 */
public class OutsideNativeAdListener extends MainNativeAdListener {

    /**
     * Takes only outside; its layout must hold the ad_area views.
     */
    public OutsideNativeAdListener(outside activity) {
        super(activity);
    }
}
