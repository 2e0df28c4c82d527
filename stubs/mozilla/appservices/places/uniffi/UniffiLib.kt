// Stands in for the maker's native places library (the Rust history and bookmarks database
// behind `PlacesConnection`): in-memory pages with their visits, history metadata and a bookmark
// tree per database path, computed from the calls.
@file:Suppress("FunctionName", "FunctionNaming")

package mozilla.appservices.places.uniffi

import com.sun.jna.Pointer
import java.io.File
import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import mozilla.appservices.NativeHandles

internal class Visit(val at: Long, val type: VisitType, val isRemote: Boolean, val hidden: Boolean)

internal class Page(val id: Int, val url: String) {
    var title: String? = null
    var previewImageUrl: String? = null
    val visits = mutableListOf<Visit>()
}

internal class BookmarkNode(
    val guid: String,
    var parentGuid: String?,
    val kind: Int,
    var url: String?,
    var title: String?,
    val keyword: String?,
    val dateAdded: Long,
) {
    var lastModified = dateAdded
    val children = mutableListOf<String>()
}

/** The history and bookmarks of one database path. */
internal class PlacesDb {
    val pages = LinkedHashMap<String, Page>()
    val metadata = mutableListOf<HistoryMetadata>()
    val accepted = HashMap<String, MutableSet<String>>()
    val bookmarks = LinkedHashMap<String, BookmarkNode>()
    private var nextPageId = 1

    init {
        bookmarks[ROOT] = BookmarkNode(ROOT, null, FOLDER, null, null, null, 0)
        listOf("menu________", "toolbar_____", "unfiled_____", "mobile______").forEach {
            bookmarks[it] = BookmarkNode(it, ROOT, FOLDER, null, null, null, 0)
            bookmarks.getValue(ROOT).children += it
        }
    }

    fun now() = System.currentTimeMillis()

    fun checkUrl(url: String) = url.also {
        if (runCatching { URI(it).scheme }.getOrNull() == null) throw PlacesApiException.UrlParseFailed("Not a URL: $it")
    }

    fun page(url: String) = pages.getOrPut(checkUrl(url)) { Page(nextPageId++, url) }

    fun apply(v: VisitObservation) {
        val page = page(v.url)
        v.title?.let { page.title = it }
        v.previewImageUrl?.let { page.previewImageUrl = it }
        v.visitType?.let {
            val hidden = v.isRedirectSource == true || v.isPermanentRedirectSource == true || it == VisitType.EMBED
            page.visits += Visit(v.at ?: now(), it, v.isRemote == true, hidden)
        }
    }

    /**
     * Frecency here is only the page's visit count, so every visit weighs the same whatever its
     * type or age, unlike the real places library, which weights visits by their type and by how
     * recent they are.
     */
    fun frecency(p: Page) = p.visits.size.toLong()

    /** Visits newest first, leaving out the types [excludeTypes] masks. */
    fun visits(excludeTypes: Int) = pages.values.flatMap { p ->
        p.visits.filter { excludeTypes and (1 shl (it.type.ordinal + 1)) == 0 }.map { p to it }
    }.sortedByDescending { it.second.at }

    fun info(pv: Pair<Page, Visit>) = pv.let { (p, v) ->
        HistoryVisitInfo(p.url, p.title, v.at, v.type, v.hidden, p.previewImageUrl, v.isRemote)
    }

    fun dropEmptyPages() {
        pages.values.removeIf { p -> p.visits.isEmpty() && bookmarks.values.none { it.url == p.url } }
    }

    fun visitPageWithBound(bound: Long, offset: Long, count: Long, excludeTypes: Int): HistoryVisitInfosWithBound {
        val atBound = visits(excludeTypes).filter { it.second.at == bound }.drop(offset.toInt())
        val page = (atBound + visits(excludeTypes).filter { it.second.at < bound }).take(count.toInt())
        val newBound = page.lastOrNull()?.second?.at ?: bound
        val sameTime = page.count { it.second.at == newBound }.toLong()
        return HistoryVisitInfosWithBound(page.map(::info), newBound, if (newBound == bound) offset + sameTime else sameTime)
    }

