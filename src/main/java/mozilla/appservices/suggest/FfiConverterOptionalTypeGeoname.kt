/*
 * Moves a nullable Geoname through a ByteBuffer as a tag byte, 0 for null and 1 for present,
 * followed by the FfiConverterTypeGeoname encoding when present.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeGeoname: FfiConverterRustBuffer<Geoname?> {
    override fun allocationSize(value: Geoname?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Example: a Geoname whose own encoding needs n bytes reserves n + 1.
            return 1UL + FfiConverterTypeGeoname.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): Geoname? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeGeoname.read(buf)
    }

    override fun write(value: Geoname?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeGeoname.write(value, buf)
        }
    }
}
