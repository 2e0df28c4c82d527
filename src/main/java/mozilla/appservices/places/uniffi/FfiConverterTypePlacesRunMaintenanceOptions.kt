/*
 * Converts PlacesRunMaintenanceOptions to and from a byte buffer as two unsigned 32-bit fields,
 * dbSizeLimit and then pruneLimit, each handled by FfiConverterUInt.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypePlacesRunMaintenanceOptions: FfiConverterRustBuffer<PlacesRunMaintenanceOptions> {
    override fun read(buf: ByteBuffer): PlacesRunMaintenanceOptions {
        return PlacesRunMaintenanceOptions(
            dbSizeLimit = FfiConverterUInt.read(buf),
            pruneLimit = FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: PlacesRunMaintenanceOptions): ULong {
        return (
            FfiConverterUInt.allocationSize(value.dbSizeLimit) +
            FfiConverterUInt.allocationSize(value.pruneLimit)
        )
    }

    /**
     * The field order must match read exactly. Swapping these two writes would make the reader put
     * the size limit into pruneLimit, and the prune limit into dbSizeLimit.
     */
    override fun write(value: PlacesRunMaintenanceOptions, buf: ByteBuffer) {
        FfiConverterUInt.write(value.dbSizeLimit, buf)
        FfiConverterUInt.write(value.pruneLimit, buf)
    }
}
