/*
 * Single callback whose behaviour is picked by classId. With 0, it treats first, second and third
 * as the text, parsed-value and validity states and updates them from the new string. With any
 * other classId, it treats them as a focus manager, an optional keyboard controller and a
 * bookmarks store, and dismisses the folder search.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import org.mozilla.fenix.bookmarks.BookmarksStore
import org.mozilla.fenix.bookmarks.SelectFolderAction

/** Dual-role: the tab group input's onValueChange, or a tap handler that dismisses the bookmark folder search. */
internal class InputOrDismissAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Byte,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                val newValue = value as String
                @Suppress("UNCHECKED_CAST")
                val text = first as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val parsedValue = second as MutableState<Int?>
                @Suppress("UNCHECKED_CAST")
                val isValid = third as MutableState<Boolean>
                text.value = newValue
                parsedValue.value = validateTabGroupInput(newValue)
                // Runs after validation because it reads parsedValue, so a null parse result
                // leaves the input marked invalid.
                isValid.value = parsedValue.value != null
            }
            else -> {
                val focusManager = first as FocusManager
                val keyboardController = second as SoftwareKeyboardController?
                val store = third as BookmarksStore
                focusManager.clearFocus()
                keyboardController?.hide()
                store.dispatch(SelectFolderAction.SearchDismissed)
            }
        }
    }
}
