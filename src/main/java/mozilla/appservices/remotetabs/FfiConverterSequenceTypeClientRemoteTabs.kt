/*
 * Converts a list of ClientRemoteTabs to and from a byte buffer as a four-byte count followed by
 * each record. Each record is encoded by FfiConverterTypeClientRemoteTabs.
 */
package mozilla.appservices.remotetabs

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeClientRemoteTabs: FfiConverterRustBuffer<List<ClientRemoteTabs>> {
    override fun read(buf: ByteBuffer): List<ClientRemoteTabs> {
        val len = buf.getInt()
        return List<ClientRemoteTabs>(len) {
            FfiConverterTypeClientRemoteTabs.read(buf)
        }
    }

    override fun allocationSize(value: List<ClientRemoteTabs>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeClientRemoteTabs.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ClientRemoteTabs>, buf: ByteBuffer) {
        // The count must be written before the records, because read takes it first to learn how
        // many records follow.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeClientRemoteTabs.write(it, buf)
        }
    }
}
