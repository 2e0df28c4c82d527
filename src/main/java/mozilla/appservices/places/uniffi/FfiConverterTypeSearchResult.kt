/*
 * Serializes SearchResult as url, title and frecency in that fixed order, handing each field to
 * its own converter. read, write and allocationSize must all walk the fields in this same
 * sequence.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeSearchResult: FfiConverterRustBuffer<SearchResult> {
    override fun read(buf: ByteBuffer): SearchResult {
        return SearchResult(
            url = FfiConverterString.read(buf),
            title = FfiConverterString.read(buf),
            frecency = FfiConverterLong.read(buf),
        )
    }

    /**
     * The size is the sum of the three per-field sizes, matching what write emits.
     */
    override fun allocationSize(value: SearchResult): ULong {
        return (
            FfiConverterString.allocationSize(value.url) +
            FfiConverterString.allocationSize(value.title) +
            FfiConverterLong.allocationSize(value.frecency)
        )
    }

    override fun write(value: SearchResult, buf: ByteBuffer) {
        FfiConverterString.write(value.url, buf)
        FfiConverterString.write(value.title, buf)
        FfiConverterLong.write(value.frecency, buf)
    }
}
