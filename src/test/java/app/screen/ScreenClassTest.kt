/*
 * Checks the width and height bounds of WindowSizeClass.sizeClass and the single flag ScreenClass
 * sets for a Configuration, with cases placed just below and at each bound.
 */
package app.screen

import android.content.res.Configuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenClassTest {

    /**
     * Only the width and height in dp are set on an otherwise default Configuration.
     */
    private fun screen(width: Int, height: Int) = ScreenClass(Configuration().apply {
        screenWidthDp = width
        screenHeightDp = height
    })

    @Test
    fun sizeClassKeepsTheWidthClassOnlyWhenTheHeightMissesItsBound() {
        // Width 539 with height 319 is compact, while height 320 moves the same width to XS.
        assertEquals(WindowSizeClass.SIZE_COMPACT, WindowSizeClass.sizeClass(539, 319))
        assertEquals(WindowSizeClass.SIZE_XS, WindowSizeClass.sizeClass(539, 320))
        assertEquals(WindowSizeClass.SIZE_MEDIUM, WindowSizeClass.sizeClass(540, 479))
        assertEquals(WindowSizeClass.SIZE_SHORT, WindowSizeClass.sizeClass(599, 480))
        assertEquals(WindowSizeClass.SIZE_EXPANDED, WindowSizeClass.sizeClass(600, 899))
        assertEquals(WindowSizeClass.SIZE_TALL, WindowSizeClass.sizeClass(839, 900))
        // At width 840, height 899 gives SHORT and only height 900 reaches XL.
        assertEquals(WindowSizeClass.SIZE_SHORT, WindowSizeClass.sizeClass(840, 899))
        assertEquals(WindowSizeClass.SIZE_XL, WindowSizeClass.sizeClass(840, 900))
    }

    @Test
    fun classifySetsOneFlagByRatioThenTier() {
        // Width-to-height ratios here: 800/340 is about 2.35 and 400/300 about 1.33.
        assertTrue(screen(800, 340).isUltraWide)
        assertTrue(screen(400, 300).isSquarish)
        assertTrue(screen(400, 200).isCompact)
        assertTrue(screen(1800, 900).isLarge)
        assertTrue(screen(900, 500).isDefault)
        assertTrue(screen(700, 400).isWide)
        assertTrue(screen(700, 320).isMedium)
        // 660/310 is about 2.13, close to the 700/320 case above, yet this one is expected to be
        // default.
        assertTrue(screen(660, 310).isDefault)
    }
}
