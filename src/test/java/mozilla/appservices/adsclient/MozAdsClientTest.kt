/*
 * Exercises the ads client against a local JSON inventory file reached through a custom
 * environment, checking which ads each placement returns and the exact sequence of telemetry
 * events. The telemetry stub appends one string per call to events. Each assertion on events
 * therefore also pins the order in which the client reports cache outcomes, operations and errors.
 * JUnit builds a new instance for each test, so events starts empty in each.
 */
package mozilla.appservices.adsclient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class MozAdsClientTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val events = mutableListOf<String>()
    private val telemetry = object : MozAdsTelemetry {
        override fun recordBuildCacheError(errorLabel: String, operation: String) { events.add("cache-error $errorLabel") }
        override fun recordClientError(errorLabel: String, operation: String) { events.add("error $errorLabel $operation") }
        override fun recordClientOperationTotal(operation: String) { events.add(operation) }
        override fun recordDeserializationError(errorLabel: String, operation: String) { events.add("bad $errorLabel") }
        override fun recordHttpCacheOutcome(cacheableLabel: String, operation: String) { events.add("cache $cacheableLabel") }
    }

    /**
     * Builds one ad as JSON. categories, when given, must end with a comma, because it is spliced
     * in just before callbacks.
     */
    private fun ad(kind: String, key: String, categories: String = "") =
        """{"kind": "$kind", "blockKey": "$key", "format": "f", "imageUrl": "https://img.example/$key", "url": "https://ad.example/$key",
            "title": "T $key", "name": "N $key", "sponsor": "S", $categories
            "callbacks": {"click": "https://cb.example/click/$key", "impression": "https://cb.example/imp/$key",
                          "report": "https://cb.example/report/$key"}}"""

    /**
     * Each call rewrites inventory.json in the temporary folder and points the client at its file
     * URI; the cache path defaults to ads.db beside it.
     */
    private fun client(inventory: String, cachePath: String = folder.root.resolve("ads.db").path): MozAdsClient {
        val file = folder.root.resolve("inventory.json").apply { writeText(inventory) }
        return MozAdsClientBuilder()
            .environment(MozAdsEnvironment.Custom(file.toURI().toString()))
            .cacheConfig(MozAdsCacheConfig(cachePath, 300u))
            .telemetry(telemetry)
            .build()
    }

    @Test
    fun `requests placements, records callbacks of served ads and reports to telemetry`() {
        val client = client(
            """{"placements": {
                "tile": [${ad("tile", "t1")}],
                "rect": [${ad("image", "i1")}],
                "stories": [${ad("spoc", "s1", "\"categories\": [\"52\"],")}, ${ad("spoc", "s2")}, ${ad("image", "i2")}]}}""",
        )
        assertEquals("https://img.example/i1", client.requestImageAds(listOf(MozAdsPlacementRequest(null, "rect")))["rect"]!!.imageUrl)
        // The request also names an unknown placement, none; single() passes only if that
        // placement yields no entry.
        assertEquals("N t1", client.requestTileAds(listOf(MozAdsPlacementRequest(null, "tile"), MozAdsPlacementRequest(null, "none")))
            .values.single().name)
        val content = MozAdsIabContent(listOf("7"), MozAdsIabContentTaxonomy.IAB3_0)
        // Two ads are asked for, yet only s2 is expected: s1 carries a category and i2 is an
        // image.
        assertEquals(listOf("s2"), client.requestSpocAds(listOf(MozAdsPlacementRequestWithCount(2u, content, "stories")))
            .getValue("stories").map { it.blockKey })
        val mixed = client.requestSpocOrImageAds(listOf(MozAdsPlacementRequestWithCount(3u, null, "stories"))).getValue("stories")
        // The third entry of stories is i2, expected back as an image among the spocs.
        assertTrue(mixed[2] is MozAdsImageOrSpoc.Image)

        client.recordClick("https://cb.example/click/s1")
        client.recordImpression("https://cb.example/imp/i1")
        client.reportAd("https://cb.example/report/t1", MozAdsReportReason.NOT_INTERESTED)
        client.clearCache()
        client.requestImageAds(listOf(MozAdsPlacementRequest(null, "rect")), MozAdsRequestOptions(MozAdsCachePolicy.CACHE_FIRST))
        // The first request misses the cache and later ones hit it. Record and report calls log
        // only their name. After clearCache, a CACHE_FIRST request misses again.
        assertEquals(
            listOf(
                "cache miss", "request_image_ads", "cache hit", "request_tile_ads", "cache hit", "request_spoc_ads",
                "cache hit", "request_spoc_or_image_ads", "record_click", "record_impression", "report_ad", "clear_cache",
                "cache miss", "request_image_ads",
            ),
            events,
        )
    }

    @Test
    fun `unreachable server, unknown callbacks, bad inventory and a bad cache path are errors`() {
        // Built with only telemetry; its requests are expected to fail and to be logged as
        // unreachable.
        val offline = MozAdsClientBuilder().telemetry(telemetry).build()
        assertTrue(runCatching { offline.requestTileAds(listOf(MozAdsPlacementRequest(null, "tile"))) }.exceptionOrNull()
            is MozAdsClientApiException.Other)
        // recordClick logs its operation before failing on a callback URL the client never served.
        assertTrue(runCatching { offline.recordClick("https://cb.example/click/x") }.exceptionOrNull() is MozAdsClientApiException.Other)

        // Both the cache path, which sits in a folder that does not exist, and the inventory are
        // invalid. events expects a cache error and then a JSON error, with no operation entry.
        val broken = client("{placements", cachePath = folder.root.resolve("missing/ads.db").path)
        assertTrue(runCatching { broken.requestImageAds(listOf(MozAdsPlacementRequest(null, "rect"))) }.exceptionOrNull()
            is MozAdsClientApiException.Other)
        assertEquals(
            listOf(
                "error unreachable request_tile_ads", "record_click", "error unknown_callback record_click",
                "cache-error invalid_path", "bad invalid_json",
            ),
            events,
        )
    }
}
