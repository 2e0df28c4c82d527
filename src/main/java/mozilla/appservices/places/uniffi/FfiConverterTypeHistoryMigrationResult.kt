/*
 * Serializes a HistoryMigrationResult: three unsigned Int counts, numTotal, numSucceeded and
 * numFailed, then totalDuration as an unsigned Long. All four are required, and read,
 * allocationSize and write keep this one order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeHistoryMigrationResult : FfiConverterRustBuffer<HistoryMigrationResult> {
    override fun read(buf: ByteBuffer): HistoryMigrationResult {
        // The three counts share a type, so swapping any two in one place would compile yet
        // exchange their values.
        return HistoryMigrationResult(
            numTotal = FfiConverterUInt.read(buf),
            numSucceeded = FfiConverterUInt.read(buf),
            numFailed = FfiConverterUInt.read(buf),
            totalDuration = FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: HistoryMigrationResult): ULong {
        return (
            FfiConverterUInt.allocationSize(value.numTotal)
            + FfiConverterUInt.allocationSize(value.numSucceeded)
            + FfiConverterUInt.allocationSize(value.numFailed)
            + FfiConverterULong.allocationSize(value.totalDuration)
        )
    }

    override fun write(value: HistoryMigrationResult, buf: ByteBuffer) {
        FfiConverterUInt.write(value.numTotal, buf)
        FfiConverterUInt.write(value.numSucceeded, buf)
        FfiConverterUInt.write(value.numFailed, buf)
        FfiConverterULong.write(value.totalDuration, buf)
    }
}
