/*
 * Encodes and decodes the observation options in the shared buffer format. The record holds only
 * its insertPageIfMissing flag, so it takes one byte, and read, write and allocationSize each
 * handle that single field in the same order.
 */
package mozilla.appservices.places.uniffi

import java.nio.ByteBuffer

object FfiConverterTypeNoteHistoryMetadataObservationOptions : FfiConverterRustBuffer<NoteHistoryMetadataObservationOptions> {
    override fun read(buf: ByteBuffer): NoteHistoryMetadataObservationOptions {
        return NoteHistoryMetadataObservationOptions(
            insertPageIfMissing = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: NoteHistoryMetadataObservationOptions): ULong {
        return (
            FfiConverterBoolean.allocationSize(value.insertPageIfMissing)
        )
    }

    override fun write(value: NoteHistoryMetadataObservationOptions, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.insertPageIfMissing, buf)
    }
}
