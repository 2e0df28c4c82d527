/*
 * Encodes JsonEngineUrls as five optional JsonEngineUrl slots, written back to back through
 * FfiConverterOptionalTypeJSONEngineUrl: search, suggestions, trending, searchForm and
 * visualSearch.
 */
package mozilla.appservices.search

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeJSONEngineUrls: FfiConverterRustBuffer<JsonEngineUrls> {
    override fun read(buf: ByteBuffer): JsonEngineUrls {
        // All five reads use the same converter, so nothing in the data tells the slots apart. The
        // constructor receives them purely by position, and this order must match the one in
        // write.
        return JsonEngineUrls(
            FfiConverterOptionalTypeJSONEngineUrl.read(buf),
            FfiConverterOptionalTypeJSONEngineUrl.read(buf),
            FfiConverterOptionalTypeJSONEngineUrl.read(buf),
            FfiConverterOptionalTypeJSONEngineUrl.read(buf),
            FfiConverterOptionalTypeJSONEngineUrl.read(buf),
        )
    }

    /**
     * Sums the sizes of the five slots; how much an absent slot costs is left to the optional
     * converter.
     */
    override fun allocationSize(value: JsonEngineUrls): ULong = (
            FfiConverterOptionalTypeJSONEngineUrl.allocationSize(value.search) +
                    FfiConverterOptionalTypeJSONEngineUrl.allocationSize(value.suggestions) +
                    FfiConverterOptionalTypeJSONEngineUrl.allocationSize(value.trending) +
                    FfiConverterOptionalTypeJSONEngineUrl.allocationSize(value.searchForm) +
                    FfiConverterOptionalTypeJSONEngineUrl.allocationSize(value.visualSearch)
            )

    override fun write(value: JsonEngineUrls, buf: ByteBuffer) = value.let {
        FfiConverterOptionalTypeJSONEngineUrl.write(it.search, buf)
        FfiConverterOptionalTypeJSONEngineUrl.write(it.suggestions, buf)
        FfiConverterOptionalTypeJSONEngineUrl.write(it.trending, buf)
        FfiConverterOptionalTypeJSONEngineUrl.write(it.searchForm, buf)
        FfiConverterOptionalTypeJSONEngineUrl.write(it.visualSearch, buf)
    }
}
