package app.detector.core.helpers;

/**
 * Lets an interstitial show before a screen opens. MainActivity closes the gate after showing one;
 * the third tap made while it is closed reopens it.
 */
public class AdGate {

    public static boolean canShowAd = true;

    private static int closedTaps;

    /**
     * Called before every gated tap.
     */
    public static void prepare() {
        // A tap while the gate is open resets the count, so only taps made while it is closed add
        // up.
        closedTaps = canShowAd ? 0 : closedTaps + 1;
        if (closedTaps == 3) {
            canShowAd = true;
        }
    }
}
