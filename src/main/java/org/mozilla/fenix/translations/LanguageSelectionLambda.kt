package org.mozilla.fenix.translations

import mozilla.components.concept.engine.translate.Language

/**
 * A helper function to forward [onSelected] action.
 */
private val onLanguageSelected = { onSelected: (Language) -> Unit -> { language: Language -> onSelected(language) } }
