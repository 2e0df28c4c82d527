/*
 * Converts a MozAdsClientBuilder to and from a Long handle, passed directly or stored in a
 * ByteBuffer, with read and write wrapping lift and lower around getLong and putLong.
 */
package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsClientBuilder: FfiConverter<MozAdsClientBuilder, Long> {
    override fun lower(value: MozAdsClientBuilder): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): MozAdsClientBuilder {
        return MozAdsClientBuilder(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): MozAdsClientBuilder {
        return lift(buf.getLong())
    }

    /**
     * Fixed at eight bytes, the size of the Long that write puts.
     */
    override fun allocationSize(value: MozAdsClientBuilder) = 8UL

    override fun write(value: MozAdsClientBuilder, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
