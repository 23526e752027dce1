/*
 * Checks ThemeOverlayUtils.wrap under Robolectric by passing attribute sets built in code and
 * reading the theme of the result. The tests expect a materialThemeOverlay attribute to wrap the
 * context in a ContextThemeWrapper with that overlay style. They expect a view-level theme
 * attribute to apply over that overlay. They expect an absent overlay, or one equal to the
 * context's current theme resource, to return the context itself.
 */
package app.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

/** Job 11: ThemeOverlayUtils.wrap. */
@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayUtilsTest {

    private static final int OVERLAY = com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R.attr.materialThemeOverlay;
    private static final String DARK = "@style/ThemeOverlay.AppCompat.Dark";
    private static final String LIGHT = "@style/ThemeOverlay.AppCompat.Light";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Attributes given as pairs of attribute id and value. */
    private static AttributeSet attrs(Object... pairs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        // The pairs must alternate an int attribute id and a String value; an odd count throws
        // ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute((int) pairs[i], (String) pairs[i + 1]);
        }
        return builder.build();
    }

    private static boolean isLight(Context themed) {
        TypedValue value = new TypedValue();
        themed.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        // isLightTheme is a boolean attribute read through data; if it does not resolve, data
        // stays 0 and this reports dark.
        return value.data != 0;
    }

    @Test
    public void overlayWrapsAndTheViewThemeGoesOnTop() {
        Context overlaid = ThemeOverlayUtils.wrap(context, attrs(OVERLAY, DARK), 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) overlaid).getThemeResId());
        assertFalse(isLight(overlaid));
        // The app theme Light is given over the Dark overlay and the result is light, so the view
        // theme is applied after the overlay.
        assertTrue(isLight(ThemeOverlayUtils.wrap(context, attrs(OVERLAY, DARK, R.attr.theme, LIGHT), 0, 0)));
        // Here android:theme is Light and app theme is Dark, and the result is light, so
        // android:theme takes precedence over the app theme.
        assertTrue(isLight(ThemeOverlayUtils.wrap(context,
                attrs(OVERLAY, DARK, android.R.attr.theme, LIGHT, R.attr.theme, DARK), 0, 0)));
    }

    @Test
    public void noOverlayOrTheSameOverlayKeepsTheContext() {
        assertSame(context, ThemeOverlayUtils.wrap(context, attrs(), 0, 0));
        Context wrapped = new ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dark);
        // The wrapper's theme resource already equals the Dark overlay, so wrap must hand back
        // that same object instead of wrapping it again.
        assertSame(wrapped, ThemeOverlayUtils.wrap(wrapped, attrs(OVERLAY, DARK), 0, 0));
    }
}
