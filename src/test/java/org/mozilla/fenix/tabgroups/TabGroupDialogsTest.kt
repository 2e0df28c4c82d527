/*
 * Composes the tab group confirmation dialogs one after another in a single host by swapping a
 * composable held in snapshot state. For each dialog it checks the texts and that Confirm and
 * Cancel reach the matching callbacks. At the end it composes standalone singleton composables and
 * checks that their labels appear.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.settings.doh.root.ComposableSingletonsDohSettingsScreen
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabGroupDialogsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun `the confirmation dialogs show their texts and call back, the name label and provider title show`() {
        val events = mutableListOf<String>()
        // Holding the composable in state lets each check replace what is shown without a second
        // setContent, which the compose rule allows only once.
        var dialog: (@Composable () -> Unit) by mutableStateOf({})
        rule.setContent { dialog() }

        // Shows one dialog with callbacks tagged by name, checks each text, then clicks Confirm
        // and then Cancel.
        fun check(show: @Composable (() -> Unit, () -> Unit) -> Unit, name: String, vararg texts: String) {
            dialog = { show({ events += "$name confirm" }, { events += "$name dismiss" }) }
            texts.forEach { rule.onNodeWithText(it).assertIsDisplayed() }
            rule.onNodeWithText("Confirm").performClick()
            rule.onNodeWithText("Cancel").performClick()
        }
        check({ c, d -> DeleteTabGroupConfirmationDialog(c, d) }, "delete", "Delete this tab group?", "Its tabs will be closed.")
        check(
            { c, d -> CloseLastTabAndDeleteTabGroupConfirmationDialog(c, d) },
            "close last",
            "Close the last tab and delete the group?",
            "The group is deleted with its last tab.",
        )
        check({ c, d -> UngroupTabGroupConfirmationDialog(c, d) }, "ungroup", "Ungroup these tabs?")
        // This order shows each dialog called its own confirm before its own dismiss, and that no
        // callback fired twice.
        assertEquals(
            listOf("delete confirm", "delete dismiss", "close last confirm", "close last dismiss", "ungroup confirm", "ungroup dismiss"),
            events,
        )

        dialog = {
            Column {
                nameLabel()
                plusIcon()
                ComposableSingletonsDohSettingsScreen.dohSettingsIcon()
                ComposableSingletonsDohSettingsScreen.dohSettingsCustomDialogTitle()
            }
        }
        // Only the texts are asserted; the icons are just composed alongside them.
        rule.onNodeWithText("Name").assertIsDisplayed()
        rule.onNodeWithText("Add a custom provider").assertIsDisplayed()
    }
}
