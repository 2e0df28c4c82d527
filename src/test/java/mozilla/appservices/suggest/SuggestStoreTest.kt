/*
 * Tests SuggestStore against a quicksuggest collection served from a temporary folder through
 * RemoteSettingsService, with the store's database file in the same folder. store writes the
 * records and builds both objects, returning the service too so a test can attach telemetry.
 * ingest must run before query, fetchGeonames or the config reads return anything, and its
 * constraints choose which providers' records get loaded. The tests then cover keyword matching
 * per provider, dismissals, geoname lookups, matching strategies and limits, and how interrupts
 * and bad records surface as SuggestApiException.
 */
package mozilla.appservices.suggest

import mozilla.appservices.remotesettings.RemoteSettingsConfig
import mozilla.appservices.remotesettings.RemoteSettingsService
import mozilla.appservices.remotesettings.RemoteSettingsTelemetry
import mozilla.appservices.remotesettings.UptakeEventExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SuggestStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * There is one record per provider type: amp with two keyword suggestions scored 0.3 and 0.6,
     * wikipedia, weather with its score and minimum keyword length, and geonames for a country, a
     * first-level division and two cities. A global configuration and a dynamic stocks suggestion
     * with free-form data complete the set.
     */
    private val records = """{"data": [
        {"id": "1", "last_modified": 1, "type": "amp", "suggestions": [
            {"title": "Lasagna Come Out Tomorrow", "url": "https://a.example/lasagna", "keywords": ["la", "lasagna"],
             "advertiser": "Eats", "iab_category": "8", "block_id": 7, "score": 0.3},
            {"title": "Lasagna Recipes", "url": "https://a.example/recipes", "keywords": ["lasagna recipes"], "score": 0.6}]},
        {"id": "2", "last_modified": 1, "type": "wikipedia", "suggestions": [
            {"title": "Lasagne", "url": "https://wiki.example/lasagne", "keywords": ["lasagne"]}]},
        {"id": "3", "last_modified": 1, "type": "weather", "keywords": ["weather"], "score": 0.24, "min_keyword_length": 3},
        {"id": "4", "last_modified": 1, "type": "geonames", "geonames": [
            {"id": 10, "name": "Germany", "type": "country", "country": "DE", "abbreviation": "DEU"},
            {"id": 11, "name": "Bavaria", "type": "admin1", "country": "DE", "admin": {"1": "BY"}, "abbreviation": "BY"},
            {"id": 12, "name": "Munich", "type": "city", "country": "DE", "admin": {"1": "BY"}, "localized": "Muenchen",
             "airport": "muc", "population": 1500000},
            {"id": 13, "name": "Munster", "type": "city", "country": "DE", "admin": {"1": "NW"}}]},
        {"id": "5", "last_modified": 1, "type": "configuration", "show_less_frequently_cap": 3},
        {"id": "6", "last_modified": 1, "type": "dynamic", "suggestion_type": "stocks", "suggestions": [
            {"keywords": ["stocks"], "data": {"symbol": "X"}, "score": 0.5}]}
    ]}"""

    private fun store(): Pair<SuggestStore, RemoteSettingsService> {
        folder.root.resolve("quicksuggest.json").writeText(records)
        val service = RemoteSettingsService(folder.root.path, RemoteSettingsConfig())
        return SuggestStore(folder.root.resolve("suggest.db").path, service) to service
    }

    /**
     * Wraps the keyword in a SuggestionQuery with the given providers and optional constraints and
     * no explicit limit.
     */
    private fun SuggestStore.ask(keyword: String, vararg providers: SuggestionProvider, constraints: SuggestionProviderConstraints? = null) =
        query(SuggestionQuery(keyword, providers.toList(), constraints))

    @Test
    fun `ingests records, answers queries per provider and keeps dismissals`() {
        val (store, _) = store()
        // The timing metrics name one ingestion step per record type and a single download for the
        // quicksuggest collection.
        val metrics = store.ingest(SuggestIngestionConstraints())
        assertTrue(metrics.ingestionTimes.map { it.label }.containsAll(listOf("ingest-amp", "ingest-geonames")))
        assertEquals(listOf("quicksuggest"), metrics.downloadTimes.map { it.label })

        // Upper-case LAS still matches, and each answer carries the full keyword taken from its
        // suggestion's keyword list.
        val found = store.ask("LAS", SuggestionProvider.AMP, SuggestionProvider.WIKIPEDIA)
        assertEquals(listOf("lasagna recipes", "lasagna", "lasagne"), found.map {
            (it as? Suggestion.Amp)?.fullKeyword ?: (it as Suggestion.Wikipedia).fullKeyword
        })
        // The weather keyword followed by a city name resolves the city from the ingested
        // geonames.
        val withMetrics = store.queryWithMetrics(SuggestionQuery("weather munich", listOf(SuggestionProvider.WEATHER)))
        assertEquals("Munich", (withMetrics.suggestions.single() as Suggestion.Weather).city!!.name)
        assertEquals(listOf("weather"), withMetrics.queryTimes.map { it.label })
        assertEquals("""{"symbol":"X"}""", (store.ask("stocks", SuggestionProvider.DYNAMIC).single() as Suggestion.Dynamic).data)

        // found[0] is the lasagna recipes suggestion; its dismissal is keyed by URL, which is why
        // isDismissedByKey accepts that URL and only the other amp suggestion remains.
        store.dismissBySuggestion(found[0])
        assertTrue(store.isDismissedBySuggestion(found[0]))
        assertTrue(store.isDismissedByKey("https://a.example/recipes"))
        assertEquals(listOf("https://a.example/lasagna"), store.ask("las", SuggestionProvider.AMP).map { (it as Suggestion.Amp).url })
        store.clearDismissedSuggestions()
        assertFalse(store.anyDismissedSuggestions())
        // A dismissal can also be made straight from a URL, which hides the wikipedia suggestion.
        store.dismissSuggestion("https://wiki.example/lasagne")
        assertTrue(store.ask("lasagne", SuggestionProvider.WIKIPEDIA).isEmpty())

        assertEquals(3, store.fetchGlobalConfig().showLessFrequentlyCap)
        // Weather's config is built from its record's score 0.24 and min_keyword_length 3.
        assertEquals(SuggestProviderConfig.Weather(0.24, 3), store.fetchProviderConfig(SuggestionProvider.WEATHER))
        // clear empties the ingested data, so a query that answered before now returns nothing.
        store.clear()
        assertTrue(store.ask("las", SuggestionProvider.AMP).isEmpty())
    }

    @Test
    fun `geonames match by name, prefix, abbreviation and airport code within the given places`() {
        val (store, _) = store()
        // Ingesting only the weather provider still loads the geonames records that fetchGeonames
        // reads.
        store.ingest(SuggestIngestionConstraints(providers = listOf(SuggestionProvider.WEATHER)))
        // The second argument allows prefix matches on names and the third limits results to
        // places within the given geonames; muc matches Munich's airport code.
        val munich = store.fetchGeonames("muc", false, null).single()
        assertEquals(GeonameMatchType.AIRPORT_CODE, munich.matchType)
        assertEquals(GeonameMatchType.ABBREVIATION, store.fetchGeonames("by", false, null).single().matchType)
        val bavaria = store.fetchGeonames("bavaria", false, null).single().geoname
        assertEquals(GeonameType.AdminDivision(1u), bavaria.geonameType)
        // mun is a prefix of both Munich and Munster, so prefix matching finds both; restricting
        // to Bavaria keeps only Munich, whose admin 1 is BY, and without prefix matching nothing
        // matches.
        assertEquals(listOf("Munich", "Munster"), store.fetchGeonames("mun", true, null).map { it.geoname.name })
        assertEquals(listOf(12L), store.fetchGeonames("mun", true, listOf(bavaria)).map { it.geoname.geonameId })
        assertTrue(store.fetchGeonames("mun", false, null).isEmpty())

        val alternates = store.fetchGeonameAlternates(munich.geoname)
        // Alternates hold the name, the localized name and the abbreviation; Munich has no
        // abbreviation, and its division is keyed by level 1.
        assertEquals(AlternateNames("Munich", "Muenchen", null), alternates.geoname)
        assertEquals("DEU", alternates.country!!.abbreviation)
        assertEquals(mapOf(1.toUByte() to AlternateNames("Bavaria", null, "BY")), alternates.adminDivisions)
    }

    @Test
    fun `matching strategies, constraints and limits shape the answers`() {
        val (store, _) = store()
        store.ingest(SuggestionProvider.values().toList().let { SuggestIngestionConstraints(providers = it) })
        val full = SuggestionProviderConstraints(ampAlternativeMatching = AmpMatchingStrategy.FULL_KEYWORD)
        // FULL_KEYWORD needs the whole keyword, so the partial lasag finds nothing.
        assertTrue(store.ask("lasag", SuggestionProvider.AMP, constraints = full).isEmpty())
        val title = SuggestionProviderConstraints(ampAlternativeMatching = AmpMatchingStrategy.TITLE)
        // TITLE matching searches titles: tom matches Tomorrow as a prefix, which is reported as a
        // prefix match without stemming.
        val byTitle = store.ask("come tom", SuggestionProvider.AMP, constraints = title).single() as Suggestion.Amp
        assertEquals(FtsMatchInfo(prefix = true, stemming = false), byTitle.ftsMatchInfo)
        // la matches both amp suggestions, but limit 1 keeps only one.
        assertEquals(1, store.query(SuggestionQuery("la", listOf(SuggestionProvider.AMP), limit = 1)).size)
        // Restricting dynamic suggestions to the news type excludes stocks, the only dynamic type
        // ingested.
        assertTrue(store.ask("weather", SuggestionProvider.DYNAMIC, constraints = SuggestionProviderConstraints(listOf("news"))).isEmpty())
        // An unknown place after weather gives no suggestion, while weather alone gives one with
        // no city.
        assertTrue(store.ask("weather nowhere", SuggestionProvider.WEATHER).isEmpty())
        assertEquals(null, (store.ask("weather", SuggestionProvider.WEATHER).single() as Suggestion.Weather).city)
    }

    @Test
    fun `an interrupt stops a running ingestion and bad records give SuggestApiException`() {
        val (store, service) = store()
        service.setTelemetry(object : RemoteSettingsTelemetry {
            // The uptake report fires while ingest is fetching the collection, so the interrupt
            // lands during a running ingestion.
            override fun reportUptake(extras: UptakeEventExtras) = store.interrupt(InterruptKind.WRITE)
        })
        assertTrue(runCatching { store.ingest(SuggestIngestionConstraints()) }.exceptionOrNull() is SuggestApiException.Interrupted)

        // This record lacks last_modified and its dynamic suggestion has only keywords; ingesting
        // it fails with Other.
        folder.root.resolve("quicksuggest.json").writeText("""{"data": [{"id": "1", "type": "dynamic", "suggestions": [{"keywords": ["x"]}]}]}""")
        val other = SuggestStore("x", RemoteSettingsService(folder.root.path, RemoteSettingsConfig()))
        assertTrue(runCatching { other.ingest(SuggestIngestionConstraints()) }.exceptionOrNull() is SuggestApiException.Other)
    }
}