    fun note(o: HistoryMetadataObservation, options: NoteHistoryMetadataObservationOptions) {
        val page = pages[o.url] ?: if (options.insertPageIfMissing) page(o.url) else return
        val entry = metadata.firstOrNull { it.url == o.url && it.referrerUrl == o.referrerUrl && it.searchTerm == o.searchTerm }
            ?: HistoryMetadata(o.url, null, null, now(), now(), 0, o.searchTerm, o.referrerUrl).also { metadata += it }
        o.title?.let { page.title = it }
        entry.title = page.title
        entry.previewImageUrl = page.previewImageUrl
        entry.totalViewTime += o.viewTime ?: 0
        entry.updatedAt = now()
    }

    fun recentMetadata() = metadata.sortedByDescending { it.updatedAt }

    fun highlights(w: HistoryHighlightWeights, limit: Int) = pages.values.map { p ->
        val viewTime = metadata.filter { it.url == p.url }.sumOf { it.totalViewTime }
        HistoryHighlight(w.viewTime * viewTime + w.frequency * p.visits.size, p.id, p.url, p.title, p.previewImageUrl)
    }.filter { it.score > 0 }.sortedByDescending { it.score }.take(limit)

    fun autocomplete(search: String, limit: Int): List<SearchResult> {
        val text = search.lowercase()
        val chosen = accepted.filterKeys { text.startsWith(it) }.values.flatten().toSet()
        return pages.values.filter { it.url.lowercase().contains(text) || it.title?.lowercase()?.contains(text) == true }
            .sortedWith(compareByDescending<Page> { it.url in chosen }.thenByDescending { frecency(it) })
            .take(limit).map { SearchResult(it.url, it.title ?: "", frecency(it)) }
    }

    fun matchUrl(query: String) = pages.values.sortedByDescending { frecency(it) }.firstOrNull {
        it.url.substringAfter("://").removePrefix("www.").startsWith(query.removePrefix("www."))
    }?.url

    // Bookmarks.

    fun node(guid: String) = bookmarks[guid] ?: throw PlacesApiException.UnknownBookmarkItem("No bookmark item $guid")

    private fun folder(guid: String) = node(guid).also {
        if (it.kind != FOLDER) throw PlacesApiException.InvalidBookmarkOperation("$guid is not a folder")
    }

    fun item(n: BookmarkNode, depth: Int): BookmarkItem {
        val position = n.parentGuid?.let { bookmarks.getValue(it).children.indexOf(n.guid) }?.toUInt() ?: 0u
        return when (n.kind) {
            BOOKMARK -> BookmarkItem.Bookmark(BookmarkData(n.guid, n.parentGuid!!, position, n.dateAdded, n.lastModified, n.url!!, n.title))
            SEPARATOR -> BookmarkItem.Separator(BookmarkSeparator(n.guid, n.parentGuid!!, position, n.dateAdded, n.lastModified))
            else -> BookmarkItem.Folder(BookmarkFolder(n.guid, n.parentGuid, position, n.dateAdded, n.lastModified, n.title,
                n.children.toList(), if (depth > 0) n.children.map { item(node(it), depth - 1) } else null))
        }
    }

    private fun place(guid: String, parentGuid: String, position: UInt?) {
        val children = folder(parentGuid).children
        children.add(position?.toInt()?.coerceAtMost(children.size) ?: children.size, guid)
        bookmarks.getValue(guid).parentGuid = parentGuid
    }

    fun insert(b: InsertableBookmarkItem): String {
        folder(b.parentGuid)
        val guid = UUID.randomUUID().toString().replace("-", "").take(12)
        bookmarks[guid] = when (b) {
            is InsertableBookmarkItem.Bookmark -> BookmarkNode(guid, b.parentGuid, BOOKMARK, checkUrl(b.url), b.title, b.keyword, now())
            is InsertableBookmarkItem.Folder -> BookmarkNode(guid, b.parentGuid, FOLDER, null, b.title, null, now())
            is InsertableBookmarkItem.Separator -> BookmarkNode(guid, b.parentGuid, SEPARATOR, null, null, null, now())
        }
        place(guid, b.parentGuid, b.position)
        if (b is InsertableBookmarkItem.Folder) {
            b.children.forEach { insert(with(it) { copyUnder(guid) }) }
        }
        return guid
    }

