/*
 * Serializes GeonameAlternates by composing other converters: the geoname's AlternateNames, then
 * an optional AlternateNames for the country, then a map keyed by UByte with AlternateNames values
 * for admin divisions.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeGeonameAlternates: FfiConverterRustBuffer<GeonameAlternates> {
    override fun read(buf: ByteBuffer): GeonameAlternates {
        // The three reads stay in write's order (geoname, country, adminDivisions), since nothing
        // in the bytes marks where one field ends.
        return GeonameAlternates(
            geoname = FfiConverterTypeAlternateNames.read(buf),
            country = FfiConverterOptionalTypeAlternateNames.read(buf),
            adminDivisions = FfiConverterMapUByteTypeAlternateNames.read(buf),
        )
    }

    /**
     * The sum covers every byte write emits for the three fields, in the same order.
     */
    override fun allocationSize(value: GeonameAlternates): ULong = (
            FfiConverterTypeAlternateNames.allocationSize(value.geoname) +
            FfiConverterOptionalTypeAlternateNames.allocationSize(value.country) +
            FfiConverterMapUByteTypeAlternateNames.allocationSize(value.adminDivisions)
    )

    override fun write(value: GeonameAlternates, buf: ByteBuffer) {
        FfiConverterTypeAlternateNames.write(value.geoname, buf)
        FfiConverterOptionalTypeAlternateNames.write(value.country, buf)
        FfiConverterMapUByteTypeAlternateNames.write(value.adminDivisions, buf)
    }
}
