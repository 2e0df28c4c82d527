// Stand-in for the native search engine selector behind the bindings' UniffiLib calls. It keeps
// the JSON configuration it is given (or reads it from a remote settings collection) and filters
// its engines with the user's environment. The configuration is a JSON object:
//   "engines": [{"identifier", "name", "classification", "aliases", "charset", "partnerCode",
//                "telemetrySuffix" (or, for V3, "partner": {key: {"code", "telemetrySuffix"}}),
//                "optional", "deprecated", "orderHint", "clickUrl", "isNewUntil",
//                "urls": {"search" | "suggestions" | "trending" | "searchForm" | "visualSearch":
//                         {"base", "method", "params": [{"name", "value"}], "searchTermParamName",
//                          "displayNameMap": {locale: name}}},
//                "environment": {...}}],
//   "defaultEngine", "defaultPrivateEngine",
//   "defaults": [{"environment": {...}, "engine", "privateEngine"}]
// An environment lists what it allows ("locales", "regions", "channels", "applications",
// "deviceTypes", "distributions"), what it excludes ("excludedLocales", "excludedRegions") and an
// "experiment"; what it leaves out matches everything. Overrides are {"overrides": [{"identifier",
// fields to replace}]}. Records of the collection "search-config" (V3: "search-config-v3") are
// engines where they hold an "identifier", and top-level keys otherwise.
package mozilla.appservices.search

import com.sun.jna.Pointer
import mozilla.appservices.remotesettings.FfiConverterTypeRemoteSettingsService
import mozilla.appservices.remotesettings.RemoteSettingsService
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds search engine selectors in a handle table, and each exported function reads its arguments
 * from the shared buffer, after which `call` writes a status and then the result back into that
 * same buffer. Filtering takes the remote collection when a service is kept and the JSON set
 * earlier otherwise; with neither, it fails. It then keeps the engines whose environment matches,
 * merges overrides by identifier and sorts by descending `orderHint`, then by name. A default or
 * private default that names no kept engine becomes null.
 */
object UniffiLib {
    val CLEANER: UniffiCleaner = UniffiCleaner.create()

    private class Selector {
        var config: JSONObject? = null
        var configV3: JSONObject? = null
        var overrides: JSONObject? = null
        var service: RemoteSettingsService? = null
        var serviceV3: RemoteSettingsService? = null
    }

    /** The environment as the configuration's lists write it. */
    private class Env(
        val locale: String,
        val region: String,
        val channel: String,
        val distribution: String,
        val experiment: String,
        val application: String,
        val device: String,
    )

    private val objects = ConcurrentHashMap<Long, Any>()
    private val lastHandle = AtomicLong(0L)

    private fun newHandle(obj: Any): Long = lastHandle.addAndGet(2L).also { objects[it] = obj }

    private fun receiver(c: UniffiBufferCursor) = objects.remove(UniffiFfiSerializerLong.read(c)) as Selector

    private val none: (UniffiBufferCursor) -> Unit = {}

    private fun rb(value: RustBuffer) = { c: UniffiBufferCursor -> UniffiFfiSerializerRustBuffer.write(c, value) }

