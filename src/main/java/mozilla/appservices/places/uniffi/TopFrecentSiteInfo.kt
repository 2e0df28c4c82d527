/*
 * An element of the list returned by getTopFrecentSiteInfos.
 */
package mozilla.appservices.places.uniffi

/**
 * A most visited site.
 */
data class TopFrecentSiteInfo (
  var url: Url,
  var title: String?
) {
  companion object
}
