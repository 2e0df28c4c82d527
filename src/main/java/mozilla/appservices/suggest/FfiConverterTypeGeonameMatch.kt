/*
 * Converts a GeonameMatch to and from a byte buffer by handing each of its three fields (geoname,
 * match type, prefix flag) to that field's own converter. The buffer holds no field names, so
 * read, allocationSize and write must all visit the fields in this same order.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeGeonameMatch : FfiConverterRustBuffer<GeonameMatch> {
    override fun read(buffer: ByteBuffer): GeonameMatch = GeonameMatch(
        FfiConverterTypeGeoname.read(buffer),
        FfiConverterTypeGeonameMatchType.read(buffer),
        FfiConverterBoolean.read(buffer),
    )

    /**
     * The total is the sum of the three field sizes, with no header or padding counted between
     * them.
     */
    override fun allocationSize(value: GeonameMatch): ULong = (
        FfiConverterTypeGeoname.allocationSize(value.geoname) +
            FfiConverterTypeGeonameMatchType.allocationSize(value.matchType) +
            FfiConverterBoolean.allocationSize(value.prefix)
    )

    override fun write(
        value: GeonameMatch,
        buffer: ByteBuffer,
    ) {
        FfiConverterTypeGeoname.write(value.geoname, buffer)
        FfiConverterTypeGeonameMatchType.write(value.matchType, buffer)
        FfiConverterBoolean.write(value.prefix, buffer)
    }
}
