@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.core.state.CorePixelDp

/**
 * Creates a [MotionScene] from the content declared in the [MotionSceneScope] DSL.
 */
@Composable
fun MotionScene(
    motionSceneContent: MotionSceneScope.() -> Unit
): MotionScene {
    // Converter remembered per Density; it yields the pixel size of 1dp
    val dpToPixel = with(LocalDensity.current) {
        // The argument is ignored; each call returns the pixel size of 1dp for this Density.
        val toPixels = remember(this) { { _: Float -> 1.dp.toPx() } }
        CorePixelDp(toPixels)
    }
    val scope = remember { MotionSceneScope() }
    // Clears what the previous run declared, so the content adds its definitions afresh.
    scope.reset()
    scope.motionSceneContent()
    val constraintSets = scope.constraintSetsByName.toMap()
    val transitions = scope.transitionsByName.toMap()
    // A new scene only when the declarations differ from the last run's.
    return remember(constraintSets, transitions) {
        MotionSceneDslImpl(
            constraintSets,
            transitions
        )
    }
}

private const val UNDEFINED_NAME_PREFIX = "androidx.constraintlayout"
