/*
 * Calls small list-item handlers directly, without composing any UI. One handler pairs haptic
 * feedback with a long-click callback. One turns a switch click into the negated checked value.
 * One writes the switch role and the selection into a semantics configuration.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Test

class ListItemHandlersTest {

    @Test
    fun `a long click gives haptic feedback then calls back, and nothing without a callback`() {
        val events = mutableListOf<String>()
        // Haptic requests go into the same list as the callback, so the assertion can also check
        // the order of the two.
        val haptics = object : HapticFeedback {
            override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
                events += "haptic $hapticFeedbackType"
            }
        }
        ListItemKtExternalSyntheticLambda37(haptics) { events += "long click" }()
        // With a null callback the handler adds nothing, not even the haptic event, so the list
        // holds exactly two entries.
        ListItemKtExternalSyntheticLambda37(haptics, null)()
        assertEquals(listOf("haptic ${HapticFeedbackType.LongPress}", "long click"), events)
    }

    @Test
    fun `a switch item reports the flipped state and reads as a selected switch`() {
        val reported = mutableListOf<Boolean>()
        // checked = true must report false, because the click reports the value the switch flips
        // to.
        ToggleOnClick({ reported += it }, checked = true)()
        assertEquals(listOf(false), reported)

        val semantics = SemanticsConfiguration()
        SelectedRoleSemantics(selected = true)(semantics)
        assertEquals(Role.Switch, semantics[SemanticsProperties.Role])
        assertEquals(true, semantics[SemanticsProperties.Selected])
    }
}
