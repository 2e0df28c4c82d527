/*
 * Checks that each small handler class, given the store or a menu callback, dispatches exactly one
 * action. A middleware records every action on its way to the reducer, so one list shows the
 * dispatch order while the store state still changes. The second test covers a handler class whose
 * integer argument selects between two unrelated behaviours.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.compose.draggable.ListItemOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.fenix.nimbus.GleanFolderClickDispatch
import org.mozilla.fenix.nimbus.HomepageAsNewTabLambda0
import org.mozilla.fenix.nimbus.HomepageCustomizationLambda0
import org.mozilla.fenix.nimbus.SentFromFirefoxSortAtoZ
import org.mozilla.fenix.nimbus.SentFromFirefoxSortOldest
import org.mozilla.fenix.nimbus.SentFromFirefoxSortZtoA

class BookmarksHandlersTest {

    private val dispatched = mutableListOf<BookmarksAction>()
    private val store = BookmarksStore(
        middleware = listOf({ _, next, action ->
            dispatched += action
            // Forwarding to next lets each action reach the reducer, which the selectedItems check
            // at the end relies on.
            next(action)
        }),
    )
    private val bookmark = BookmarkItem.Bookmark("https://example.com", "Example", "guid-1")

    @Test
    fun `each handler dispatches its action with the bookmark it was given`() {
        BookmarksScreenKtExternalSyntheticLambda121(store)(bookmark)
        BookmarksScreenLambda19(store)()
        BookmarksScreenLambda21(store)()
        SentFromFirefoxSortAtoZ(store)()
        SentFromFirefoxSortZtoA(store)()
        SentFromFirefoxSortOldest(store)()
        HomepageAsNewTabLambda0(store)()
        HomepageCustomizationLambda0(store)()
        GleanFolderClickDispatch(store)()
        // Both take selector 0. By the expected list, they send EditBookmarkAction.DeleteClicked
        // and OpenTabsConfirmationDialogAction.CancelTapped in that order.
        BookmarksScreenKtExternalSyntheticLambda114(store, 0)()
        BookmarksScreenKtExternalSyntheticLambda115(store, 0)()
        // These handlers take a callback instead of the store, so this adapter feeds their actions
        // into the same recorded dispatch.
        val onAction: (BookmarksListMenuAction) -> Unit = { store.dispatch(it) }
        BookmarksScreenLambda35(onAction, bookmark)()
        BookmarksScreenLambda36(onAction, bookmark)()
        BookmarksScreenLambda37(onAction, bookmark)()
        BookmarksScreenLambda38(onAction, bookmark)()

        // The expected list pairs one to one with the calls above, so adding or moving a call
        // needs the same edit here.
        assertEquals(
            listOf(
                BookmarkClicked(bookmark),
                BookmarksListMenuAction.MultiSelect.MoveClicked,
                BookmarksListMenuAction.MultiSelect.DeleteClicked,
                BookmarksListMenuAction.SortMenu.AtoZClicked,
                BookmarksListMenuAction.SortMenu.ZtoAClicked,
                BookmarksListMenuAction.SortMenu.OldestClicked,
                SearchAction.SearchClicked,
                BackClicked,
                EditBookmarkAction.FolderClicked,
                EditBookmarkAction.DeleteClicked,
                OpenTabsConfirmationDialogAction.CancelTapped,
                BookmarksListMenuAction.Bookmark.SelectClicked(bookmark),
                BookmarksListMenuAction.Bookmark.EditClicked(bookmark),
                BookmarksListMenuAction.Bookmark.MoveClicked(bookmark),
                BookmarksListMenuAction.Bookmark.ShareClicked(bookmark),
            ),
            dispatched,
        )
        // The recorded actions also went through the reducer, and afterwards exactly the one
        // bookmark is selected.
        assertEquals(listOf(bookmark), store.state.selectedItems)
    }

    @Test
    fun `the merged handler clears its text field and finds a dragged item's middle`() {
        val texts = mutableListOf<String>()
        // With selector 0, the first argument is a text setter, called once with an empty string.
        BookmarksScreenLambda15({ text: String -> texts += text }, 0)()
        assertEquals(listOf(""), texts)
        // With selector 1, the first argument is a ListItemOffset and the result is its middle: 10
        // + 20 / 2 = 20.
        assertEquals(20f, BookmarksScreenLambda15(ListItemOffset(start = 10f, itemSize = 20f), 1)())
    }
}
