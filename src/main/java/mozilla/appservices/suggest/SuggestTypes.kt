/*
 * Declares the data carried across the suggest API: queries, ingestion constraints, suggestions,
 * geonames, timing metrics and errors. It also declares the store interface and a builder held
 * only by handle. The records hold plain values, which the package's converters turn into bytes.
 * SuggestStoreBuilder owns one native handle. destroy releases it at most once, and
 * uniffiCloneHandle asks the native side for another. Both pass the handle in an 8-byte frame.
 */
package mozilla.appservices.suggest

import com.sun.jna.Memory
import java.util.concurrent.atomic.AtomicBoolean

/** A JSON value, as its text. */
typealias JsonValue = String

data class AlternateNames(
    var primary: String,
    var localized: String?,
    var abbreviation: String?,
) {
    companion object
}

data class FtsMatchInfo(
    var prefix: Boolean,
    var stemming: Boolean,
) {
    companion object
}

/** A place; [adminDivisionCodes] maps each administrative level to its code. */
data class Geoname(
    var geonameId: Long,
    var geonameType: GeonameType,
    var name: String,
    var countryCode: String,
    var featureClass: String,
    var featureCode: String,
    var adminDivisionCodes: Map<UByte, String>,
    var population: ULong,
    var latitude: String,
    var longitude: String,
) {
    companion object
}

data class GeonameAlternates(
    var geoname: AlternateNames,
    var country: AlternateNames?,
    var adminDivisions: Map<UByte, AlternateNames>,
) {
    companion object
}

data class GeonameMatch(
    var geoname: Geoname,
    var matchType: GeonameMatchType,
    var prefix: Boolean,
) {
    companion object
}

enum class GeonameMatchType { ABBREVIATION, AIRPORT_CODE, NAME; companion object }

/**
 * AdminDivision carries its level. The other kinds are singleton objects, compared by identity.
 */
sealed class GeonameType {
    object Country : GeonameType()
    data class AdminDivision(val level: UByte) : GeonameType()
    object AdminDivisionOther : GeonameType()
    object City : GeonameType()
    object Other : GeonameType()

    companion object
}

/** What [SuggestStore.interrupt] stops: queries, ingestion, or both. */
enum class InterruptKind { READ, WRITE, READ_WRITE; companion object }

/** How sponsored suggestions match a query: by a keyword prefix, the whole keyword, or title words. */
enum class AmpMatchingStrategy { KEYWORD_PREFIX, FULL_KEYWORD, TITLE; companion object }

data class LabeledTimingSample(
    var label: String,
    var value: ULong,
) {
    companion object
}

data class QueryWithMetricsResult(
    var suggestions: List<Suggestion>,
    var queryTimes: List<LabeledTimingSample>,
) {
    companion object
}

data class SuggestGlobalConfig(
    var showLessFrequentlyCap: Int,
) {
    companion object
}

/**
 * Every field has a default, so SuggestIngestionConstraints() gives null providers and
 * constraints, with emptyOnly false.
 */
data class SuggestIngestionConstraints(
    var providers: List<SuggestionProvider>? = null,
    var providerConstraints: SuggestionProviderConstraints? = null,
    var emptyOnly: Boolean = false,
) {
    companion object
}

data class SuggestIngestionMetrics(
    var ingestionTimes: List<LabeledTimingSample>,
    var downloadTimes: List<LabeledTimingSample>,
) {
    companion object
}

sealed class SuggestProviderConfig {
    data class Weather(val score: Double, val minKeywordLength: Int) : SuggestProviderConfig()

    companion object
}

/**
 * The declaration order is the wire encoding, so AMP travels as 1 and DYNAMIC as 4.
 */
enum class SuggestionProvider { AMP, WIKIPEDIA, WEATHER, DYNAMIC; companion object }

data class SuggestionProviderConstraints(
    var dynamicSuggestionTypes: List<String>? = null,
    var ampAlternativeMatching: AmpMatchingStrategy? = null,
) {
    companion object
}

/**
 * Only keyword and providers are required. When constraints and limit are left null, they are
 * encoded as absent.
 */
