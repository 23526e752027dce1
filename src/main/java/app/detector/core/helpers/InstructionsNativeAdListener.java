package app.detector.core.helpers;

import app.detector.core.MainNativeAdListener;

import com.camera.hidencamera.Activity.Instructions;

/**
 * Shows the Instructions screen's native ad in its ad area.
 */
public class InstructionsNativeAdListener extends MainNativeAdListener {

    /**
     * Takes only Instructions; its layout must hold the ad_area views.
     */
    public InstructionsNativeAdListener(Instructions activity) {
        super(activity);
    }
}
