/*
 * Composes a MotionLayout driven by a MotionScene built inline, keeps that scene in a local and
 * checks which constraint sets and transitions it can find by name. endName is Compose state read
 * inside the scene builder, so changing it recomposes the content and builds a scene whose end set
 * carries the new name. Idling the main looper after each change lets composition run before the
 * assertions read the scene.
 */
package androidx.constraintlayout.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MotionSceneTest {

    @Test
    fun motionSceneHoldsTheDeclaredSetsAndDrivesAMotionLayout() {
        var scene: MotionScene? = null
        // Snapshot state read inside setContent, so assigning it later triggers a recomposition
        // that rebuilds the scene.
        var endName by mutableStateOf("end")
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val motionScene = MotionScene {
                val box = createRefFor("box")
                defaultTransition(
                    from = constraintSet("start") { constrain(box) { start.linkTo(parent.start) } },
                    to = constraintSet(endName) { constrain(box) { end.linkTo(parent.end, 8.dp) } }
                )
            }
            // Reassigned on every composition, so after a recomposition scene refers to the
            // rebuilt scene.
            scene = motionScene
            MotionLayout(motionScene, progress = 0.5f) { Box(Modifier.layoutId("box")) }
        }
        // Until the first composition runs, scene is still null and the !! below would throw.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(scene!!.getConstraintSetInstance("start"))
        assertNotNull(scene!!.getConstraintSetInstance("end"))
        assertNull(scene!!.getConstraintSetInstance("middle"))
        // The pair given to defaultTransition is looked up under the name "default".
        assertNotNull(scene!!.getTransitionInstance("default"))

        // Declarations that change on recomposition give a scene that holds them.
        endName = "middle"
        // After this recomposition only the renamed end set is found; "end" is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(scene!!.getConstraintSetInstance("middle"))
        assertNull(scene!!.getConstraintSetInstance("end"))
    }
}
