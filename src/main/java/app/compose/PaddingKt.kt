@file:JvmName("PaddingKt")

package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

// Bridges Compose's PaddingValues functions taking Dp, which javac can't name.

fun PaddingValues_a9UjIt4(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

fun PaddingValues_YgX7TsA(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)
