/*
 * Holds the plain values and the error type of the email-mask service. The records are data
 * classes with mutable fields whose layout the converters fix. Errors form a sealed class whose
 * companion lifts a failed call's error buffer into the matching variant.
 */
package mozilla.appservices.relay

/**
 * An email mask: the generated address that forwards to the account's real address.
 */
data class RelayAddress(
    var id: Long,
    var fullAddress: String,
    var enabled: Boolean,
    var description: String,
    var generatedFor: String,
    var usedOn: String,
) {
    companion object
}

/**
 * The account behind a client's token.
 */
data class RelayProfile(
    var id: Long,
    var hasPremium: Boolean,
    var totalMasks: Long,
) {
    companion object
}

/**
 * The errors of the mask service.
 */
sealed class RelayApiException(message: String) : kotlin.Exception(message) {
    /** The service could not be reached. */
    class Network(val reason: String) : RelayApiException(reason)

    /** The service refused the request with an HTTP status and an error code. */
    class Api(val status: Int, val code: String, val detail: String) : RelayApiException("$status $code: $detail")

    /**
     * Carries only a reason, which is also the message.
     */
    class Unexpected(val reason: String) : RelayApiException(reason)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<RelayApiException> {
        /**
         * The converter frees errorBuf while lifting, so one buffer can be lifted only once.
         */
        override fun lift(errorBuf: RustBuffer.ByValue): RelayApiException = FfiConverterTypeRelayApiError.lift(errorBuf)
    }
}

interface RelayClientInterface {
    fun acceptTerms()
    fun createAddress(description: String, generatedFor: String, usedOn: String): RelayAddress
    fun fetchAddresses(): List<RelayAddress>
    fun fetchProfile(): RelayProfile

    companion object
}
