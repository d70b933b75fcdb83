@file:JvmName("RoundedCornerShapeKt")

package app.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Bridges Compose's RoundedCornerShape functions taking Dp, which javac can't name.

fun RoundedCornerShape_0680j_4(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

fun RoundedCornerShape_a9UjIt4(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
