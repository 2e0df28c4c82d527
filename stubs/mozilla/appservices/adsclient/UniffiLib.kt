// Stand-in for the native ads client behind the bindings' UniffiLib calls. No ads server is
// reached: a client built for a `file:` custom environment URL reads its inventory from that JSON
// file, {"placements": {placementId: [ad, ...]}}, where an ad is {"kind": "image" | "spoc" | "tile",
// "blockKey", "format", "imageUrl", "url", "altText", "title", "excerpt", "sponsor", "name",
// "categories": [IAB category ids], "callbacks": {"click", "impression", "report"}}. Any other
// environment is unreachable. Answers are cached in the cache config's file; clicks, impressions
// and reports are accepted for the callback URLs of ads served, and kept in a log.
package mozilla.appservices.adsclient

import com.sun.jna.Memory
import com.sun.jna.Pointer
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object UniffiLib {
    val CLEANER: UniffiCleaner = UniffiCleaner.create()

    private class Builder {
        var environment: MozAdsEnvironment = MozAdsEnvironment.Prod
        var cache: MozAdsCacheConfig? = null
        var telemetry: Long? = null
    }

    private class Client(val environment: MozAdsEnvironment, var cache: MozAdsCacheConfig?, val telemetry: Long?) {
        val served: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val log = mutableListOf<String>()
    }

    // The telemetry vtable: free, clone, then the five record functions in MozAdsTelemetry's order.
    private var vtable: List<UniffiCallbackFunction> = emptyList()

    init {
        uniffiCallbackInterfaceMozAdsTelemetry.register(this)
    }

    private val objects = ConcurrentHashMap<Long, Any>()
    private val lastHandle = AtomicLong(0L)

    private fun newHandle(obj: Any): Long = lastHandle.addAndGet(2L).also { objects[it] = obj }

    @Suppress("UNCHECKED_CAST")
    private fun <T> receiver(c: UniffiBufferCursor): T = objects.remove(UniffiFfiSerializerLong.read(c)) as T

    private fun clone(buf: Pointer) {
        val obj = objects.getValue(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
        UniffiFfiSerializerHandle.write(UniffiBufferCursor(buf), newHandle(obj))
    }

    private fun free(buf: Pointer) {
        objects.remove(UniffiFfiSerializerHandle.read(UniffiBufferCursor(buf)))
    }

    private val none: (UniffiBufferCursor) -> Unit = {}

    private fun rb(value: RustBuffer) = { c: UniffiBufferCursor -> UniffiFfiSerializerRustBuffer.write(c, value) }

    private fun long(value: Long) = { c: UniffiBufferCursor -> UniffiFfiSerializerLong.write(c, value) }

    private inline fun call(buf: Pointer, block: (UniffiBufferCursor) -> (UniffiBufferCursor) -> Unit) {
        val writer = try {
            block(UniffiBufferCursor(buf))
        } catch (e: MozAdsClientApiException) {
            val status = UniffiRustCallStatus(1, FfiConverterTypeMozAdsClientApiError.lower(e))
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

    // Calls the app's telemetry object through the vtable; its failures do not fail the ads call.
    private fun record(telemetry: Long?, index: Int, vararg args: String) {
        val handle = telemetry ?: return
        val frame = Memory(maxOf(8L + UniffiFfiSerializerRustBuffer.size() * args.size, UniffiFfiSerializerUniffiRustCallStatus.size()))
        val cursor = UniffiBufferCursor(frame)
        UniffiFfiSerializerHandle.write(cursor, handle)
        args.forEach { UniffiFfiSerializerRustBuffer.write(cursor, FfiConverterString.lower(it)) }
        vtable[index].callback(frame)
        val status = UniffiFfiSerializerUniffiRustCallStatus.read(UniffiBufferCursor(frame))
        if (!status.isSuccess()) {
            RustBuffer.free(status.errorBuf)
        }
    }

    private fun buildCacheError(client: Client, label: String) = record(client.telemetry, 2, label, "build")

    private fun clientError(client: Client, label: String, op: String) = record(client.telemetry, 3, label, op)

    private fun operation(client: Client, op: String) = record(client.telemetry, 4, op)

    private fun deserializationError(client: Client, label: String, op: String) = record(client.telemetry, 5, label, op)

    private fun cacheOutcome(client: Client, label: String, op: String) = record(client.telemetry, 6, label, op)

    /**
     * No request goes to any server in this stub, unlike the real ads client, which fetches its
     * ads over the network. Only a Custom environment whose URL starts with file: and names an
     * existing file gives an inventory: its text is returned as it stands. Prod, Staging or any
     * other URL records an unreachable client error on the telemetry object and fails the call
     * with Other.
     */
    private fun fetch(client: Client, op: String): String {
        val url = (client.environment as? MozAdsEnvironment.Custom)?.v1?.takeIf { it.startsWith("file:") }
        val file = url?.let { File(URI(it)) }?.takeIf { it.isFile }
        if (file == null) {
            clientError(client, "unreachable", op)
            throw MozAdsClientApiException.Other("ads server unreachable: ${client.environment}")
        }
        return file.readText()
    }

    // The inventory, from the cache when the policy allows and it is fresh enough.
    private fun inventory(client: Client, options: MozAdsRequestOptions?, op: String): JSONObject {
        val cacheFile = client.cache?.let { File(it.dbPath) }
        val ttlMillis = (client.cache?.defaultTtlSeconds?.toLong() ?: 0L) * 1000L
        val fresh = cacheFile != null && cacheFile.isFile &&
            System.currentTimeMillis() - cacheFile.lastModified() <= ttlMillis
        val text = if (fresh && options?.cachePolicy != MozAdsCachePolicy.NETWORK_FIRST) {
            cacheOutcome(client, "hit", op)
            cacheFile!!.readText()
        } else {
            fetch(client, op).also {
                if (cacheFile != null) {
                    cacheOutcome(client, "miss", op)
                    cacheFile.writeText(it)
                }
            }
        }
        return try {
            JSONObject(text)
        } catch (e: JSONException) {
            deserializationError(client, "invalid_json", op)
            throw MozAdsClientApiException.Other(e.message ?: "invalid inventory")
        }
    }

    private fun ads(inventory: JSONObject, placementId: String, content: MozAdsIabContent?, kinds: Set<String>): List<JSONObject> {
        val list = inventory.optJSONObject("placements")?.optJSONArray(placementId) ?: return emptyList()
        return List(list.length()) { list.getJSONObject(it) }.filter { ad ->
            val categories = ad.optJSONArray("categories")?.let { a -> List(a.length()) { a.getString(it) } }
            ad.optString("kind") in kinds &&
                (content == null || categories == null || categories.any { it in content.categoryIds })
        }
    }

    private fun callbacks(client: Client, ad: JSONObject): MozAdsCallbacks {
        val json = ad.getJSONObject("callbacks")
        val report = if (json.isNull("report")) null else json.optString("report", null)
        return MozAdsCallbacks(json.getString("click"), json.getString("impression"), report).also {
            client.served.addAll(listOfNotNull(it.click, it.impression, it.report))
        }
    }

    private fun image(client: Client, ad: JSONObject) = MozAdsImage(
        ad.optString("altText", null), ad.getString("blockKey"), callbacks(client, ad), ad.optString("format"),
        ad.getString("imageUrl"), ad.getString("url"),
    )

    private fun spoc(client: Client, ad: JSONObject) = MozAdsSpoc(
        ad.getString("blockKey"), callbacks(client, ad), ad.optString("excerpt"), ad.optString("format"),
        ad.getString("imageUrl"), ad.optString("sponsor"), ad.getString("title"), ad.getString("url"),
    )

    private fun tile(client: Client, ad: JSONObject) = MozAdsTile(
        ad.getString("blockKey"), callbacks(client, ad), ad.optString("format"), ad.getString("imageUrl"),
        ad.getString("name"), ad.getString("url"),
    )

    private fun callback(client: Client, url: String, op: String, entry: String = url) {
        operation(client, op)
        if (url !in client.served) {
            clientError(client, "unknown_callback", op)
            throw MozAdsClientApiException.Other("no ad served with callback $url")
        }
        synchronized(client.log) { client.log.add(entry) }
    }

    private fun requests(c: UniffiBufferCursor) = FfiConverterSequenceTypeMozAdsPlacementRequest.lift(UniffiFfiSerializerRustBuffer.read(c))

    private fun countedRequests(c: UniffiBufferCursor) =
        FfiConverterSequenceTypeMozAdsPlacementRequestWithCount.lift(UniffiFfiSerializerRustBuffer.read(c))

    private fun options(c: UniffiBufferCursor) = FfiConverterOptionalTypeMozAdsRequestOptions.lift(UniffiFfiSerializerRustBuffer.read(c))

    private fun callbackOptions(c: UniffiBufferCursor) =
        FfiConverterOptionalTypeMozAdsCallbackOptions.lift(UniffiFfiSerializerRustBuffer.read(c))

    fun uniffi_ptr_ads_client_fn_init_callback_vtable_mozadstelemetry(buf: Pointer) {
        val cursor = UniffiBufferCursor(buf)
        vtable = List(7) { UniffiFfiSerializerCallback.read(cursor) }
    }

    fun uniffi_ptr_ads_client_fn_constructor_mozadsclientbuilder_new(buf: Pointer) = call(buf) { long(newHandle(Builder())) }

    fun uniffi_ptr_ads_client_fn_clone_mozadsclientbuilder(buf: Pointer) = clone(buf)

    fun uniffi_ptr_ads_client_fn_free_mozadsclientbuilder(buf: Pointer) = free(buf)

    fun uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_environment(buf: Pointer) = call(buf) { c ->
        val builder = receiver<Builder>(c)
        builder.environment = FfiConverterTypeMozAdsEnvironment.lift(UniffiFfiSerializerRustBuffer.read(c))
        long(newHandle(builder))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_cache_config(buf: Pointer) = call(buf) { c ->
        val builder = receiver<Builder>(c)
        builder.cache = FfiConverterTypeMozAdsCacheConfig.lift(UniffiFfiSerializerRustBuffer.read(c))
        long(newHandle(builder))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_telemetry(buf: Pointer) = call(buf) { c ->
        val builder = receiver<Builder>(c)
        builder.telemetry = UniffiFfiSerializerLong.read(c)
        long(newHandle(builder))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclientbuilder_build(buf: Pointer) = call(buf) { c ->
        val builder = receiver<Builder>(c)
        val client = Client(builder.environment, builder.cache, builder.telemetry)
        if (client.cache?.let { File(it.dbPath).absoluteFile.parentFile.isDirectory } == false) {
            buildCacheError(client, "invalid_path")
            client.cache = null
        }
        long(newHandle(client))
    }

    fun uniffi_ptr_ads_client_fn_clone_mozadsclient(buf: Pointer) = clone(buf)

    fun uniffi_ptr_ads_client_fn_free_mozadsclient(buf: Pointer) = free(buf)

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_request_image_ads(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val requests = requests(c)
        val inventory = inventory(client, options(c), "request_image_ads").also { operation(client, "request_image_ads") }
        val answer = requests.mapNotNull { r ->
            ads(inventory, r.placementId, r.iabContent, setOf("image")).firstOrNull()?.let { r.placementId to image(client, it) }
        }.toMap()
        rb(FfiConverterMapStringTypeMozAdsImage.lower(answer))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_request_tile_ads(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val requests = requests(c)
        val inventory = inventory(client, options(c), "request_tile_ads").also { operation(client, "request_tile_ads") }
        val answer = requests.mapNotNull { r ->
            ads(inventory, r.placementId, r.iabContent, setOf("tile")).firstOrNull()?.let { r.placementId to tile(client, it) }
        }.toMap()
        rb(FfiConverterMapStringTypeMozAdsTile.lower(answer))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_request_spoc_ads(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val requests = countedRequests(c)
        val inventory = inventory(client, options(c), "request_spoc_ads").also { operation(client, "request_spoc_ads") }
        val answer = requests.associate { r ->
            r.placementId to ads(inventory, r.placementId, r.iabContent, setOf("spoc")).take(r.count.toInt()).map { spoc(client, it) }
        }
        rb(FfiConverterMapStringSequenceTypeMozAdsSpoc.lower(answer))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_request_spoc_or_image_ads(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val requests = countedRequests(c)
        val op = "request_spoc_or_image_ads"
        val inventory = inventory(client, options(c), op).also { operation(client, op) }
        val answer = requests.associate { r ->
            r.placementId to ads(inventory, r.placementId, r.iabContent, setOf("image", "spoc")).take(r.count.toInt()).map {
                if (it.getString("kind") == "image") MozAdsImageOrSpoc.Image(image(client, it)) else MozAdsImageOrSpoc.Spoc(spoc(client, it))
            }
        }
        rb(FfiConverterMapStringSequenceTypeMozAdsImageOrSpoc.lower(answer))
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_record_click(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val url = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        callbackOptions(c)
        callback(client, url, "record_click")
        none
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_record_impression(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val url = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        callbackOptions(c)
        callback(client, url, "record_impression")
        none
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_report_ad(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        val url = FfiConverterString.lift(UniffiFfiSerializerRustBuffer.read(c))
        val reason = FfiConverterTypeMozAdsReportReason.lift(UniffiFfiSerializerRustBuffer.read(c))
        callbackOptions(c)
        callback(client, url, "report_ad", "$url reason=${reason.name.lowercase()}")
        none
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_clear_cache(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        operation(client, "clear_cache")
        client.cache?.let { File(it.dbPath).delete() }
        none
    }

    fun uniffi_ptr_ads_client_fn_method_mozadsclient_shutdown(buf: Pointer) = call(buf) { c ->
        val client = receiver<Client>(c)
        client.served.clear()
        none
    }
}
