/*
 * Mirrors a component's focus into a MutableState<Boolean>, so UI that reads it recomposes when
 * focus is gained or lost.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class BookmarksScreenKtExternalSyntheticLambda12(
    private val focusedState: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focusedState.value = state.isFocused
    }
}
