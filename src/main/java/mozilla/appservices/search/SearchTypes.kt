/*
 * Holds the plain data that the search bindings pass across: the user's environment goes in, and
 * refined engine lists come out, each engine with its URLs and URL parameters. The Json types keep
 * every part optional, while SearchEngineUrl requires a base, a method and params. Unversioned and
 * V3 types form parallel sets: V3 engines carry a partner map and a deprecated flag, where the
 * others carry partnerCode, telemetrySuffix and clickUrl. Each type has an empty companion object
 * so other code can attach extension functions to it.
 */
package mozilla.appservices.search

/** A URL of an engine as the JSON configuration gives it: every part may be left out. */
data class JsonEngineUrl(
    var base: String?,
    var method: JsonEngineMethod?,
    var params: List<SearchUrlParam>?,
    var searchTermParamName: String?,
    var displayNameMap: Map<String, String>?,
    var isNewUntil: String?,
    var excludePartnerCodeFromTelemetry: Boolean,
    var acceptedContentTypes: List<String>?,
) {
    companion object
}

/**
 * Each kind of URL an engine may offer; any of them may be null.
 */
data class JsonEngineUrls(
    var search: JsonEngineUrl?,
    var suggestions: JsonEngineUrl?,
    var trending: JsonEngineUrl?,
    var searchForm: JsonEngineUrl?,
    var visualSearch: JsonEngineUrl?,
) {
    companion object
}

/** A parameter of an engine URL; [value] may hold `{searchTerms}`. */
data class SearchUrlParam(
    var name: String,
    var value: String?,
    var enterpriseValue: String?,
    var experimentConfig: String?,
) {
    companion object
}

/**
 * method here is a plain String, unlike the enum in JsonEngineUrl.
 */
data class SearchEngineUrl(
    var base: String,
    var method: String,
    var params: List<SearchUrlParam>,
    var searchTermParamName: String?,
    var displayName: String?,
    var isNewUntil: String?,
    var excludePartnerCodeFromTelemetry: Boolean,
    var acceptedContentTypes: List<String>?,
) {
    companion object
}

/**
 * Only search is required; the other URLs are null when an engine lacks them.
 */
data class SearchEngineUrls(
    var search: SearchEngineUrl,
    var suggestions: SearchEngineUrl?,
    var trending: SearchEngineUrl?,
    var searchForm: SearchEngineUrl?,
    var visualSearch: SearchEngineUrl?,
) {
    companion object
}

/**
 * orderHint is unsigned and may be null, as may isNewUntil and clickUrl.
 */
data class SearchEngineDefinition(
    var aliases: List<String>,
    var charset: String,
    var classification: SearchEngineClassification,
    var identifier: String,
    var isNewUntil: String?,
    var name: String,
    var optional: Boolean,
    var partnerCode: String,
    var telemetrySuffix: String,
    var urls: SearchEngineUrls,
    var orderHint: UInt?,
    var clickUrl: String?,
) {
    companion object
}

/**
 * Both parts are optional.
 */
data class SearchEnginePartnerDetails(
    var code: String?,
    var telemetrySuffix: String?,
) {
    companion object
}

/**
 * partner maps string keys to partner details and may be null.
 */
data class SearchEngineDefinitionV3(
    var aliases: List<String>,
    var charset: String,
    var classification: SearchEngineClassificationV3,
    var identifier: String,
    var isNewUntil: String?,
    var name: String,
    var optional: Boolean,
    var partner: Map<String, SearchEnginePartnerDetails>?,
    var urls: SearchEngineUrls,
    var orderHint: UInt?,
    var deprecated: Boolean,
) {
    companion object
}

/** The engines that match an environment, in display order, with the default engines' ids. */
data class RefinedSearchConfig(
    var engines: List<SearchEngineDefinition>,
    var appDefaultEngineId: String?,
    var appPrivateDefaultEngineId: String?,
) {
    companion object
}

/**
 * The V3 counterpart of RefinedSearchConfig, holding V3 engine definitions.
 */
data class RefinedSearchConfigV3(
    var engines: List<SearchEngineDefinitionV3>,
    var appDefaultEngineId: String?,
    var appPrivateDefaultEngineId: String?,
) {
    companion object
}

/** The user's environment the configuration is filtered with. */
data class SearchUserEnvironment(
    var locale: String,
    var region: String,
    var updateChannel: SearchUpdateChannel,
    var distributionId: String,
    var experiment: String,
    var appName: SearchApplicationName,
    var version: String,
    var deviceType: SearchDeviceType,
) {
    companion object
}

/**
 * Matches SearchUserEnvironment field for field, with the V3 enums.
 */
data class SearchUserEnvironmentV3(
    var locale: String,
    var region: String,
    var updateChannel: SearchUpdateChannelV3,
    var distributionId: String,
    var experiment: String,
    var appName: SearchApplicationNameV3,
    var version: String,
    var deviceType: SearchDeviceTypeV3,
) {
    companion object
}

// In the configuration JSON each constant is written in lower case, with '-' for '_'.
enum class JsonEngineMethod { POST, GET; companion object }

enum class SearchApplicationName { FIREFOX_ANDROID, FIREFOX_IOS, FOCUS_ANDROID, FOCUS_IOS, FIREFOX; companion object }

enum class SearchApplicationNameV3 { FIREFOX_ANDROID, FIREFOX_IOS, FOCUS_ANDROID, FOCUS_IOS, FIREFOX; companion object }

enum class SearchDeviceType { SMARTPHONE, TABLET, NONE; companion object }

enum class SearchDeviceTypeV3 { SMARTPHONE, TABLET, NONE; companion object }

enum class SearchEngineClassification { GENERAL, UNKNOWN; companion object }

enum class SearchEngineClassificationV3 { GENERAL, UNKNOWN; companion object }

enum class SearchUpdateChannel { NIGHTLY, AURORA, BETA, RELEASE, ESR, DEFAULT; companion object }

enum class SearchUpdateChannelV3 { NIGHTLY, AURORA, BETA, RELEASE, ESR, DEFAULT; companion object }

/**
 * A sealed class, so a when over it covers only the subclasses declared inside.
 */
sealed class SearchApiException(message: String) : kotlin.Exception(message) {
    /**
     * The message is "reason=" followed by reason.
     */
    class Other(val reason: String) : SearchApiException("reason=$reason")

    /**
     * Passed to uniffiCheckCallStatus for calls that can fail with this error; it lifts the error
     * buffer through FfiConverterTypeSearchApiError.
     */
    object ErrorHandler : UniffiRustCallStatusErrorHandler<SearchApiException> {
        override fun lift(errorBuf: RustBuffer.ByValue): SearchApiException = FfiConverterTypeSearchApiError.lift(errorBuf)
    }
}
