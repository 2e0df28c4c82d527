/*
 * Checks the places connection on in-memory databases: recording and querying history and its
 * metadata, then inserting, moving, searching and deleting bookmarks. Visits are given explicit
 * times of 1000, 2000 and 3000, and the range, paging and deletion assertions below rely on them.
 */
package mozilla.appservices.places.uniffi

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class PlacesConnectionTest {
    @Test
    fun recordsAndQueriesHistory() {
        openPlacesConnection("mem://places-history").use { places ->
            places.applyObservation(VisitObservation("https://www.example.com/", title = "Example", visitType = VisitType.LINK, at = 1000))
            places.applyObservation(VisitObservation("https://www.example.com/", visitType = VisitType.TYPED, at = 2000))
            places.applyObservation(VisitObservation("https://news.example.org/a", title = "News", visitType = VisitType.LINK, at = 3000))

            // The answers line up with the input URLs.
            assertEquals(listOf(true, false), places.getVisited(listOf("https://www.example.com/", "https://other.example/")))
            assertEquals(3L, places.getVisitCount(0))
            // The mask sets the bit at TYPED's ordinal plus one, and the count drops from 3 to 2,
            // the two LINK visits. Set bits therefore leave those visit types out.
            assertEquals(2L, places.getVisitCount(1 shl (VisitType.TYPED.ordinal + 1)))
            assertEquals(listOf("https://news.example.org/a", "https://www.example.com/"),
                places.getVisitInfos(1500, 4000, 0).map { it.url })
            // news was visited once and is skipped; www, visited twice, remains.
            val top = places.getTopFrecentSiteInfos(10, FrecencyThresholdOption.SKIP_ONE_TIME_PAGES)
            assertEquals(listOf(TopFrecentSiteInfo("https://www.example.com/", "Example")), top)
            assertEquals("https://news.example.org/a", places.queryAutocomplete("news", 5).single().url)
            assertEquals("https://www.example.com/", places.matchUrl("exam"))

            // Starting at Long.MAX_VALUE includes everything. The returned bound and offset resume
            // the next page of 2, which holds the remaining visit at 1000.
            val first = places.getVisitPageWithBound(Long.MAX_VALUE, 0, 2, 0)
            assertEquals(listOf(3000L, 2000L), first.infos.map { it.timestamp })
            assertEquals(listOf(1000L), places.getVisitPageWithBound(first.bound, first.offset, 2, 0).infos.map { it.timestamp })

            val options = NoteHistoryMetadataObservationOptions(false)
            places.noteHistoryMetadataObservation(HistoryMetadataObservation("https://www.example.com/", null, "example", 300, null), options)
            places.noteHistoryMetadataObservation(HistoryMetadataObservation("https://www.example.com/", null, "example", 200, null), options)
            places.noteHistoryMetadataObservation(HistoryMetadataObservation("https://unvisited.example/", null, null, 5, null), options)
            val meta = places.getLatestHistoryMetadataForUrl("https://www.example.com/")!!
            // View times add up across observations: 300 plus 200.
            assertEquals(500, meta.totalViewTime)
            assertEquals("Example", meta.title)
            assertEquals(listOf(meta), places.getMostRecentSearchEntriesInHistoryMetadata(5))
            // The URL that was never visited has no metadata.
            assertNull(places.getLatestHistoryMetadataForUrl("https://unvisited.example/"))

            places.deleteVisitsBetween(0, 2500)
            // Deleting from 0 to 2500 removes both www visits, at 1000 and 2000.
            assertFalse(places.getVisited(listOf("https://www.example.com/")).single())
            try {
                places.applyObservation(VisitObservation("not a url", visitType = VisitType.LINK))
                fail("a malformed URL was recorded")
            } catch (e: PlacesApiException.UrlParseFailed) {
            }
        }
    }

    @Test
    fun editsTheBookmarkTree() {
        openPlacesConnection("mem://places-bookmarks").use { places ->
            val folder = places.bookmarksInsert(InsertableBookmarkItem.Folder("toolbar_____", null, "Work", listOf(
                InsertableBookmarkItem.Bookmark("ignored", null, "https://docs.example/", "Docs", "docs"),
            )))
            // Position 0 puts News before Docs in the folder.
            val news = places.bookmarksInsert(InsertableBookmarkItem.Bookmark(folder, 0u, "https://news.example/", "News", null))

            val tree = places.bookmarksGetTree(folder) as BookmarkItem.Folder
            assertEquals(listOf("News", "Docs"), tree.f.childNodes!!.map { (it as BookmarkItem.Bookmark).b.title })
            assertEquals("https://docs.example/", places.bookmarksGetUrlForKeyword("docs"))
            // Counts bookmarks below the listed roots, including those inside folders: Docs and
            // News.
            assertEquals(2u, places.bookmarksCountBookmarksInTrees(listOf("toolbar_____")))
            assertEquals(news, (places.bookmarksSearch("news", 5).single() as BookmarkItem.Bookmark).b.guid)

            places.bookmarksUpdate(BookmarkUpdateInfo(news, "Headlines", null, "menu________", null))
            val moved = (places.bookmarksGetByGuid(news, false) as BookmarkItem.Bookmark).b
            assertEquals("menu________" to "Headlines", moved.parentGuid to moved.title)
            // Moving News out of the toolbar tree drops its count to 1.
            assertEquals(1u, places.bookmarksCountBookmarksInTrees(listOf("toolbar_____")))

            try {
                // Nothing can be put under a bookmark, and a folder cannot become its own parent.
                places.bookmarksInsert(InsertableBookmarkItem.Separator(news, null))
                fail("an item was put under a bookmark")
            } catch (e: PlacesApiException.InvalidBookmarkOperation) {
            }
            try {
                places.bookmarksUpdate(BookmarkUpdateInfo(folder, null, null, folder, null))
                fail("a folder was moved into itself")
            } catch (e: PlacesApiException.InvalidBookmarkOperation) {
            }

            assertTrue(places.bookmarksDelete(folder))
            assertNull(places.bookmarksGetByGuid(folder, true))
            // A second delete of the same guid returns false.
            assertFalse(places.bookmarksDelete(folder))
            places.bookmarksDeleteEverything()
            // After everything is deleted, no recent bookmarks remain.
            assertTrue(places.bookmarksGetRecent(10).isEmpty())
        }
    }
}
