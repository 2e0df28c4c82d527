/*
 * Encodes and decodes lists of LoginCandidate as a 4-byte count followed by each candidate, with
 * FfiConverterTypeLoginCandidate handling every element in list order.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeLoginCandidate: FfiConverterRustBuffer<List<LoginCandidate>> {
    override fun read(buf: ByteBuffer): List<LoginCandidate> {
        val len = buf.getInt()
        return List<LoginCandidate>(len) {
            FfiConverterTypeLoginCandidate.read(buf)
        }
    }

    override fun allocationSize(value: List<LoginCandidate>): ULong {
        // For a list of two candidates, the result is 4 plus the two sizes reported by
        // FfiConverterTypeLoginCandidate.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeLoginCandidate.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LoginCandidate>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeLoginCandidate.write(it, buf)
        }
    }
}
