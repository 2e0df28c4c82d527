/*
 * Checks the lens upload loading screen on a Compose clock stepped by hand. Cancel is disabled
 * during the entrance, then the searching label and an enabled Cancel appear, and a click reaches
 * the callback.
 */
package org.mozilla.fenix.components.lens

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LensUploadLoadingScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun `the controls fade in after the entrance and cancel works`() {
        var cancels = 0
        // With autoAdvance off, time moves only when the test advances it, so the first frame of
        // the entrance can be inspected.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            LensUploadLoadingScreen(
                previewBitmap = ImageBitmap(40, 30),
                backdropFrame = ImageBitmap(20, 15),
                shouldAnimateEntrance = true,
                onCancelClicked = { cancels++ },
            )
        }
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Cancel").assertIsNotEnabled()

        // The preview arrived with the screen, so the controls show 200 ms in.
        rule.mainClock.advanceTimeBy(700)
        rule.onNodeWithText("Searching the image…").assertIsDisplayed()
        // A click on a disabled control would not reach onCancelClicked, so the enabled check
        // comes first.
        rule.onNodeWithText("Cancel").assertIsEnabled().performClick()
        assertEquals(1, cancels)
    }
}