    private inline fun call(buf: Pointer, block: (UniffiBufferCursor) -> (UniffiBufferCursor) -> Unit) {
        val writer = try {
            try {
                block(UniffiBufferCursor(buf))
            } catch (e: JSONException) {
                throw SearchApiException.Other(e.message ?: "invalid JSON")
            }
        } catch (e: SearchApiException) {
            val status = UniffiRustCallStatus(1, FfiConverterTypeSearchApiError.lower(e))
            UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(buf), status)
            return
        } catch (e: RuntimeException) {
            // An unexpected failure is reported as a panic, with its message.
            val status = UniffiRustCallStatus(2, FfiConverterString.lower(e.toString()) as RustBuffer.ByValue)
            UniffiFfiSerializerUniffiRustCallStatus.write(UniffiBufferCursor(buf), status)
            return
        }
        val out = UniffiBufferCursor(buf)
        UniffiFfiSerializerUniffiRustCallStatus.write(out, UniffiRustCallStatus())
        writer(out)
    }

    private fun jsonName(constant: Enum<*>) = constant.name.lowercase().replace('_', '-')

    private inline fun <reified E : Enum<E>> constant(text: String?, default: E): E =
        if (text == null) {
            default
        } else {
            enumValues<E>().firstOrNull { jsonName(it) == text.lowercase() }
                ?: throw SearchApiException.Other("unknown value: $text")
        }

    private fun JSONObject.string(key: String): String? = if (isNull(key)) null else getString(key)

    private fun JSONArray?.strings(): List<String>? = this?.let { a -> List(a.length()) { a.getString(it) } }

    private fun matches(environment: JSONObject?, env: Env): Boolean {
        if (environment == null) {
            return true
        }
        fun listed(key: String, value: String) = environment.optJSONArray(key).strings()?.any { it.equals(value, true) }
        return listed("locales", env.locale) ?: true &&
            listed("regions", env.region) ?: true &&
            !(listed("excludedLocales", env.locale) ?: false) &&
            !(listed("excludedRegions", env.region) ?: false) &&
            listed("channels", env.channel) ?: true &&
            listed("applications", env.application) ?: true &&
            listed("deviceTypes", env.device) ?: true &&
            listed("distributions", env.distribution) ?: true &&
            (environment.string("experiment")?.let { it == env.experiment } ?: true)
    }

    private fun remoteConfig(service: RemoteSettingsService, collection: String): JSONObject {
        val config = JSONObject()
        val engines = JSONArray()
        service.makeClient(collection).getRecords(true).orEmpty().forEach { record ->
            if (record.fields.has("identifier")) {
                engines.put(record.fields)
            } else {
                record.fields.keys().forEach { config.put(it, record.fields.get(it)) }
            }
        }
        return config.put("engines", engines)
    }

    private class Selection(val engines: List<JSONObject>, val default: String?, val privateDefault: String?)

    // The engines that match, with the overrides applied, in order of their hint, then name.
    private fun select(config: JSONObject, overrides: JSONObject?, env: Env): Selection {
        val all = config.getJSONArray("engines")
        val byOverride = overrides?.optJSONArray("overrides")?.let { a ->
            List(a.length()) { a.getJSONObject(it) }.associateBy { it.getString("identifier") }
        }.orEmpty()
        val engines = List(all.length()) { all.getJSONObject(it) }
            .filter { matches(it.optJSONObject("environment"), env) }
            .map { engine ->
                val merged = JSONObject(engine.toString())
                byOverride[engine.getString("identifier")]?.let { o -> o.keys().forEach { merged.put(it, o.get(it)) } }
                merged
            }
            .sortedWith(compareByDescending<JSONObject> { it.optInt("orderHint", -1) }.thenBy { it.getString("name") })
        val ids = engines.map { it.getString("identifier") }
        val specific = config.optJSONArray("defaults")?.let { a -> List(a.length()) { a.getJSONObject(it) } }
            ?.firstOrNull { matches(it.optJSONObject("environment"), env) }
        val default = specific?.string("engine") ?: config.string("defaultEngine")
        val privateDefault = specific?.string("privateEngine") ?: config.string("defaultPrivateEngine")
        return Selection(engines, default?.takeIf { it in ids }, privateDefault?.takeIf { it in ids })
    }

    private fun url(json: JSONObject?, locale: String): SearchEngineUrl? = json?.let {
        val params = it.optJSONArray("params")?.let { a ->
            List(a.length()) { i ->
                val p = a.getJSONObject(i)
                SearchUrlParam(p.getString("name"), p.string("value"), p.string("enterpriseValue"), p.string("experimentConfig"))
            }
        }.orEmpty()
        val names = it.optJSONObject("displayNameMap")
        SearchEngineUrl(
            it.getString("base"),
            constant(it.string("method"), JsonEngineMethod.GET).name,
            params,
            it.string("searchTermParamName"),
            names?.let { n -> n.string(locale) ?: n.string("default") },
            it.string("isNewUntil"),
            it.optBoolean("excludePartnerCodeFromTelemetry"),
            it.optJSONArray("acceptedContentTypes").strings(),
        )
    }

    private fun urls(engine: JSONObject, locale: String): SearchEngineUrls {
        val urls = engine.getJSONObject("urls")
        return SearchEngineUrls(
            url(urls.getJSONObject("search"), locale)!!,
            url(urls.optJSONObject("suggestions"), locale),
            url(urls.optJSONObject("trending"), locale),
            url(urls.optJSONObject("searchForm"), locale),
            url(urls.optJSONObject("visualSearch"), locale),
        )
    }

    private fun definition(engine: JSONObject, locale: String) = SearchEngineDefinition(
        engine.optJSONArray("aliases").strings().orEmpty(),
        engine.optString("charset", "UTF-8"),
        constant(engine.string("classification"), SearchEngineClassification.UNKNOWN),
        engine.getString("identifier"),
        engine.string("isNewUntil"),
        engine.getString("name"),
        engine.optBoolean("optional"),
        engine.optString("partnerCode"),
        engine.optString("telemetrySuffix"),
        urls(engine, locale),
        if (engine.has("orderHint")) engine.getInt("orderHint").toUInt() else null,
        engine.string("clickUrl"),
    )

    private fun definitionV3(engine: JSONObject, locale: String) = SearchEngineDefinitionV3(
        engine.optJSONArray("aliases").strings().orEmpty(),
        engine.optString("charset", "UTF-8"),
        constant(engine.string("classification"), SearchEngineClassificationV3.UNKNOWN),
        engine.getString("identifier"),
        engine.string("isNewUntil"),
        engine.getString("name"),
        engine.optBoolean("optional"),
        engine.optJSONObject("partner")?.let { p ->
            p.keys().asSequence().associateWith {
                val details = p.getJSONObject(it)
                SearchEnginePartnerDetails(details.string("code"), details.string("telemetrySuffix"))
            }
        },
        urls(engine, locale),
        if (engine.has("orderHint")) engine.getInt("orderHint").toUInt() else null,
        engine.optBoolean("deprecated"),
    )

    fun uniffi_ptr_search_fn_constructor_searchengineselector_new(buf: Pointer) = call(buf) {
        val handle = newHandle(Selector())
        return@call { c: UniffiBufferCursor -> UniffiFfiSerializerLong.write(c, handle) }
    }

    fun uniffi_ptr_search_fn_clone_searchengineselector(buf: Pointer) {
        val obj = objects.getValue(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(buf), newHandle(obj))
    }

    fun uniffi_ptr_search_fn_free_searchengineselector(buf: Pointer) {
        objects.remove(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_set_search_config(buf: Pointer) = call(buf) { c ->
        receiver(c).config = JSONObject(FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c)))
        none
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_set_search_config_v3(buf: Pointer) = call(buf) { c ->
        receiver(c).configV3 = JSONObject(FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c)))
        none
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_set_config_overrides(buf: Pointer) = call(buf) { c ->
        receiver(c).overrides = JSONObject(FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c)))
        none
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_use_remote_settings_server(buf: Pointer) = call(buf) { c ->
        val selector = receiver(c)
        val service = FfiConverterTypeRemoteSettingsService.lift(UniffiFfiSerializerLong.read(c))
        selector.service = service.takeIf { FfiConverterBoolean.lift(UniffiFfiSerializerByte.read(c)) }
        none
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_use_remote_settings_server_v3(buf: Pointer) = call(buf) { c ->
        receiver(c).serviceV3 = FfiConverterTypeRemoteSettingsService.lift(UniffiFfiSerializerLong.read(c))
        none
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_filter_engine_configuration(buf: Pointer) = call(buf) { c ->
        val selector = receiver(c)
        val e = FfiConverterTypeSearchUserEnvironment.lift(UniffiFfiSerializerRustBuffer.read(c))
        val env = Env(
            e.locale, e.region, jsonName(e.updateChannel), e.distributionId, e.experiment,
            jsonName(e.appName), jsonName(e.deviceType),
        )
        val config = selector.service?.let { remoteConfig(it, "search-config") } ?: selector.config
            ?: throw SearchApiException.Other("no search configuration set")
        val selection = select(config, selector.overrides, env)
        rb(
            FfiConverterTypeRefinedSearchConfig.lower(
                RefinedSearchConfig(
                    selection.engines.map { definition(it, e.locale) },
                    selection.default,
                    selection.privateDefault,
                ),
            ),
        )
    }

    fun uniffi_ptr_search_fn_method_searchengineselector_filter_engine_configuration_v3(buf: Pointer) = call(buf) { c ->
        val selector = receiver(c)
        val e = FfiConverterTypeSearchUserEnvironmentV3.lift(UniffiFfiSerializerRustBuffer.read(c))
        val env = Env(
            e.locale, e.region, jsonName(e.updateChannel), e.distributionId, e.experiment,
            jsonName(e.appName), jsonName(e.deviceType),
        )
        val config = selector.serviceV3?.let { remoteConfig(it, "search-config-v3") } ?: selector.configV3
            ?: throw SearchApiException.Other("no search configuration set")
        val selection = select(config, selector.overrides, env)
        rb(
            FfiConverterTypeRefinedSearchConfigV3.lower(
                RefinedSearchConfigV3(
                    selection.engines.map { definitionV3(it, e.locale) },
                    selection.default,
                    selection.privateDefault,
                ),
            ),
        )
    }
}
