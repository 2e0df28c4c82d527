/*
 * Passed to getHistoryHighlights together with its limit argument.
 */
package mozilla.appservices.places.uniffi

/**
 * How much view time and visit count weigh in a highlight's score.
 */
data class HistoryHighlightWeights (
  var viewTime: Double,
  var frequency: Double
) {
  companion object
}
