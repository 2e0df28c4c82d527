// Stand-in for the native suggestions store behind the bindings' UniffiLib calls. `ingest` reads
// the records of the remote settings collection "quicksuggest" and keeps them in memory; each
// record's "type" says what it holds:
//   "amp" / "wikipedia": "suggestions": [{"title", "url", "keywords", "advertiser", "iab_category",
//                        "icon", "block_id", "score"}]
//   "dynamic":          "suggestion_type", "suggestions": [{"keywords", "data", "dismissal_key", "score"}]
//   "weather":          "keywords", "score", "min_keyword_length"
//   "geonames":         "geonames": [{"id", "name", "type" (country, admin1..4, admin, city, other),
//                        "country", "feature_class", "feature_code", "admin": {level: code},
//                        "population", "latitude", "longitude", "abbreviation", "localized", "airport"}]
//   "configuration":    "show_less_frequently_cap"
// Queries match the ingested keywords against the query text.
package mozilla.appservices.suggest

import com.sun.jna.Pointer
import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsService
import mozilla.appservices.remotesettings.RemoteSettingsException
import mozilla.appservices.remotesettings.RemoteSettingsService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds suggestion stores in a handle table, and `call` maps JSON and remote settings failures to
 * `SuggestApiException` before writing a status, then the result, into the argument buffer. Ingest
 * downloads the "quicksuggest" records and replaces each requested type's entry list in
 * `Store.data`. A query matches the trimmed, lowercased keyword for each provider, drops dismissed
 * keys and sorts each provider's matches by score; the limit applies to the joined list.
 * `interrupt` bumps a counter that ingest and query compare with its starting value at
 * checkpoints, throwing `Interrupted` when it has changed.
 */
object UniffiLib {
    val CLEANER: UniffiCleaner = UniffiCleaner.create()

    private class Store(val service: RemoteSettingsService) {
        // Ingested entries by record type.
        val data = ConcurrentHashMap<String, List<JSONObject>>()
        val dismissed: MutableSet<String> = ConcurrentHashMap.newKeySet()

        // Bumped by interrupt(); an operation that sees its generation change stops.
        val reads = AtomicInteger()
        val writes = AtomicInteger()
    }

    private val providerTypes = mapOf(
        SuggestionProvider.AMP to listOf("amp"),
        SuggestionProvider.WIKIPEDIA to listOf("wikipedia"),
        SuggestionProvider.WEATHER to listOf("weather", "geonames"),
        SuggestionProvider.DYNAMIC to listOf("dynamic"),
    )

    private val objects = ConcurrentHashMap<Long, Any>()
    private val lastHandle = AtomicLong(0L)

    private fun newHandle(obj: Any): Long = lastHandle.addAndGet(2L).also { objects[it] = obj }

    private fun receiver(c: UniffiBufferCursor) = objects.remove(UniffiFfiSerializerLong.read(c)) as Store

    private fun clone(buf: Pointer) {
        val obj = objects.getValue(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(buf), newHandle(obj))
    }

