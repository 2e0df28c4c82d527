package mozilla.components.concept.push

/**
 * A failure of a [Pusher].
 */
sealed class PushError(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /** The subscriptions could not be read or written. */
    class DB(message: String, cause: Throwable) : PushError(message, cause)

    /** The distributor refused or failed a registration. */
    class Registration(message: String) : PushError(message)
}
