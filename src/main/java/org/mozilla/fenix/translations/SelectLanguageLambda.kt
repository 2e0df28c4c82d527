package org.mozilla.fenix.translations

import mozilla.components.concept.engine.translate.Language

/**
 * Forwards the selected language to the onSelected lambda.
 */
private val selectLanguage = { onSelected: (Language) -> Unit, language: Language ->
    { onSelected(language) }
}
