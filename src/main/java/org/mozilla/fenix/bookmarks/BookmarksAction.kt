/*
 * Declares every event the bookmarks screen can send to its store, grouped by the part of the
 * screen that sends it. Events that carry a payload are data classes holding the tapped bookmark.
 * The rest are data objects, so each has one instance and can be matched directly. The store's
 * reducer changes state for only two of these events; the others leave state unchanged and are
 * there for middleware to act on.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.lib.state.Action

/**
 * The actions the bookmarks store reduces.
 */
sealed interface BookmarksAction : Action

/** A bookmark was tapped. */
data class BookmarkClicked(val item: BookmarkItem.Bookmark) : BookmarksAction

/** The back button was pressed. */
data object BackClicked : BookmarksAction

/**
 * The list's menus: a bookmark's own menu, the multi-select bar and the sort menu.
 */
sealed interface BookmarksListMenuAction : BookmarksAction {
    /** A bookmark's menu. */
    sealed interface Bookmark : BookmarksListMenuAction {
        /**
         * Every bookmark-menu action has this property, so a handler can read the bookmark after
         * matching only on Bookmark.
         */
        val bookmark: BookmarkItem.Bookmark

        data class SelectClicked(override val bookmark: BookmarkItem.Bookmark) : Bookmark
        data class EditClicked(override val bookmark: BookmarkItem.Bookmark) : Bookmark
        data class MoveClicked(override val bookmark: BookmarkItem.Bookmark) : Bookmark
        data class ShareClicked(override val bookmark: BookmarkItem.Bookmark) : Bookmark
    }

    /** The bar shown while entries are selected. */
    sealed interface MultiSelect : BookmarksListMenuAction {
        data object MoveClicked : MultiSelect
        data object DeleteClicked : MultiSelect
    }

    /** The sort menu. */
    sealed interface SortMenu : BookmarksListMenuAction {
        data object AtoZClicked : SortMenu
        data object ZtoAClicked : SortMenu
        data object OldestClicked : SortMenu
    }
}

/** The edit-bookmark screen. */
sealed interface EditBookmarkAction : BookmarksAction {
    data object DeleteClicked : EditBookmarkAction
    data object FolderClicked : EditBookmarkAction
}

/** The folder picker. */
sealed interface SelectFolderAction : BookmarksAction {
    data object SearchDismissed : SelectFolderAction
}

/** Search within the bookmarks. */
sealed interface SearchAction : BookmarksAction {
    data object SearchClicked : SearchAction
}

/** The dialog that asks before opening many tabs. */
sealed interface OpenTabsConfirmationDialogAction : BookmarksAction {
    data object CancelTapped : OpenTabsConfirmationDialogAction
}
