package org.mozilla.fenix.translations

/**
 * A helper function to forward a click event without any string value.
 */
private val clickWithoutValue = { onClick: () -> Unit -> { _: String -> onClick() } }
