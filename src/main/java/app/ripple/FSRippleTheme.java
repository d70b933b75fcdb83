package app.ripple;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppColors;

/**
 * Holds no state, so the single shared instance serves every caller.
 */
public final class FSRippleTheme implements RippleTheme {

    public static final FSRippleTheme instance = new FSRippleTheme();

    @Override
    public long defaultColor_WaAFU9c(Composer c, int n) {
        // This key must match the one given to traceEventStart and stay paired with
        // endReplaceableGroup on every path.
        c.startReplaceableGroup(1089371340);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1089371340, n, -1, "com.talrira.home.ui.resources.ripple.FSRippleTheme.defaultColor (Theme.kt:11)");
        }
        // Ripple color is always colorL, whatever the content color or theme.
        long color = AppColors.colorL;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        c.endReplaceableGroup();
        return color;
    }

    @Override
    public RippleAlpha rippleAlpha(Composer c, int n) {
        c.startReplaceableGroup(-880927897);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-880927897, n, -1, "com.talrira.home.ui.resources.ripple.FSRippleTheme.rippleAlpha (Theme.kt:14)");
        }
        // Alpha is the default ripple alpha for colorR, varying only with the system dark theme
        // setting.
        RippleAlpha rippleAlpha = RippleTheme.Companion.defaultRippleAlpha_DxMtmZc(AppColors.colorR,
                DarkThemeKt.isSystemInDarkTheme(c, 0));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        c.endReplaceableGroup();
        return rippleAlpha;
    }
}
