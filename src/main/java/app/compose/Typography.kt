/*
 * Builds Compose TextStyle and material Typography values from flat arguments for Java callers.
 * For color, font size, letter spacing, background and line height, a set bit of mask gives
 * Unspecified in place of the passed value. Font weight, family and feature settings are passed
 * through as given, so a null takes Compose's default. Typography starts from material's styles
 * for the given family and replaces only the slots whose argument is not null.
 */
package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

// Stand in for the default-argument constructors of Compose's TextStyle and material Typography,
// which javac can't call: the same arguments, where a set bit of mask or a null takes the default.

private fun Int.isDefault(index: Int) = this and (1 shl index) != 0

/**
 * The high 32 bits pick the unit: 1 is sp, 2 is em, and anything else is Unspecified. The low 32
 * bits hold the float's bits, so 0x1_41800000 gives 16.sp and 0x2_41800000 gives 16.em.
 */
private fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
    1L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
    2L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
    else -> TextUnit.Unspecified
}

class TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?,
    textAlign: Any?, textDirection: Any?, lineHeight: Long, textIndent: Any?, platformStyle: Any?,
    lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?, mask: Int, marker: Any?
) {
    /**
     * Bit indexes follow the parameter positions: 0 color, 1 fontSize, 7 letterSpacing, 11
     * background and 16 lineHeight. For example, mask 0b10 keeps the color but leaves the font
     * size Unspecified.
     */
    val style = androidx.compose.ui.text.TextStyle(
        color = if (mask.isDefault(0)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask.isDefault(1)) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = if (mask.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
        background = if (mask.isDefault(11)) Color.Unspecified else Color(background.toULong()),
        lineHeight = if (mask.isDefault(16)) TextUnit.Unspecified else textUnit(lineHeight)
    )
}

class Typography(
    defaultFontFamily: FontFamily?, h1: TextStyle?, h2: TextStyle?, h3: TextStyle?, h4: TextStyle?,
    h5: TextStyle?, h6: TextStyle?, subtitle1: TextStyle?, subtitle2: TextStyle?, body1: TextStyle?,
    body2: TextStyle?, button: TextStyle?, caption: TextStyle?, overline: TextStyle?, mask: Int, marker: Any?
) {
    /**
     * A null defaultFontFamily becomes FontFamily.Default, and copy then keeps material's own
     * style for every slot whose argument is null.
     */
    val material = androidx.compose.material.Typography(defaultFontFamily ?: FontFamily.Default).let {
        it.copy(
            h1 = h1?.style ?: it.h1, h2 = h2?.style ?: it.h2, h3 = h3?.style ?: it.h3,
            h4 = h4?.style ?: it.h4, h5 = h5?.style ?: it.h5, h6 = h6?.style ?: it.h6,
            subtitle1 = subtitle1?.style ?: it.subtitle1, subtitle2 = subtitle2?.style ?: it.subtitle2,
            body1 = body1?.style ?: it.body1, body2 = body2?.style ?: it.body2,
            button = button?.style ?: it.button, caption = caption?.style ?: it.caption,
            overline = overline?.style ?: it.overline
        )
    }
}