    private fun free(buf: Pointer) {
        objects.remove(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
    }

    private val none: (UniffiBufferCursor) -> Unit = {}

    private fun rb(value: RustBuffer) = { c: UniffiBufferCursor -> UniffiFfiSerializerRustBuffer.write(c, value) }

    private fun byte(value: Boolean) = { c: UniffiBufferCursor -> UniffiFfiSerializerByte.write(c, FfiConverterBoolean.lower(value)) }

    private inline fun call(buf: Pointer, block: (UniffiBufferCursor) -> (UniffiBufferCursor) -> Unit) {
        val writer = try {
            try {
                block(UniffiBufferCursor(buf))
            } catch (e: JSONException) {
                throw SuggestApiException.Other(e.message ?: "invalid record")
            } catch (e: RemoteSettingsException.Network) {
                throw SuggestApiException.Network(e.reason)
            } catch (e: RemoteSettingsException.Other) {
                throw SuggestApiException.Other(e.reason)
            }
        } catch (e: SuggestApiException) {
            val status = UniffiRustCallStatus(1, FfiConverterTypeSuggestApiError.lower(e))
            UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(buf), status)
            return
        } catch (e: RuntimeException) {
            // An unexpected failure is reported as a panic, with its message.
            val status = UniffiRustCallStatus(2, FfiConverterString.lower(e.toString()))
            UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(buf), status)
            return
        }
        val out = UniffiBufferCursor(buf)
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        writer(out)
    }

    private fun check(counter: AtomicInteger, start: Int) {
        if (counter.get() != start) {
            throw SuggestApiException.Interrupted()
        }
    }

    private fun micros(since: Long) = ((System.nanoTime() - since) / 1000).toULong()

    private fun JSONObject.string(key: String): String? = if (has(key) && !isNull(key)) getString(key) else null

    private fun JSONObject.list(key: String): List<JSONObject> =
        optJSONArray(key)?.let { a -> List(a.length()) { a.getJSONObject(it) } }.orEmpty()

    private fun JSONObject.keywords(): List<String> =
        optJSONArray("keywords")?.let { a -> List(a.length()) { a.getString(it).lowercase() } }.orEmpty()

    private fun ingest(store: Store, constraints: SuggestIngestionConstraints): SuggestIngestionMetrics {
        val start = store.writes.get()
        val types = (constraints.providers ?: SuggestionProvider.values().toList())
            .flatMap { providerTypes.getValue(it) }
            .filterNot { constraints.emptyOnly && store.data.containsKey(it) } + "configuration"
        val dynamicTypes = constraints.providerConstraints?.dynamicSuggestionTypes
        val downloadStart = System.nanoTime()
        val records = store.service.makeClient("quicksuggest").apply { sync() }.getRecords().orEmpty()
        val downloadTimes = listOf(LabeledTimingSample("quicksuggest", micros(downloadStart)))
        check(store.writes, start)
        val ingestionTimes = types.distinct().map { type ->
            val ingestStart = System.nanoTime()
            val entries = records.map { it.fields }.filter { it.optString("type") == type }.flatMap { fields ->
                when (type) {
                    "amp", "wikipedia" -> fields.list("suggestions")
                    "geonames" -> fields.list("geonames")
                    "dynamic" -> fields.list("suggestions").map { it.put("suggestion_type", fields.getString("suggestion_type")) }
                        .filter { dynamicTypes == null || it.getString("suggestion_type") in dynamicTypes }
                    else -> listOf(fields)
                }
            }
            check(store.writes, start)
            store.data[type] = entries
            LabeledTimingSample("ingest-$type", micros(ingestStart))
        }
        return SuggestIngestionMetrics(ingestionTimes, downloadTimes)
    }

    private fun geonameType(text: String?): GeonameType = when {
        text == "country" -> GeonameType.Country
        text == "city" -> GeonameType.City
        text == "admin" -> GeonameType.AdminDivisionOther
        text != null && text.startsWith("admin") -> GeonameType.AdminDivision(text.removePrefix("admin").toUByte())
        else -> GeonameType.Other
    }

    private fun geoname(json: JSONObject): Geoname {
        val admin = json.optJSONObject("admin")
        return Geoname(
            json.getLong("id"),
            geonameType(json.string("type")),
            json.getString("name"),
            json.optString("country"),
            json.optString("feature_class"),
            json.optString("feature_code"),
            admin?.keys()?.asSequence()?.associate { it.toUByte() to admin.getString(it) }.orEmpty(),
            json.optLong("population").toULong(),
            json.optString("latitude"),
            json.optString("longitude"),
        )
    }

    private fun alternates(json: JSONObject) =
        AlternateNames(json.getString("name"), json.string("localized"), json.string("abbreviation"))

    // Whether a place lies in every one of the given places.
    private fun within(place: Geoname, filter: List<Geoname>?) = filter.orEmpty().all { outer ->
        place.countryCode == outer.countryCode &&
            (outer.geonameType as? GeonameType.AdminDivision)?.let {
                place.adminDivisionCodes[it.level] == outer.adminDivisionCodes[it.level]
            } ?: true
    }

    private fun geonames(store: Store, query: String, matchNamePrefix: Boolean, filter: List<Geoname>?): List<GeonameMatch> {
        val q = query.trim().lowercase()
        return store.data["geonames"].orEmpty().mapNotNull { json ->
            val place = geoname(json)
            val name = place.name.lowercase()
            val match = when {
                name == q -> GeonameMatch(place, GeonameMatchType.NAME, false)
                json.string("abbreviation")?.lowercase() == q -> GeonameMatch(place, GeonameMatchType.ABBREVIATION, false)
                json.string("airport")?.lowercase() == q -> GeonameMatch(place, GeonameMatchType.AIRPORT_CODE, false)
                matchNamePrefix && q.isNotEmpty() && name.startsWith(q) -> GeonameMatch(place, GeonameMatchType.NAME, true)
                else -> null
            }
            match?.takeIf { within(place, filter) }
        }
    }

    private fun dismissalKey(suggestion: Suggestion) = when (suggestion) {
        is Suggestion.Amp -> suggestion.url
        is Suggestion.Wikipedia -> suggestion.url
        is Suggestion.Weather -> "weather"
        is Suggestion.Dynamic -> suggestion.dismissalKey ?: suggestion.suggestionType
    }

    private fun amp(json: JSONObject, q: String, strategy: AmpMatchingStrategy?): Suggestion.Amp? {
        val title = json.getString("title")
        var fts: FtsMatchInfo? = null
        val keyword = when (strategy) {
            AmpMatchingStrategy.FULL_KEYWORD -> json.keywords().firstOrNull { it == q }
            AmpMatchingStrategy.TITLE -> {
                val words = q.split(' ').filter { it.isNotEmpty() }
                val titleWords = title.lowercase().split(' ')
                val exact = words.isNotEmpty() && words.all { it in titleWords }
                val prefixed = words.isNotEmpty() && words.all { w -> titleWords.any { it.startsWith(w) } }
                if (prefixed) fts = FtsMatchInfo(prefix = !exact, stemming = false)
                if (prefixed) title.lowercase() else null
            }
            else -> json.keywords().firstOrNull { q.isNotEmpty() && it.startsWith(q) }
        } ?: return null
        return Suggestion.Amp(
            title, json.getString("url"), keyword, json.optString("advertiser"), json.optString("iab_category"),
            json.string("icon"), json.optLong("block_id"), json.optDouble("score", 0.0), fts,
        )
    }

    private fun weather(store: Store, q: String): Suggestion.Weather? {
        val config = store.data["weather"]?.firstOrNull() ?: return null
        if (q.length < config.optInt("min_keyword_length")) {
            return null
        }
        val keyword = config.keywords().firstOrNull { q == it || q.startsWith("$it ") } ?: return null
        val place = q.removePrefix(keyword).trim()
        val city = if (place.isEmpty()) {
            null
        } else {
            geonames(store, place, false, null).firstOrNull { it.geoname.geonameType == GeonameType.City }?.geoname
                ?: return null
        }
        return Suggestion.Weather(city, config.optDouble("score", 0.0))
    }

    private fun query(store: Store, query: SuggestionQuery, times: MutableList<LabeledTimingSample>?): List<Suggestion> {
        val start = store.reads.get()
        val q = query.keyword.trim().lowercase()
        val constraints = query.providerConstraints
        val found = query.providers.flatMap { provider ->
            val providerStart = System.nanoTime()
            val matches: List<Suggestion> = when (provider) {
                SuggestionProvider.AMP -> store.data["amp"].orEmpty().mapNotNull { amp(it, q, constraints?.ampAlternativeMatching) }
                SuggestionProvider.WIKIPEDIA -> store.data["wikipedia"].orEmpty().mapNotNull { json ->
                    json.keywords().firstOrNull { q.isNotEmpty() && it.startsWith(q) }?.let {
                        Suggestion.Wikipedia(json.getString("title"), json.getString("url"), it, json.string("icon"))
                    }
                }
                SuggestionProvider.WEATHER -> listOfNotNull(weather(store, q))
                SuggestionProvider.DYNAMIC -> store.data["dynamic"].orEmpty()
                    .filter { json -> constraints?.dynamicSuggestionTypes?.contains(json.getString("suggestion_type")) ?: true }
                    .filter { q in it.keywords() }
                    .map {
                        Suggestion.Dynamic(
                            it.getString("suggestion_type"), it.optJSONObject("data")?.toString(),
                            it.string("dismissal_key"), it.optDouble("score", 0.0),
                        )
                    }
            }
            check(store.reads, start)
            times?.add(LabeledTimingSample(provider.name.lowercase(), micros(providerStart)))
            matches.filterNot { dismissalKey(it) in store.dismissed }.sortedByDescending { score(it) }
        }
        return query.limit?.let { found.take(it) } ?: found
    }

    private fun score(suggestion: Suggestion) = when (suggestion) {
        is Suggestion.Amp -> suggestion.score
        is Suggestion.Weather -> suggestion.score
        is Suggestion.Dynamic -> suggestion.score
        is Suggestion.Wikipedia -> 0.0
    }

    fun uniffi_ptr_suggest_fn_constructor_suggeststore_new(buf: Pointer) = call(buf) { c ->
        FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        val service = FfiConverterTypeRemoteSettingsService.lift(UniffiFfiSerializerLong.read(c))
        val handle = newHandle(Store(service))
        return@call { out: UniffiBufferCursor -> UniffiFfiSerializerLong.write(out, handle) }
    }

    fun uniffi_ptr_suggest_fn_clone_suggeststore(buf: Pointer) = clone(buf)

    fun uniffi_ptr_suggest_fn_free_suggeststore(buf: Pointer) = free(buf)

    fun uniffi_ptr_suggest_fn_clone_suggeststorebuilder(buf: Pointer) = clone(buf)

    fun uniffi_ptr_suggest_fn_free_suggeststorebuilder(buf: Pointer) = free(buf)

    fun uniffi_ptr_suggest_fn_method_suggeststore_ingest(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        val constraints = FfiConverterTypeSuggestIngestionConstraints.lift(UniffiFfiSerializerRustBuffer.read(c))
        rb(FfiConverterTypeSuggestIngestionMetrics.lower(ingest(store, constraints)))
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_query(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        rb(FfiConverterSequenceTypeSuggestion.lower(query(store, FfiConverterTypeSuggestionQuery.lift(UniffiFfiSerializerRustBuffer.read(c)), null)))
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_query_with_metrics(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        val times = mutableListOf<LabeledTimingSample>()
        val suggestions = query(store, FfiConverterTypeSuggestionQuery.lift(UniffiFfiSerializerRustBuffer.read(c)), times)
        rb(FfiConverterTypeQueryWithMetricsResult.lower(QueryWithMetricsResult(suggestions, times)))
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_dismiss_by_key(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        store.dismissed.add(FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c)))
        none
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_dismiss_suggestion(buf: Pointer) =
        uniffi_ptr_suggest_fn_method_suggeststore_dismiss_by_key(buf)

    fun uniffi_ptr_suggest_fn_method_suggeststore_dismiss_by_suggestion(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        store.dismissed.add(dismissalKey(FfiConverterTypeSuggestion.lift(UniffiFfiSerializerRustBuffer.read(c))))
        none
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_is_dismissed_by_key(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        byte(FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c)) in store.dismissed)
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_is_dismissed_by_suggestion(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        byte(dismissalKey(FfiConverterTypeSuggestion.lift(UniffiFfiSerializerRustBuffer.read(c))) in store.dismissed)
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_any_dismissed_suggestions(buf: Pointer) = call(buf) { c ->
        byte(receiver(c).dismissed.isNotEmpty())
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_clear_dismissed_suggestions(buf: Pointer) = call(buf) { c ->
        receiver(c).dismissed.clear()
        none
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_clear(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        store.data.clear()
        store.dismissed.clear()
        none
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_interrupt(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        val kind = FfiConverterOptionalTypeInterruptKind.lift(UniffiFfiSerializerRustBuffer.read(c)) ?: InterruptKind.READ
        if (kind != InterruptKind.WRITE) store.reads.incrementAndGet()
        if (kind != InterruptKind.READ) store.writes.incrementAndGet()
        none
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_fetch_geonames(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        val query = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        val matchNamePrefix = FfiConverterBoolean.lift(UniffiFfiSerializerByte.read(c))
        val filter = FfiConverterOptionalSequenceTypeGeoname.lift(UniffiFfiSerializerRustBuffer.read(c))
        rb(FfiConverterSequenceTypeGeonameMatch.lower(geonames(store, query, matchNamePrefix, filter)))
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_fetch_geoname_alternates(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        val place = FfiConverterTypeGeoname.lift(UniffiFfiSerializerRustBuffer.read(c))
        val stored = store.data["geonames"].orEmpty()
        val own = stored.firstOrNull { it.getLong("id") == place.geonameId }
            ?: throw SuggestApiException.Other("unknown geoname ${place.geonameId}")
        val country = stored.firstOrNull { it.string("type") == "country" && it.optString("country") == place.countryCode }
        val divisions = place.adminDivisionCodes.mapNotNull { (level, code) ->
            stored.firstOrNull {
                it.string("type") == "admin$level" && it.optString("country") == place.countryCode &&
                    it.optJSONObject("admin")?.string(level.toString()) == code
            }?.let { level to alternates(it) }
        }.toMap()
        rb(FfiConverterTypeGeonameAlternates.lower(GeonameAlternates(alternates(own), country?.let { alternates(it) }, divisions)))
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_fetch_global_config(buf: Pointer) = call(buf) { c ->
        val config = receiver(c).data["configuration"]?.firstOrNull()
        rb(FfiConverterTypeSuggestGlobalConfig.lower(SuggestGlobalConfig(config?.optInt("show_less_frequently_cap") ?: 0)))
    }

    fun uniffi_ptr_suggest_fn_method_suggeststore_fetch_provider_config(buf: Pointer) = call(buf) { c ->
        val store = receiver(c)
        val provider = FfiConverterTypeSuggestionProvider.lift(UniffiFfiSerializerRustBuffer.read(c))
        val weather = store.data["weather"]?.firstOrNull()?.takeIf { provider == SuggestionProvider.WEATHER }
        val config = weather?.let { SuggestProviderConfig.Weather(it.optDouble("score", 0.0), it.optInt("min_keyword_length")) }
        rb(FfiConverterOptionalTypeSuggestProviderConfig.lower(config))
    }
}
