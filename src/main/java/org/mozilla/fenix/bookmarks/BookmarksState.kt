package org.mozilla.fenix.bookmarks

import mozilla.components.lib.state.State

/**
 * What the bookmarks screen shows.
 *
 * @property selectedItems The entries picked for a multi-select action.
 * @property openTabsConfirmationDialog The dialog that asks before opening many tabs.
 */
data class BookmarksState(
    val selectedItems: List<BookmarkItem> = emptyList(),
    val openTabsConfirmationDialog: OpenTabsConfirmationDialog = OpenTabsConfirmationDialog.None,
) : State

/**
 * The dialog that asks before opening all bookmarks of a folder as tabs.
 */
sealed interface OpenTabsConfirmationDialog {
    /** Not shown. */
    data object None : OpenTabsConfirmationDialog

    /** Shown, asking to open [numberOfTabs] tabs. */
    data class Presenting(val numberOfTabs: Int) : OpenTabsConfirmationDialog
}
