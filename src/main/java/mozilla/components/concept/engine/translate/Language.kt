package mozilla.components.concept.engine.translate

/**
 * A language the translations engine knows.
 *
 * @property code The BCP 47 tag of the language, e.g. "de".
 * @property localizedName The name of the language in the user's locale, if known.
 */
data class Language(
    val code: String,
    val localizedName: String? = null,
)
