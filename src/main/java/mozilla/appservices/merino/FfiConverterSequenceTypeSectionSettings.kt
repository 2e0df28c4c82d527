/*
 * Moves a List of SectionSettings through the buffer as a 4-byte count plus each element's
 * encoding from FfiConverterTypeSectionSettings, written and read in the same order.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeSectionSettings: FfiConverterRustBuffer<List<SectionSettings>> {
    override fun read(buf: ByteBuffer): List<SectionSettings> {
        val len = buf.getInt()
        return List<SectionSettings>(len) {
            FfiConverterTypeSectionSettings.read(buf)
        }
    }

    override fun allocationSize(value: List<SectionSettings>): ULong {
        // The 4 bytes cover the Int count that write emits with putInt.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeSectionSettings.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SectionSettings>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSectionSettings.write(it, buf)
        }
    }
}
