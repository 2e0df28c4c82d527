/*
 * Declares the plain data the ads client sends and receives: placement requests, the ads that come
 * back as images, sponsored stories and tiles with their callback URLs, cache settings and
 * options, report reasons, the telemetry callback interface and the error type. Records are data
 * classes with mutable properties, choices are enums or sealed classes, and every type carries an
 * empty companion object. The converters write the records' fields in their declaration order, so
 * adding, removing or reordering a property changes the bytes that cross the boundary.
 */
package mozilla.appservices.adsclient

/**
 * Only an alias, so any String is accepted where a URL is expected; no check happens at this type.
 */
typealias AdsClientUrl = String

/** The ads server a client asks; a [Custom] URL names any other. */
sealed class MozAdsEnvironment {
    object Prod : MozAdsEnvironment()
    object Staging : MozAdsEnvironment()
    data class Custom(val v1: String) : MozAdsEnvironment()

    companion object
}

enum class MozAdsIabContentTaxonomy { IAB1_0, IAB2_0, IAB2_1, IAB2_2, IAB3_0; companion object }

data class MozAdsIabContent(
    var categoryIds: List<String>,
    var taxonomy: MozAdsIabContentTaxonomy,
) {
    companion object
}

/** Asks one ad for a placement, optionally about the given content. */
data class MozAdsPlacementRequest(
    var iabContent: MozAdsIabContent?,
    var placementId: String,
) {
    companion object
}

/** Asks up to [count] ads for a placement. */
data class MozAdsPlacementRequestWithCount(
    var count: UInt,
    var iabContent: MozAdsIabContent?,
    var placementId: String,
) {
    companion object
}

/** Where an ad's clicks and impressions are recorded, and where it is reported. */
data class MozAdsCallbacks(
    var click: AdsClientUrl,
    var impression: AdsClientUrl,
    var report: AdsClientUrl?,
) {
    companion object
}

data class MozAdsImage(
    var altText: String?,
    var blockKey: String,
    var callbacks: MozAdsCallbacks,
    var format: String,
    var imageUrl: String,
    var url: String,
) {
    companion object
}

/** A sponsored story. */
data class MozAdsSpoc(
    var blockKey: String,
    var callbacks: MozAdsCallbacks,
    var excerpt: String,
    var format: String,
    var imageUrl: String,
    var sponsor: String,
    var title: String,
    var url: String,
) {
    companion object
}

data class MozAdsTile(
    var blockKey: String,
    var callbacks: MozAdsCallbacks,
    var format: String,
    var imageUrl: String,
    var name: String,
    var url: String,
) {
    companion object
}

/**
 * An ad that is either an image or a sponsored story; each variant wraps its whole record in v1,
 * so a when over the sealed class reaches the record through that property.
 */
sealed class MozAdsImageOrSpoc {
    data class Image(val v1: MozAdsImage) : MozAdsImageOrSpoc()
    data class Spoc(val v1: MozAdsSpoc) : MozAdsImageOrSpoc()

    companion object
}

/** Responses are cached in [dbPath] for [defaultTtlSeconds]. */
data class MozAdsCacheConfig(
    var dbPath: String,
    var defaultTtlSeconds: UInt,
) {
    companion object
}

/** Whether a request may be answered from the cache, or must ask the server again. */
enum class MozAdsCachePolicy { CACHE_FIRST, NETWORK_FIRST; companion object }

/**
 * cachePolicy defaults to null, meaning no policy is given, and the default lets
 * MozAdsRequestOptions() be built with no arguments.
 */
data class MozAdsRequestOptions(
    var cachePolicy: MozAdsCachePolicy? = null,
) {
    companion object
}

/**
 * ohttp is false unless set, so MozAdsCallbackOptions() asks for no OHTTP.
 */
data class MozAdsCallbackOptions(
    var ohttp: Boolean = false,
) {
    companion object
}

enum class MozAdsReportReason { INAPPROPRIATE, NOT_INTERESTED, SEEN_TOO_OFTEN; companion object }

/** Receives the client's telemetry: errors by label and operation, operation counts, cache outcomes. */
interface MozAdsTelemetry {
    /**
     * Each error method gets the error label and the name of the operation it happened in, while
     * recordClientOperationTotal gets only the operation.
     */
    fun recordBuildCacheError(errorLabel: String, operation: String)
    fun recordClientError(errorLabel: String, operation: String)
    fun recordClientOperationTotal(operation: String)
    fun recordDeserializationError(errorLabel: String, operation: String)
    fun recordHttpCacheOutcome(cacheableLabel: String, operation: String)

    companion object
}

sealed class MozAdsClientApiException(message: String) : kotlin.Exception(message) {
    /**
     * The exception message is the reason prefixed, for example Other("timeout") has the message
     * "reason=timeout".
     */
    class Other(val reason: String) : MozAdsClientApiException("reason=$reason")

    /**
     * Lifts a failed call's error buffer through the error converter, whose read expects tag 1
     * followed by the reason, and which frees the buffer once read.
     */
    object ErrorHandler : UniffiRustCallStatusErrorHandler<MozAdsClientApiException> {
        override fun lift(errorBuf: RustBuffer.ByValue): MozAdsClientApiException =
            FfiConverterTypeMozAdsClientApiError.lift(errorBuf)
    }
}
