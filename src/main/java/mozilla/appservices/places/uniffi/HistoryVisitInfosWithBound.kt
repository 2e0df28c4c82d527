/*
 * Returned by getVisitPageWithBound, whose bound and offset parameters take these fields back for
 * the next call.
 */
package mozilla.appservices.places.uniffi

/**
 * A page of visits, with the bound and offset to ask for the next page.
 */
data class HistoryVisitInfosWithBound (
  var infos: List<HistoryVisitInfo>,
  var bound: Long,
  var offset: Long
) {
  companion object
}
