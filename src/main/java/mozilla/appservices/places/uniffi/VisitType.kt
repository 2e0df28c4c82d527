/*
 * Entry order matters: each entry's ordinal fixes its wire value and its mask bit, so TYPED
 * (ordinal 1) is bit 1 shl 2 = 4.
 */
package mozilla.appservices.places.uniffi

/**
 * How a page was reached. Visit-type masks (`excludeTypes`) set bit `1 shl (ordinal + 1)` for
 * each type they leave out, the type's value on the wire.
 */
enum class VisitType {
    LINK,
    TYPED,
    BOOKMARK,
    EMBED,
    REDIRECT_PERMANENT,
    REDIRECT_TEMPORARY,
    DOWNLOAD,
    FRAMED_LINK,
    RELOAD,
    UPDATE_PLACE,
}