    private fun InsertableBookmarkItem.copyUnder(parent: String) = when (this) {
        is InsertableBookmarkItem.Bookmark -> copy(parentGuid = parent)
        is InsertableBookmarkItem.Folder -> copy(parentGuid = parent)
        is InsertableBookmarkItem.Separator -> copy(parentGuid = parent)
    }

    fun update(u: BookmarkUpdateInfo) {
        val n = node(u.guid)
        if (n.parentGuid == null || n.parentGuid == ROOT) throw PlacesApiException.InvalidBookmarkOperation("Roots can't change")
        u.title?.let { n.title = it }
        u.url?.let {
            if (n.kind != BOOKMARK) throw PlacesApiException.InvalidBookmarkOperation("Only bookmarks have a URL")
            n.url = checkUrl(it)
        }
        if (u.parentGuid != null || u.position != null) {
            val parent = u.parentGuid ?: n.parentGuid!!
            var ancestor: String? = parent
            while (ancestor != null) {
                if (ancestor == n.guid) throw PlacesApiException.InvalidBookmarkOperation("A folder can't move into itself")
                ancestor = node(ancestor).parentGuid
            }
            folder(parent)
            bookmarks.getValue(n.parentGuid!!).children.remove(n.guid)
            place(n.guid, parent, u.position)
        }
        n.lastModified = now()
    }

    fun delete(guid: String): Boolean {
        val n = bookmarks[guid] ?: return false
        if (n.parentGuid == null || n.parentGuid == ROOT) throw PlacesApiException.InvalidBookmarkOperation("Roots can't be deleted")
        bookmarks.getValue(n.parentGuid!!).children.remove(guid)
        removeTree(n)
        return true
    }

    private fun removeTree(n: BookmarkNode) {
        n.children.toList().forEach { removeTree(node(it)) }
        bookmarks.remove(n.guid)
    }

    fun subtreeBookmarks(guid: String): Int = node(guid).let { n ->
        if (n.kind == BOOKMARK) 1 else n.children.sumOf { subtreeBookmarks(it) }
    }

    fun bookmarksOnly() = bookmarks.values.filter { it.kind == BOOKMARK }

    companion object {
        const val ROOT = "root________"
        const val BOOKMARK = 1
        const val SEPARATOR = 2
        const val FOLDER = 3
        val byPath = ConcurrentHashMap<String, PlacesDb>()
    }
}

internal object UniffiLib {
    val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    private val connections = NativeHandles<PlacesDb>()
    private val interrupts = NativeHandles<PlacesDb>()

    /** Runs one call: reads the arguments, then writes the status and the result over them. */
    private fun call(mem: Pointer, body: (UniffiBufferCursor) -> Any?) {
        val out = UniffiBufferCursor(mem)
        val result = try {
            body(UniffiBufferCursor(mem))
        } catch (e: PlacesApiException) {
            val status = UniffiRustCallStatus(UNIFFI_CALL_ERROR, FfiConverterTypePlacesApiError.lower(e))
            UniffiFfiSerializerUniffiRustCallStatus.write(out, status)
            return
        } catch (e: RuntimeException) {
            val status = UniffiRustCallStatus(UNIFFI_CALL_UNEXPECTED_ERROR, FfiConverterString.lower(e.toString()) as RustBuffer.ByValue)
            UniffiFfiSerializerUniffiRustCallStatus.write(out, status)
            return
        }
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        when (result) {
            is RustBuffer -> UniffiFfiSerializerRustBuffer.write(out, result)
            is Long -> UniffiFfiSerializerLong.write(out, result)
            is Int -> UniffiFfiSerializerInt.write(out, result)
            is Boolean -> UniffiFfiSerializerByte.write(out, FfiConverterBoolean.lower(result))
        }
    }

