/*
 * An element of the list returned by queryAutocomplete, with a non-null title.
 */
package mozilla.appservices.places.uniffi

/**
 * An autocomplete match.
 */
data class SearchResult (
  var url: Url,
  var title: String,
  var frecency: Long
) {
  companion object
}
