/*
 * Sorts the screen into a layout bucket by setting one boolean flag, using the dp width and height
 * from a Configuration. The constructor gets a size class from WindowSizeClass, then passes the
 * width-to-height ratio to classify, which must run after sizeClass is set because its switch
 * reads it.
 */
package app.screen;

import android.content.res.Configuration;

import app.compose.Dp;

public final class ScreenClass {
    public static ScreenClass instance;

    public final int widthDp;

    public final int sizeClass;
    public boolean isMedium;
    public boolean isLarge;
    public boolean isDefault;

    public boolean isCompact;

    public boolean isSquarish;
    public boolean isWide;

    public boolean isUltraWide;

    public ScreenClass(Configuration configuration) {
        float heightDp = Dp.constructor_impl(configuration.screenHeightDp);
        float widthDp  = Dp.constructor_impl(configuration.screenWidthDp);
        this.widthDp   = (int) widthDp;

        // choose tier
        this.sizeClass = WindowSizeClass.sizeClass((int) widthDp, (int) heightDp);

        // For example, 800 by 360 dp gives a ratio near 2.22, which is not over 2.30, so the
        // EXPANDED case sets isMedium.
        float ratio = widthDp / heightDp;
        classify(ratio);
    }

    public final void classify(float ratio) {
        boolean landish = ratio > 2.10f;
        boolean broadish = ratio > 2.30f;

        if (broadish) { isUltraWide = true; return; }
        if (ratio < 1.41f) { isSquarish = true; return; }

        // Only three of the seven size classes have a case here, so MEDIUM, XS, SHORT and TALL all
        // end up default.
        switch (sizeClass) {
            case WindowSizeClass.SIZE_XL -> { isLarge = true; return; }
            // Arrow cases do not fall through, so a landish expanded window under 680 dp leaves the
            // switch and ends up default, not compact.
            case WindowSizeClass.SIZE_EXPANDED -> {
                if (!landish) {            isWide = true; return; }
                if (widthDp >= 680) {            isMedium  = true; return; }
            }
            case WindowSizeClass.SIZE_COMPACT -> { isCompact  = true; return; }
        }
        // every other tier falls into the default bucket
        isDefault = true;
    }

    /**
     * Also true when no flag is set.
     */
    public final boolean isStandard() {
        return isDefault || (!isWide && !isLarge && !isSquarish && !isMedium && !isUltraWide && !isCompact);
    }

}
