/*
 * Encodes the deletion metrics as their single field, localDeleted, in one 8-byte Long, so read
 * takes exactly those 8 bytes back.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginsDeletionMetrics : FfiConverterRustBuffer<LoginsDeletionMetrics> {
    override fun read(buf: ByteBuffer) = LoginsDeletionMetrics(FfiConverterLong.read(buf))

    override fun allocationSize(value: LoginsDeletionMetrics) = FfiConverterLong.allocationSize(value.localDeleted)

    override fun write(value: LoginsDeletionMetrics, buf: ByteBuffer) {
        FfiConverterLong.write(value.localDeleted, buf)
    }
}
