/*
 * Serializes a Geoname as a fixed sequence of ten fields, each handed to the converter for its
 * type, with no field tags or counts in between. read, write and allocationSize list the fields in
 * the same order, so the layout depends purely on position. Adding, removing or moving a field has
 * to be done identically in all three, or reads will consume the wrong bytes.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeGeoname: FfiConverterRustBuffer<Geoname> {
    override fun read(buf: ByteBuffer): Geoname {
        // Kotlin evaluates named arguments in the order written, so this order, not the
        // constructor's parameter order, decides which bytes each field consumes.
        return Geoname(
            geonameId = FfiConverterLong.read(buf),
            geonameType = FfiConverterTypeGeonameType.read(buf),
            name = FfiConverterString.read(buf),
            countryCode = FfiConverterString.read(buf),
            featureClass = FfiConverterString.read(buf),
            featureCode = FfiConverterString.read(buf),
            adminDivisionCodes = FfiConverterMapUByteString.read(buf),
            population = FfiConverterULong.read(buf),
            latitude = FfiConverterString.read(buf),
            longitude = FfiConverterString.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own size; the string and map sizes vary with content,
     * so the result differs from one Geoname to the next.
     */
    override fun allocationSize(value: Geoname): ULong = (
            FfiConverterLong.allocationSize(value.geonameId) +
            FfiConverterTypeGeonameType.allocationSize(value.geonameType) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.countryCode) +
            FfiConverterString.allocationSize(value.featureClass) +
            FfiConverterString.allocationSize(value.featureCode) +
            FfiConverterMapUByteString.allocationSize(value.adminDivisionCodes) +
            FfiConverterULong.allocationSize(value.population) +
            FfiConverterString.allocationSize(value.latitude) +
            FfiConverterString.allocationSize(value.longitude)
    )

    override fun write(value: Geoname, buf: ByteBuffer) {
        FfiConverterLong.write(value.geonameId, buf)
        FfiConverterTypeGeonameType.write(value.geonameType, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterString.write(value.countryCode, buf)
        FfiConverterString.write(value.featureClass, buf)
        FfiConverterString.write(value.featureCode, buf)
        FfiConverterMapUByteString.write(value.adminDivisionCodes, buf)
        FfiConverterULong.write(value.population, buf)
        FfiConverterString.write(value.latitude, buf)
        FfiConverterString.write(value.longitude, buf)
    }
}
