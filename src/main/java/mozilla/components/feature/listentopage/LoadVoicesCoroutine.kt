/*
 * Asks the middleware's synthesizer, while suspended, for the voices available for a language tag.
 */
package mozilla.components.feature.listentopage

internal suspend fun ListenMiddleware.loadVoices(languageTag: String) = synthesizer().loadAvailableVoices(
    languageTag,
)
