/*
 * Encodes a list of InterestPickerSection values as a 4-byte element count followed by each
 * element in list order, handing every element to FfiConverterTypeInterestPickerSection; read
 * consumes the same layout.
 */
package mozilla.appservices.merino

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeInterestPickerSection: FfiConverterRustBuffer<List<InterestPickerSection>> {
    override fun read(buf: ByteBuffer): List<InterestPickerSection> {
        val len = buf.getInt()
        return List<InterestPickerSection>(len) {
            FfiConverterTypeInterestPickerSection.read(buf)
        }
    }

    override fun allocationSize(value: List<InterestPickerSection>): ULong {
        val sizeForLength = 4UL
        // Example: two sections sized 10 and 6 bytes give 4 + 16 = 20 bytes.
        val sizeForItems = value.map { FfiConverterTypeInterestPickerSection.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<InterestPickerSection>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeInterestPickerSection.write(it, buf)
        }
    }
}
