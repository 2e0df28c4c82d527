/*
 * Serializes List<ResponsiveLayout> as an Int length prefix followed by the elements back to back,
 * each handled by FfiConverterTypeResponsiveLayout.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeResponsiveLayout: FfiConverterRustBuffer<List<ResponsiveLayout>> {
    override fun read(buf: ByteBuffer): List<ResponsiveLayout> {
        val len = buf.getInt()
        return List<ResponsiveLayout>(len) {
            FfiConverterTypeResponsiveLayout.read(buf)
        }
    }

    override fun allocationSize(value: List<ResponsiveLayout>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeResponsiveLayout.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ResponsiveLayout>, buf: ByteBuffer) {
        // An empty list writes only the count 0, which read turns back into an empty list.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeResponsiveLayout.write(it, buf)
        }
    }
}
