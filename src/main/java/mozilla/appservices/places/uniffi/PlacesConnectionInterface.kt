/*
 * Lists the operations a places connection offers over visits, history metadata and bookmarks, in
 * terms of this package's records and plain Kotlin types.
 */
package mozilla.appservices.places.uniffi

public interface PlacesConnectionInterface {
    fun acceptResult(`searchString`: kotlin.String, `url`: kotlin.String)
    fun applyObservation(`visit`: VisitObservation)
    fun bookmarksCountBookmarksInTrees(`folderGuids`: List<Guid>): kotlin.UInt
    fun bookmarksDelete(`guid`: Guid): kotlin.Boolean
    fun bookmarksDeleteEverything()
    fun bookmarksGetAllWithUrl(`url`: Url): List<BookmarkItem>
    fun bookmarksGetByGuid(`guid`: Guid, `getDirectChildren`: kotlin.Boolean): BookmarkItem?
    fun bookmarksGetRecent(`limit`: kotlin.Int): List<BookmarkItem>
    fun bookmarksGetTree(`itemGuid`: Guid): BookmarkItem?
    fun bookmarksGetUrlForKeyword(`keyword`: kotlin.String): Url?
    fun bookmarksInsert(`bookmark`: InsertableBookmarkItem): Guid
    fun bookmarksSearch(`query`: kotlin.String, `limit`: kotlin.Int): List<BookmarkItem>
    fun bookmarksUpdate(`item`: BookmarkUpdateInfo)
    fun deleteEverythingHistory()
    fun deleteVisit(`url`: kotlin.String, `timestamp`: kotlin.Long)
    fun deleteVisitsBetween(`start`: kotlin.Long, `end`: kotlin.Long)
    fun deleteVisitsFor(`url`: kotlin.String)
    fun getHistoryHighlights(`weights`: HistoryHighlightWeights, `limit`: kotlin.Int): List<HistoryHighlight>
    fun getHistoryMetadataBetween(`start`: kotlin.Long, `end`: kotlin.Long): List<HistoryMetadata>
    fun getHistoryMetadataSince(`since`: kotlin.Long): List<HistoryMetadata>
    fun getLatestHistoryMetadataForUrl(`url`: Url): HistoryMetadata?
    fun getMostRecentHistoryMetadata(`limit`: kotlin.Int): List<HistoryMetadata>
    fun getMostRecentSearchEntriesInHistoryMetadata(`limit`: kotlin.Int): List<HistoryMetadata>
    fun getTopFrecentSiteInfos(`limit`: kotlin.Int, `thresholdOption`: FrecencyThresholdOption): List<TopFrecentSiteInfo>
    /**
     * excludeTypes is a VisitType mask. Leaving out LINK (ordinal 0) sets 1 shl 1 = 2, leaving out
     * RELOAD (ordinal 8) sets 1 shl 9 = 512, and leaving out both gives 514.
     */
    fun getVisitCount(`excludeTypes`: kotlin.Int): kotlin.Long
    fun getVisitCountForHost(`host`: kotlin.String, `before`: kotlin.Long, `excludeTypes`: kotlin.Int): kotlin.Long
    fun getVisitInfos(`startDate`: kotlin.Long, `endDate`: kotlin.Long, `excludeTypes`: kotlin.Int): List<HistoryVisitInfo>
    fun getVisitPage(`offset`: kotlin.Long, `count`: kotlin.Long, `excludeTypes`: kotlin.Int): List<HistoryVisitInfo>
    /**
     * To get the following page, pass the bound and offset from the returned
     * HistoryVisitInfosWithBound into the next call.
     */
    fun getVisitPageWithBound(`bound`: kotlin.Long, `offset`: kotlin.Long, `count`: kotlin.Long, `excludeTypes`: kotlin.Int): HistoryVisitInfosWithBound
    fun getVisited(`urls`: List<kotlin.String>): List<kotlin.Boolean>
    fun getVisitedUrlsInRange(`start`: kotlin.Long, `end`: kotlin.Long, `includeRemote`: kotlin.Boolean): List<Url>
    fun matchUrl(`query`: kotlin.String): kotlin.String?
    fun metadataDelete(`url`: Url, `referrerUrl`: Url?, `searchTerm`: kotlin.String?)
    fun metadataDeleteOlderThan(`olderThan`: kotlin.Long)
    fun metadataDeleteSearchTerms()
    /**
     * The caller owns the returned handle and frees it with close or destroy; otherwise the
     * cleaner frees it once it is unreachable. A call it stops is reported as
     * OperationInterrupted.
     */
    fun newInterruptHandle(): SqlInterruptHandle
    /**
     * The options cross as one byte, through
     * FfiConverterTypeNoteHistoryMetadataObservationOptions.
     */
    fun noteHistoryMetadataObservation(`observation`: HistoryMetadataObservation, `options`: NoteHistoryMetadataObservationOptions)
    fun placesHistoryImportFromIos(`dbPath`: kotlin.String, `lastSyncTimestamp`: kotlin.Long): HistoryMigrationResult
    fun queryAutocomplete(`search`: kotlin.String, `limit`: kotlin.Int): List<SearchResult>
    fun queryHistoryMetadata(`query`: kotlin.String, `limit`: kotlin.Int): List<HistoryMetadata>
    /**
     * Pages beyond pruneLimit are left for the next run, so repeated runs work through them in
     * steps.
     */
    fun runMaintenance(`options`: PlacesRunMaintenanceOptions)

    /**
     * The empty companion lets other code add static-style extension functions as
     * PlacesConnectionInterface.name.
     */
    companion object
}
