/*
 * Draws a thin horizontal bar with rounded corners whose width is a fraction of the available
 * space.
 */
package app.ui.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The default colour is read from MaterialTheme where the divider is composed.
 */
@Composable
fun RoundedDivider(
    modifier: Modifier = Modifier,
    fraction: Float = 1.0f,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    height: Dp = 5.dp,
) {
    // The clip comes before the background so the fill is cut to the rounded shape; in the other
    // order the colour would paint square corners. A fraction of 0.5 gives half the parent's
    // width.
    Box(
        modifier = modifier
            .fillMaxWidth(fraction)
            .height(height)
            .clip(RoundedCornerShape(12.dp))
            .background(color)
    )
}
