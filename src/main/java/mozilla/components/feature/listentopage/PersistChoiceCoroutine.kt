package mozilla.components.feature.listentopage

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Stores [chosen] as the selected voice for the language of [langTag], using the whole tag when
 * it has no language part.
 */
internal fun ListenMiddleware.persistChoiceFor(
    langTag: String,
    chosen: Voice,
) {
    scope.launch {
        // "en-US" and "en-GB" both store under "en".
        val key = Locale.forLanguageTag(langTag).language.ifEmpty { langTag }
        settings.setSelectedVoiceId(key, chosen.id)
    }
}
