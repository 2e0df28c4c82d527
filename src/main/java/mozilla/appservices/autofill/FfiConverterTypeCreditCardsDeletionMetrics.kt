/*
 * Encodes CreditCardsDeletionMetrics as just its one Long count, with no tag or length, so its
 * size and bytes are those of FfiConverterLong for that field.
 */
package mozilla.appservices.autofill

import java.nio.ByteBuffer

object FfiConverterTypeCreditCardsDeletionMetrics : FfiConverterRustBuffer<CreditCardsDeletionMetrics> {
    override fun read(buf: ByteBuffer): CreditCardsDeletionMetrics {
        return CreditCardsDeletionMetrics(
            totalScrubbedRecords = FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: CreditCardsDeletionMetrics): ULong {
        return (
            FfiConverterLong.allocationSize(value.totalScrubbedRecords)
        )
    }

    override fun write(value: CreditCardsDeletionMetrics, buf: ByteBuffer) {
        FfiConverterLong.write(value.totalScrubbedRecords, buf)
    }
}
