/*
 * Compose font families built from bundled font resources.
 */
package app.ui.font

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.talrira.home.R

object AppFonts {
    val changaOneFont = FontFamily(
        Font(R.font.changa_one_regular, FontWeight.Normal),
        Font(R.font.changa_one_italic, FontWeight.Normal, FontStyle.Italic)
    )

    /**
     * Both entries use the same bold file, so text at Normal or Bold weight renders with the same
     * glyphs.
     */
    val metricBoldFont = FontFamily(
        Font(R.font.metric_bold, FontWeight.Normal),
        Font(R.font.metric_bold, FontWeight.Bold)
    )
}