    private fun rb(c: UniffiBufferCursor) = UniffiFfiSerializerRustBuffer.read(c)
    private fun str(c: UniffiBufferCursor) = FfiConverterString.lift(rb(c))
    private fun long(c: UniffiBufferCursor) = UniffiFfiSerializerLong.read(c)
    private fun int(c: UniffiBufferCursor) = UniffiFfiSerializerInt.read(c)
    private fun db(c: UniffiBufferCursor) = connections.take(long(c))
    private fun items(list: List<BookmarkItem>) = FfiConverterSequenceTypeBookmarkItem.lower(list)
    private fun metadata(list: List<HistoryMetadata>) = FfiConverterSequenceTypeHistoryMetadata.lower(list)
    private fun infos(list: List<HistoryVisitInfo>) = FfiConverterSequenceTypeHistoryVisitInfo.lower(list)

    fun uniffi_ptr_places_fn_func_open_places_connection(mem: Pointer) = call(mem) {
        val path = str(it)
        // No file is created or read at the path. The path only picks a shared in-memory database,
        // so a later connection in the same process sees the same data, but a new process starts
        // empty. The real library keeps this data in a SQLite file at that path.
        connections.insert(PlacesDb.byPath.getOrPut(path) { PlacesDb() })
    }

    fun uniffi_ptr_places_fn_clone_placesconnection(mem: Pointer) = mem.setLong(0, connections.clone(mem.getLong(0)))

    fun uniffi_ptr_places_fn_free_placesconnection(mem: Pointer) {
        connections.free(mem.getLong(0))
    }

    fun uniffi_ptr_places_fn_clone_sqlinterrupthandle(mem: Pointer) = mem.setLong(0, interrupts.clone(mem.getLong(0)))

