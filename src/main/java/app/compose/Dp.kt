@file:JvmName("Dp")

package app.compose

import androidx.compose.ui.unit.Dp

// Bridges Compose's Dp members, whose JVM names javac can't write, for the project's Java files.

fun constructor_impl(value: Float): Float = Dp(value).value

fun equals_impl0(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

fun hashCode_impl(value: Float): Int = Dp(value).hashCode()

fun toString_impl(value: Float): String = Dp(value).toString()
