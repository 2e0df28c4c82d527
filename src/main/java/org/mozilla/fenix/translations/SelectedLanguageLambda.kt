/*
 * Wraps onSelected in a lambda forwarding each chosen language to it.
 */
package org.mozilla.fenix.translations

import mozilla.components.concept.engine.translate.Language

private val onSelectedLanguage = { onSelected: (Language) -> Unit -> { language: Language -> onSelected(language) } }
