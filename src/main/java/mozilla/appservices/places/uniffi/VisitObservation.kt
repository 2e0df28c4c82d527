/*
 * Passed to applyObservation. Every field but url defaults to null, so callers set only what they
 * saw, for example VisitObservation(url, visitType = VisitType.LINK).
 */
package mozilla.appservices.places.uniffi

/**
 * What the app saw of a page load. A visit is recorded when [visitType] is set; the other fields
 * update the page.
 */
data class VisitObservation (
  var url: Url,
  var title: String? = null,
  var visitType: VisitType? = null,
  var isError: Boolean? = null,
  var isRedirectSource: Boolean? = null,
  var isPermanentRedirectSource: Boolean? = null,
  var at: PlacesTimestamp? = null,
  var referrer: Url? = null,
  var isRemote: Boolean? = null,
  var previewImageUrl: Url? = null
) {
  companion object
}
