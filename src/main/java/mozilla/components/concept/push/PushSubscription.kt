package mozilla.components.concept.push

/**
 * Where and with which keys a push server reaches the subscription of [scope].
 */
data class PushSubscription(
    val endpoint: String,
    val publicKey: String,
    val authKey: String,
    val appServerKey: String?,
    val scope: String,
)
