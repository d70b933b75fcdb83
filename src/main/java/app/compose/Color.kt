@file:JvmName("Color")

package app.compose

import androidx.compose.ui.graphics.Color

// Bridges Compose's Color members, whose JVM names javac can't write, for the project's Java files.

fun equals_impl0(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

fun hashCode_impl(value: Long): Int = Color(value.toULong()).hashCode()

fun toString_impl(value: Long): String = Color(value.toULong()).toString()
