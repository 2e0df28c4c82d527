/*
 * Checks the AI controls fragment arguments and the screen's small handlers. The handlers are
 * called directly with recording callbacks, without composing the screen.
 */
package org.mozilla.fenix.settings.ai

import android.os.Bundle
import mozilla.components.concept.ai.controls.AIControllableFeature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIControlsHandlersTest {

    private val feature = object : AIControllableFeature {
        override val id = "summarize"
        // Only id matters to the handlers under test.
        override val description = AIControllableFeature.Description(0, 0)
    }

    @Test
    fun `the arguments read the preference to scroll to, and none when it is missing`() {
        val bundle = Bundle().apply { putString("preference_to_scroll_to", "summarize") }
        assertEquals("summarize", AIControlsFragmentArgs.fromBundle(bundle).preferenceToScrollTo)
        // A bundle without the key yields null rather than failing.
        assertNull(AIControlsFragmentArgs.fromBundle(Bundle()).preferenceToScrollTo)
    }

    @Test
    fun `the toggles call back with the new value and the rows are keyed by feature id`() {
        val blocked = mutableListOf<Boolean>()
        // The new value passes through unchanged, so checked = false with input true reports true.
        AIControlsScreenKtExternalSyntheticLambda0({ blocked += it }, checked = false)(true)
        assertEquals(listOf(true), blocked)

        val toggled = mutableListOf<Pair<String, Boolean>>()
        // The row handler forwards the bound feature with the new value, false, not the enabled
        // flag it was built with.
        AIControlsScreenKtExternalSyntheticLambda24({ f, on -> toggled += f.id to on }, feature, enabled = true)(false)
        assertEquals(listOf("summarize" to false), toggled)

        var linkClicks = 0
        AIControlsScreenKtExternalSyntheticLambda2 { linkClicks++ }("https://example.com")
        assertEquals(1, linkClicks)

        // The key function maps a feature to its id.
        assertEquals("summarize", AIControlsScreenKtExternalSyntheticLambda20(0)(feature))
    }
}
