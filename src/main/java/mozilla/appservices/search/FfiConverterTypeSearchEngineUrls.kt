/*
 * Converts SearchEngineUrls, a group of one required search URL and four optional ones for
 * suggestions, trending, search form and visual search. Each entry goes to the SearchEngineUrl
 * converter, either directly or through its optional wrapper, so the nested record is handled in
 * one pass in the order search, suggestions, trending, searchForm, visualSearch.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

public object FfiConverterTypeSearchEngineUrls: FfiConverterRustBuffer<SearchEngineUrls> {
    override fun read(buf: ByteBuffer): SearchEngineUrls {
        // search is read with the non-optional converter, so a decoded value always has one. The
        // other four may come back null.
        return SearchEngineUrls(
            search = FfiConverterTypeSearchEngineUrl.read(buf),
            suggestions = FfiConverterOptionalTypeSearchEngineUrl.read(buf),
            trending = FfiConverterOptionalTypeSearchEngineUrl.read(buf),
            searchForm = FfiConverterOptionalTypeSearchEngineUrl.read(buf),
            visualSearch = FfiConverterOptionalTypeSearchEngineUrl.read(buf),
        )
    }

    override fun allocationSize(value: SearchEngineUrls) = (
            FfiConverterTypeSearchEngineUrl.allocationSize(value.search) +
            FfiConverterOptionalTypeSearchEngineUrl.allocationSize(value.suggestions) +
            FfiConverterOptionalTypeSearchEngineUrl.allocationSize(value.trending) +
            FfiConverterOptionalTypeSearchEngineUrl.allocationSize(value.searchForm) +
            FfiConverterOptionalTypeSearchEngineUrl.allocationSize(value.visualSearch)
    )

    /**
     * Keeps the same five-step order as read and allocationSize. The four optional fields share
     * one converter object, so only their position tells them apart.
     */
    override fun write(value: SearchEngineUrls, buf: ByteBuffer) {
            FfiConverterTypeSearchEngineUrl.write(value.search, buf)
            FfiConverterOptionalTypeSearchEngineUrl.write(value.suggestions, buf)
            FfiConverterOptionalTypeSearchEngineUrl.write(value.trending, buf)
            FfiConverterOptionalTypeSearchEngineUrl.write(value.searchForm, buf)
            FfiConverterOptionalTypeSearchEngineUrl.write(value.visualSearch, buf)
    }
}
