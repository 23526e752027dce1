/*
 * Builds the context a view should inflate with: it reads the overlay theme from the view's
 * attributes and default style, wraps the context in it, then re-applies any theme set directly on
 * the view so that theme wins over the overlay. When no overlay is set, or the context already
 * wraps that same overlay, the original context is returned unchanged.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.karumi.dexter.R;

public class ThemeOverlayUtils {
    /**
     * Index 0 holds the platform attribute and index 1 the library one; wrap prefers index 0 when
     * both are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {com.swabiapps.hiddencamerafinder.hiddencameradetector2021.R.attr.materialThemeOverlay};

    // Wraps the context in the materialThemeOverlay theme and re-applies any android:theme / app:theme on top of it.
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayThemeResourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        boolean isContextWrapperAlready = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResourceId;
        if (!(overlayThemeResourceId == 0 || isContextWrapperAlready)) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayThemeResourceId);
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidThemeResourceId = themeArray.getResourceId(0, 0);
            int appCompatThemeResourceId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            int themeResourceId = androidThemeResourceId != 0 ? androidThemeResourceId : appCompatThemeResourceId;
            if (themeResourceId != 0) {
                // Forcing the style lets the view's own theme replace values the overlay already
                // set.
                themedContext.getTheme().applyStyle(themeResourceId, true);
            }
            return themedContext;
        }
        return context;
    }
}
