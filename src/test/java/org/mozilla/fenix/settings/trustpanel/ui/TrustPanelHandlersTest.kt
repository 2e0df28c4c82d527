/*
 * Checks two trust-panel handlers. The anchor width updater runs on a real layout and writes the
 * laid-out width, in dp, into a state. The settings link handler ignores the url it is given.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrustPanelHandlersTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun `the anchor width follows the laid out width in dp`() {
        val width = mutableStateOf(0.dp)
        rule.setContent {
            // LocalDensity.current gives the density used to turn the measured pixels into dp.
            val updater = AnchorWidthUpdater(LocalDensity.current, width)
            Box(Modifier.size(120.dp, 10.dp).onGloballyPositioned(updater))
        }
        rule.waitForIdle()
        // One dp of tolerance covers rounding in the pixel-to-dp conversion.
        assertEquals(120f, width.value.value, 1f)
    }

    @Test
    fun `the settings link calls back whatever url it is given`() {
        var clicks = 0
        // Even an empty url counts as one click.
        PrivacySecuritySettingsLinkClick { clicks++ }("")
        assertEquals(1, clicks)
    }
}
