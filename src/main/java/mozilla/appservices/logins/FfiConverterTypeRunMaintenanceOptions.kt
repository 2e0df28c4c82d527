/*
 * Encodes the maintenance options as their single field, dbSizeLimit, in one 8-byte Long, so every
 * encoded options value is exactly 8 bytes.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeRunMaintenanceOptions : FfiConverterRustBuffer<RunMaintenanceOptions> {
    override fun read(buf: ByteBuffer) = RunMaintenanceOptions(FfiConverterLong.read(buf))

    override fun allocationSize(value: RunMaintenanceOptions) = FfiConverterLong.allocationSize(value.dbSizeLimit)

    override fun write(value: RunMaintenanceOptions, buf: ByteBuffer) {
        FfiConverterLong.write(value.dbSizeLimit, buf)
    }
}
