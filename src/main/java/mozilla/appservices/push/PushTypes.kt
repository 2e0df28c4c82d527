/*
 * Defines the records and errors the push manager exchanges: configuration, subscription keys and
 * responses, decrypted messages and dropped subscriptions. It also declares PushManagerInterface,
 * whose methods take and return these types.
 */
package mozilla.appservices.push

/** How the push manager reaches its server. */
enum class PushHttpProtocol {
    HTTPS,
    HTTP,
}

/** The platform service that wakes the app when a message arrives. */
enum class BridgeType {
    FCM,
    ADM,
    APNS,
    TEST,
}

data class PushConfiguration(
    var serverHost: String,
    var httpProtocol: PushHttpProtocol,
    var bridgeType: BridgeType,
    var senderId: String,
    var databasePath: String,
    /** Seconds that must pass between two connection checks; null checks every time. */
    var verifyConnectionRateLimiter: ULong?,
) {
    companion object
}

/** The keys a sender encrypts with: the auth secret and the P-256 public key, both base64url. */
data class KeyInfo(var auth: String, var p256dh: String) {
    companion object
}

data class SubscriptionInfo(var endpoint: String, var keys: KeyInfo) {
    companion object
}

/**
 * Pairs the subscription's channel id with the endpoint and the keys a sender needs.
 */
data class SubscriptionResponse(var channelId: String, var subscriptionInfo: SubscriptionInfo) {
    companion object
}

/** A subscription the server dropped: the app subscribes again for the scope. */
data class PushSubscriptionChanged(var channelId: String, var scope: String) {
    companion object
}

data class DecryptResponse(var result: List<Byte>, var scope: String) {
    companion object
}

/**
 * The errors of the push manager.
 */
sealed class PushApiException(message: String) : kotlin.Exception(message) {
    /** No subscription has the message's channel. */
    class RecordNotFound(val reason: String) : PushApiException(reason)

    /** A message could not be decrypted. */
    class Crypto(val reason: String) : PushApiException(reason)

    /** The push server could not be reached or refused the request. */
    class Communication(val reason: String) : PushApiException(reason)

    class Other(val reason: String) : PushApiException(reason)

    /**
     * Lifts a failed call's error buffer through FfiConverterTypePushApiError, which maps kinds 1
     * to 4 onto the subclasses in declaration order.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<PushApiException> {
        override fun lift(errorBuf: RustBuffer.ByValue): PushApiException = FfiConverterTypePushApiError.lift(errorBuf)
    }
}

interface PushManagerInterface {
    fun decrypt(body: Map<String, String>): DecryptResponse
    fun getSubscription(chid: String): SubscriptionResponse?
    fun subscribe(channelId: String, scope: String?): SubscriptionResponse
    fun unsubscribe(channelId: String): Boolean
    fun unsubscribeAll()
    fun update(newToken: String)
    /**
     * Each returned PushSubscriptionChanged names a channel and scope for the app to subscribe to
     * again.
     */
    fun verifyConnection(streamResetOnly: Boolean): List<PushSubscriptionChanged>

    companion object
}
