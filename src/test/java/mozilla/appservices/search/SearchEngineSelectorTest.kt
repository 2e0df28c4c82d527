/*
 * Feeds SearchEngineSelector a JSON engine config and checks how filterEngineConfiguration picks
 * engines and defaults for a user environment. An engine with no environment applies everywhere,
 * while regions, channels, applications and excludedRegions narrow where an engine applies. The
 * defaults list then chooses the app and private default engines by region. Overrides set after
 * the config patch the matching engines, the V3 path reads its config from a remote settings
 * collection, and a missing or bad config surfaces as SearchApiException.Other.
 */
package mozilla.appservices.search

import mozilla.appservices.remotesettings.RemoteSettingsConfig
import mozilla.appservices.remotesettings.RemoteSettingsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SearchEngineSelectorTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * web applies to every environment, local only to region de, and beta only on the beta channel
     * of the Android app outside FR; the defaults entry makes local the default and web the
     * private default for DE.
     */
    private val config = """{
        "engines": [
            {"identifier": "web", "name": "Web", "classification": "general", "aliases": ["@web"],
             "partnerCode": "p1", "orderHint": 5,
             "urls": {"search": {"base": "https://web.example/search", "searchTermParamName": "q",
                                 "params": [{"name": "src", "value": "app"}],
                                 "displayNameMap": {"default": "Web", "de": "Netz"}},
                      "suggestions": {"base": "https://web.example/suggest", "method": "POST"}}},
            {"identifier": "local", "name": "Local", "orderHint": 3, "environment": {"regions": ["de"]},
             "urls": {"search": {"base": "https://local.example/"}}},
            {"identifier": "beta", "name": "Beta",
             "environment": {"channels": ["beta"], "applications": ["firefox-android"], "excludedRegions": ["FR"]},
             "urls": {"search": {"base": "https://beta.example/"}}}
        ],
        "defaultEngine": "web",
        "defaults": [{"environment": {"regions": ["DE"]}, "engine": "local", "privateEngine": "web"}]
    }"""

    /**
     * Region, locale and channel vary between calls; the remaining fields stay fixed.
     */
    private fun env(region: String, locale: String = "en-US", channel: SearchUpdateChannel = SearchUpdateChannel.RELEASE) =
        SearchUserEnvironment(
            locale, region, channel, "", "", SearchApplicationName.FIREFOX_ANDROID, "140.0", SearchDeviceType.SMARTPHONE,
        )

    @Test
    fun `filters the configuration with the user's environment`() {
        val selector = SearchEngineSelector()
        selector.setSearchConfig(config)

        // US matches neither local's region nor beta's channel, nor any defaults entry, so only
        // web is left, the top-level defaultEngine applies and no private default is set.
        val us = selector.filterEngineConfiguration(env("US"))
        assertEquals(listOf("web"), us.engines.map { it.identifier })
        assertEquals("web", us.appDefaultEngineId)
        assertNull(us.appPrivateDefaultEngineId)
        val web = us.engines.single()
        assertEquals(SearchEngineClassification.GENERAL, web.classification)
        assertEquals("https://web.example/search", web.urls.search.base)
        // The search URL gives no method, so GET is filled in, while suggestions sets POST
        // explicitly.
        assertEquals("GET", web.urls.search.method)
        assertEquals(listOf(SearchUrlParam("src", "app", null, null)), web.urls.search.params)
        assertEquals("POST", web.urls.suggestions!!.method)
        assertEquals(5u, web.orderHint)

        // Region DE meets local's lowercase de, so region matching ignores case; beta's channel
        // and application also match, and the de locale picks Netz from displayNameMap.
        val de = selector.filterEngineConfiguration(env("DE", locale = "de", channel = SearchUpdateChannel.BETA))
        assertEquals(listOf("web", "local", "beta"), de.engines.map { it.identifier })
        assertEquals("local", de.appDefaultEngineId)
        assertEquals("web", de.appPrivateDefaultEngineId)
        assertEquals("Netz", de.engines[0].urls.search.displayName)

        // An override matched by identifier replaces web's partnerCode p1 with p2.
        selector.setConfigOverrides("""{"overrides": [{"identifier": "web", "partnerCode": "p2"}]}""")
        assertEquals("p2", selector.filterEngineConfiguration(env("US")).engines.single().partnerCode)
        // FR on the beta channel passes beta's channel rule but falls in its excludedRegions, and
        // local needs de.
        val fr = selector.filterEngineConfiguration(env("FR", channel = SearchUpdateChannel.BETA))
        assertEquals(listOf("web"), fr.engines.map { it.identifier })
    }

    @Test
    fun `reads the V3 configuration from remote settings`() {
        // The V3 path reads a search-config-v3 collection through RemoteSettingsService; one
        // record is an engine and the other carries the defaultEngine.
        folder.root.resolve("search-config-v3.json").writeText(
            """{"data": [
                {"id": "1", "last_modified": 1, "identifier": "web", "name": "Web", "deprecated": true,
                 "partner": {"android": {"code": "a1", "telemetrySuffix": "s"}},
                 "urls": {"search": {"base": "https://web.example/"}}},
                {"id": "2", "last_modified": 1, "defaultEngine": "web"}
            ]}""",
        )
        val selector = SearchEngineSelector()
        selector.useRemoteSettingsServerV3(RemoteSettingsService(folder.root.path, RemoteSettingsConfig()))
        val result = selector.filterEngineConfigurationV3(
            SearchUserEnvironmentV3(
                "en-US", "US", SearchUpdateChannelV3.RELEASE, "", "", SearchApplicationNameV3.FIREFOX_ANDROID,
                "140.0", SearchDeviceTypeV3.SMARTPHONE,
            ),
        )
        val web = result.engines.single()
        assertEquals("web", result.appDefaultEngineId)
        assertTrue(web.deprecated)
        assertEquals(SearchEnginePartnerDetails("a1", "s"), web.partner!!.getValue("android"))
    }

    @Test
    fun `missing or malformed configuration gives SearchApiException`() {
        val selector = SearchEngineSelector()
        // Filtering before any config is set fails with Other, as does setting a config that is
        // not valid JSON.
        assertTrue(runCatching { selector.filterEngineConfiguration(env("US")) }.exceptionOrNull() is SearchApiException.Other)
        assertTrue(runCatching { selector.setSearchConfig("{engines") }.exceptionOrNull() is SearchApiException.Other)
    }
}