data class SuggestionQuery(
    var keyword: String,
    var providers: List<SuggestionProvider>,
    var providerConstraints: SuggestionProviderConstraints? = null,
    var limit: Int? = null,
) {
    companion object
}

/** A suggestion for a query; [Amp] is sponsored. */
sealed class Suggestion {
    data class Amp(
        val title: String,
        val url: String,
        val fullKeyword: String,
        val advertiser: String,
        val iabCategory: String,
        val icon: String?,
        val blockId: Long,
        val score: Double,
        val ftsMatchInfo: FtsMatchInfo?,
    ) : Suggestion()

    data class Wikipedia(val title: String, val url: String, val fullKeyword: String, val icon: String?) : Suggestion()

    data class Weather(val city: Geoname?, val score: Double) : Suggestion()

    data class Dynamic(val suggestionType: String, val data: JsonValue?, val dismissalKey: String?, val score: Double) :
        Suggestion()

    companion object
}

sealed class SuggestApiException(message: String) : kotlin.Exception(message) {
    /**
     * Each message is built from the subclass's field; for example, Backoff(30UL) has the message
     * "seconds=30". Interrupted has an empty message.
     */
    class Network(val reason: String) : SuggestApiException("reason=$reason")
    class Backoff(val seconds: ULong) : SuggestApiException("seconds=$seconds")
    class Interrupted : SuggestApiException("")
    class Other(val reason: String) : SuggestApiException("reason=$reason")

    object ErrorHandler : UniffiRustCallStatusErrorHandler<SuggestApiException> {
        /**
         * uniffiCheckCallStatus uses this handler when a call returns the error code, and decoding
         * is delegated to FfiConverterTypeSuggestApiError.
         */
        override fun lift(errorBuf: RustBuffer.ByValue): SuggestApiException = FfiConverterTypeSuggestApiError.lift(errorBuf)
    }
}

interface SuggestStoreInterface {
    fun anyDismissedSuggestions(): Boolean
    fun clear()
    fun clearDismissedSuggestions()
    fun dismissByKey(key: String)
    fun dismissBySuggestion(suggestion: Suggestion)
    fun dismissSuggestion(url: String)
    fun fetchGeonameAlternates(geoname: Geoname): GeonameAlternates
    fun fetchGeonames(query: String, matchNamePrefix: Boolean, geonames: List<Geoname>?): List<GeonameMatch>
    fun fetchGlobalConfig(): SuggestGlobalConfig
    fun fetchProviderConfig(provider: SuggestionProvider): SuggestProviderConfig?
    fun ingest(constraints: SuggestIngestionConstraints): SuggestIngestionMetrics
    /**
     * The kind defaults to null.
     */
    fun interrupt(kind: InterruptKind? = null)
    fun isDismissedByKey(key: String): Boolean
    fun isDismissedBySuggestion(suggestion: Suggestion): Boolean
    fun query(query: SuggestionQuery): List<Suggestion>
    fun queryWithMetrics(query: SuggestionQuery): QueryWithMetricsResult

    companion object
}

/** A native store builder, known here only by its handle. */
class SuggestStoreBuilder(@Suppress("UNUSED_PARAMETER") withHandle: UniffiWithHandle, val handle: Long) : Disposable {
    /**
     * Guards destroy so the native free runs at most once, even when several threads call it
     * together.
     */
    private val destroyed = AtomicBoolean(false)

    override fun destroy() {
        if (destroyed.compareAndSet(false, true)) {
            // The handle is written into an 8-byte frame, which is the free call's only argument.
            val memory = Memory(8L)
            UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
            UniffiLib.uniffi_ptr_suggest_fn_free_suggeststorebuilder(memory)
        }
    }

    fun uniffiCloneHandle(): Long {
        val memory = Memory(8L)
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(memory), handle)
        UniffiLib.uniffi_ptr_suggest_fn_clone_suggeststorebuilder(memory)
        // Reads back the same slot after the call, so the result is whatever the call left in
        // place of the handle it was given.
        return UniffiFfiSerializerHandle.read(UniffiBufferCursor(memory))
    }
}
