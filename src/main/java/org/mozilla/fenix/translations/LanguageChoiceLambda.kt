/*
 * Wraps onSelected in a lambda passing each chosen language through.
 */
package org.mozilla.fenix.translations

import mozilla.components.concept.engine.translate.Language

private val onLanguageChoice = { onSelected: (Language) -> Unit ->
    { language: Language -> onSelected(language) }
}