    fun uniffi_ptr_places_fn_free_sqlinterrupthandle(mem: Pointer) {
        interrupts.free(mem.getLong(0))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_new_interrupt_handle(mem: Pointer) = call(mem) { interrupts.insert(db(it)) }

    fun uniffi_ptr_places_fn_method_placesconnection_apply_observation(mem: Pointer) = call(mem) {
        val db = db(it)
        db.apply(FfiConverterTypeVisitObservation.lift(rb(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_accept_result(mem: Pointer) = call(mem) {
        val db = db(it)
        val search = str(it)
        db.accepted.getOrPut(search.lowercase()) { HashSet() } += db.checkUrl(str(it))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visited(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterSequenceBoolean.lower(FfiConverterSequenceString.lift(rb(it)).map { u -> db.pages[u]?.visits?.isNotEmpty() == true })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visited_urls_in_range(mem: Pointer) = call(mem) {
        val db = db(it)
        val start = long(it)
        val end = long(it)
        val includeRemote = UniffiFfiSerializerByte.read(it).toInt() != 0
        FfiConverterSequenceTypeUrl.lower(db.pages.values.filter { p ->
            p.visits.any { v -> v.at in start..end && (includeRemote || !v.isRemote) }
        }.map { p -> p.url })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visit_count(mem: Pointer) = call(mem) {
        val db = db(it)
        db.visits(int(it)).size.toLong()
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visit_count_for_host(mem: Pointer) = call(mem) {
        val db = db(it)
        val host = str(it)
        val before = long(it)
        db.visits(int(it)).count { (p, v) -> runCatching { URI(p.url).host }.getOrNull() == host && v.at < before }.toLong()
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visit_infos(mem: Pointer) = call(mem) {
        val db = db(it)
        val start = long(it)
        val end = long(it)
        infos(db.visits(int(it)).filter { pv -> pv.second.at in start..end }.map(db::info))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visit_page(mem: Pointer) = call(mem) {
        val db = db(it)
        val offset = long(it)
        val count = long(it)
        infos(db.visits(int(it)).drop(offset.toInt()).take(count.toInt()).map(db::info))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_visit_page_with_bound(mem: Pointer) = call(mem) {
        val db = db(it)
        val bound = long(it)
        val offset = long(it)
        val count = long(it)
        FfiConverterTypeHistoryVisitInfosWithBound.lower(db.visitPageWithBound(bound, offset, count, int(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_delete_visit(mem: Pointer) = call(mem) {
        val db = db(it)
        val url = str(it)
        val at = long(it)
        db.pages[url]?.visits?.removeIf { v -> v.at == at }
        db.dropEmptyPages()
    }

    fun uniffi_ptr_places_fn_method_placesconnection_delete_visits_between(mem: Pointer) = call(mem) {
        val db = db(it)
        val start = long(it)
        val end = long(it)
        db.pages.values.forEach { p -> p.visits.removeIf { v -> v.at in start..end } }
        db.dropEmptyPages()
    }

    fun uniffi_ptr_places_fn_method_placesconnection_delete_visits_for(mem: Pointer) = call(mem) {
        val db = db(it)
        val url = str(it)
        db.pages[url]?.visits?.clear()
        db.metadata.removeIf { m -> m.url == url }
        db.dropEmptyPages()
    }

    fun uniffi_ptr_places_fn_method_placesconnection_delete_everything_history(mem: Pointer) = call(mem) {
        val db = db(it)
        db.pages.values.forEach { p -> p.visits.clear() }
        db.metadata.clear()
        db.accepted.clear()
        db.dropEmptyPages()
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_top_frecent_site_infos(mem: Pointer) = call(mem) {
        val db = db(it)
        val limit = int(it)
        val threshold = FfiConverterTypeFrecencyThresholdOption.lift(rb(it))
        val minimum = if (threshold == FrecencyThresholdOption.SKIP_ONE_TIME_PAGES) 2 else 1
        FfiConverterSequenceTypeTopFrecentSiteInfo.lower(db.pages.values.filter { p -> db.frecency(p) >= minimum }
            .sortedByDescending { p -> db.frecency(p) }.take(limit).map { p -> TopFrecentSiteInfo(p.url, p.title) })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_query_autocomplete(mem: Pointer) = call(mem) {
        val db = db(it)
        val search = str(it)
        FfiConverterSequenceTypeSearchResult.lower(db.autocomplete(search, int(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_match_url(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterOptionalTypeUrl.lower(db.matchUrl(str(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_note_history_metadata_observation(mem: Pointer) = call(mem) {
        val db = db(it)
        val observation = FfiConverterTypeHistoryMetadataObservation.lift(rb(it))
        db.note(observation, FfiConverterTypeNoteHistoryMetadataObservationOptions.lift(rb(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_latest_history_metadata_for_url(mem: Pointer) = call(mem) {
        val db = db(it)
        val url = str(it)
        FfiConverterOptionalTypeHistoryMetadata.lower(db.recentMetadata().firstOrNull { m -> m.url == url })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_history_metadata_between(mem: Pointer) = call(mem) {
        val db = db(it)
        val start = long(it)
        val end = long(it)
        metadata(db.recentMetadata().filter { m -> m.updatedAt in start..end })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_history_metadata_since(mem: Pointer) = call(mem) {
        val db = db(it)
        val since = long(it)
        metadata(db.recentMetadata().filter { m -> m.updatedAt >= since })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_most_recent_history_metadata(mem: Pointer) = call(mem) {
        val db = db(it)
        metadata(db.recentMetadata().take(int(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_most_recent_search_entries_in_history_metadata(mem: Pointer) =
        call(mem) {
            val db = db(it)
            metadata(db.recentMetadata().filter { m -> m.searchTerm != null }.take(int(it)))
        }

    fun uniffi_ptr_places_fn_method_placesconnection_query_history_metadata(mem: Pointer) = call(mem) {
        val db = db(it)
        val query = str(it).lowercase()
        metadata(db.recentMetadata().filter { m ->
            listOfNotNull(m.url, m.title, m.searchTerm).any { s -> s.lowercase().contains(query) }
        }.take(int(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_get_history_highlights(mem: Pointer) = call(mem) {
        val db = db(it)
        val weights = FfiConverterTypeHistoryHighlightWeights.lift(rb(it))
        FfiConverterSequenceTypeHistoryHighlight.lower(db.highlights(weights, int(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_metadata_delete(mem: Pointer) = call(mem) {
        val db = db(it)
        val url = str(it)
        val referrer = FfiConverterOptionalTypeUrl.lift(rb(it))
        val searchTerm = FfiConverterOptionalString.lift(rb(it))
        db.metadata.removeIf { m -> m.url == url && m.referrerUrl == referrer && m.searchTerm == searchTerm }
    }

    fun uniffi_ptr_places_fn_method_placesconnection_metadata_delete_older_than(mem: Pointer) = call(mem) {
        val db = db(it)
        val olderThan = long(it)
        db.metadata.removeIf { m -> m.updatedAt < olderThan }
    }

    fun uniffi_ptr_places_fn_method_placesconnection_metadata_delete_search_terms(mem: Pointer) = call(mem) {
        db(it).metadata.removeIf { m -> m.searchTerm != null }
    }

    fun uniffi_ptr_places_fn_method_placesconnection_run_maintenance(mem: Pointer) = call(mem) {
        val db = db(it)
        val options = FfiConverterTypePlacesRunMaintenanceOptions.lift(rb(it))
        db.pages.values.filter { p -> p.visits.isEmpty() && db.bookmarks.values.none { b -> b.url == p.url } }
            .take(options.pruneLimit.toInt()).forEach { p -> db.pages.remove(p.url) }
    }

    /** Only a database file that exists can be imported; its history isn't readable here. */
    fun uniffi_ptr_places_fn_method_placesconnection_places_history_import_from_ios(mem: Pointer) = call(mem) {
        val started = System.currentTimeMillis()
        db(it)
        val path = str(it)
        long(it)
        if (!File(path).isFile) throw PlacesApiException.UnexpectedPlacesException("No database at $path")
        FfiConverterTypeHistoryMigrationResult.lower(
            HistoryMigrationResult(0u, 0u, 0u, (System.currentTimeMillis() - started).toULong()),
        )
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_insert(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterString.lower(db.insert(FfiConverterTypeInsertableBookmarkItem.lift(rb(it))))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_tree(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterOptionalTypeBookmarkItem.lower(db.bookmarks[str(it)]?.let { n -> db.item(n, Int.MAX_VALUE) })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_by_guid(mem: Pointer) = call(mem) {
        val db = db(it)
        val guid = str(it)
        val depth = UniffiFfiSerializerByte.read(it).toInt()
        FfiConverterOptionalTypeBookmarkItem.lower(db.bookmarks[guid]?.let { n -> db.item(n, depth) })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_all_with_url(mem: Pointer) = call(mem) {
        val db = db(it)
        val url = str(it)
        items(db.bookmarksOnly().filter { n -> n.url == url }.map { n -> db.item(n, 0) })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_recent(mem: Pointer) = call(mem) {
        val db = db(it)
        items(db.bookmarksOnly().sortedByDescending { n -> n.dateAdded }.take(int(it)).map { n -> db.item(n, 0) })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_search(mem: Pointer) = call(mem) {
        val db = db(it)
        val query = str(it).lowercase()
        items(db.bookmarksOnly().filter { n ->
            n.url!!.lowercase().contains(query) || n.title?.lowercase()?.contains(query) == true
        }.take(int(it)).map { n -> db.item(n, 0) })
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_get_url_for_keyword(mem: Pointer) = call(mem) {
        val db = db(it)
        val keyword = str(it)
        FfiConverterOptionalTypeUrl.lower(db.bookmarksOnly().firstOrNull { n -> n.keyword == keyword }?.url)
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_count_bookmarks_in_trees(mem: Pointer) = call(mem) {
        val db = db(it)
        FfiConverterUInt.lower(FfiConverterSequenceTypeGuid.lift(rb(it)).sumOf { g -> db.subtreeBookmarks(g) }.toUInt())
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_update(mem: Pointer) = call(mem) {
        val db = db(it)
        db.update(FfiConverterTypeBookmarkUpdateInfo.lift(rb(it)))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_delete(mem: Pointer) = call(mem) {
        val db = db(it)
        db.delete(str(it))
    }

    fun uniffi_ptr_places_fn_method_placesconnection_bookmarks_delete_everything(mem: Pointer) = call(mem) {
        val db = db(it)
        db.bookmarks.getValue(PlacesDb.ROOT).children.flatMap { r -> db.node(r).children.toList() }.forEach { g -> db.delete(g) }
    }
}
