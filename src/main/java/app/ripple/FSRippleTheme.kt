/*
 * Ripples take the colour packed in AppColors.colorL, and RippleTheme's default alphas for
 * AppColors.colorR and the system dark mode; suppressing DEPRECATION_ERROR lets this object
 * implement RippleTheme.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.ripple

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppColors

object FSRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color(AppColors.colorL.toULong())

    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color(AppColors.colorR.toULong()), isSystemInDarkTheme())
}
