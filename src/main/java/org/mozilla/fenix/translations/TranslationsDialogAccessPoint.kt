/*
 * Names where the translations dialog opens from; only one entry exists.
 */
package org.mozilla.fenix.translations

/**
 * Where the translations dialog was opened from.
 */
enum class TranslationsDialogAccessPoint {
    Translations,
}
