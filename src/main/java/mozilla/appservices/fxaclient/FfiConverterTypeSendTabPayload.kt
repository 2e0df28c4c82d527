/*
 * Converts a SendTabPayload to and from a buffer: first the list of tab history entries through
 * its sequence converter, then the flowId and streamId strings.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeSendTabPayload: FfiConverterRustBuffer<SendTabPayload> {
    override fun read(buf: ByteBuffer): SendTabPayload {
        return SendTabPayload(
            entries = FfiConverterSequenceTypeTabHistoryEntry.read(buf),
            flowId = FfiConverterString.read(buf),
            streamId = FfiConverterString.read(buf),
        )
    }

    /**
     * Adds the sequence converter's size for entries to the two strings' sizes, in the same order
     * that write emits them.
     */
    override fun allocationSize(value: SendTabPayload): ULong {
        return (
            FfiConverterSequenceTypeTabHistoryEntry.allocationSize(value.entries) +
            FfiConverterString.allocationSize(value.flowId) +
            FfiConverterString.allocationSize(value.streamId)
        )
    }

    override fun write(value: SendTabPayload, buf: ByteBuffer) {
                FfiConverterSequenceTypeTabHistoryEntry.write(value.entries, buf)
                FfiConverterString.write(value.flowId, buf)
                FfiConverterString.write(value.streamId, buf)
    }
}
