/*
 * Draws a 200 × 400 dp box with the gradient-blobs modifier on a white surface, with the compose
 * clock frozen. It then captures the box at 0, 2, 4 and 12 s. It checks that colour covers almost
 * all of the surface, that the blobs move between captures, and that after 12 s they are nearly
 * back where they started.
 */
package mozilla.components.feature.summarize.ui.gradient

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes Robolectric really draw, so `captureToImage` returns real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GradientBlobsTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Flattens the image in row-major order: index `it` is column `it % width` and row `it /
     * width`, so with a width of 200 px, index 205 is (5, 1).
     */
    private fun shot(): IntArray {
        val map = rule.onNodeWithTag("backdrop").captureToImage().toPixelMap()
        return IntArray(map.width * map.height) { map[it % map.width, it / map.width].toArgb() }
    }

    /**
     * Sums the absolute differences of the blue, green and red bytes (shifts 0, 8 and 16) of each
     * pixel pair and ignores alpha. For example, 0xFF102030 against 0xFF102031 gives 1. Both
     * arrays must be the same size, since only `a`'s indices are walked.
     */
    private fun distance(a: IntArray, b: IntArray): Long =
        a.indices.sumOf { i -> (0..16 step 8).sumOf { s -> abs((a[i] shr s and 0xFF) - (b[i] shr s and 0xFF)).toLong() } }

    @Test
    fun `the blobs move through their phases over the twelve second loop, over the gradient`() {
        val surface = Color.White
        // With auto-advance off, time moves only when the test advances it, so each capture sits
        // at a known point of the loop.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            MaterialTheme(colorScheme = lightColorScheme(surface = surface)) {
                Box(Modifier.size(200.dp, 400.dp).testTag("backdrop").gradientBlobs(intensity = 1f))
            }
        }
        // One frame lets the first drawing happen before the starting capture.
        rule.mainClock.advanceTimeByFrame()
        val start = shot()
        // The advances add up: 2 000, then 4 000, then 12 000 ms, which is one full loop.
        rule.mainClock.advanceTimeBy(2_000)
        val halfway = shot()
        rule.mainClock.advanceTimeBy(2_000)
        val secondPhase = shot()
        rule.mainClock.advanceTimeBy(8_000)
        val looped = shot()

        // Colour is drawn over the plain surface almost everywhere.
        assertTrue(start.count { it != surface.toArgb() } > start.size * 9 / 10)
        val moved = distance(start, halfway)
        assertTrue(distance(halfway, secondPhase) > 0)
        assertTrue(distance(start, secondPhase) > 0)
        // After twelve seconds the blobs are back where they started.
        assertTrue("$moved vs ${distance(start, looped)}", distance(start, looped) * 20 < moved)
    }
}
