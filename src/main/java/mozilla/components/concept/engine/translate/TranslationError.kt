package mozilla.components.concept.engine.translate

/**
 * What went wrong in a translation.
 */
sealed class TranslationError(override val cause: Throwable?) : Exception(cause) {
    /** The engine could not load the list of languages. */
    object CouldNotLoadLanguagesError : TranslationError(null)

    /** The page could not be translated. */
    class CouldNotTranslateError(cause: Throwable?) : TranslationError(cause)
}
