/*
 * Converts a RemoteSettingsRecord to and from a byte buffer by handing each field to its own
 * converter in a fixed order: id, lastModified, deleted, attachment, fields. read, write and
 * allocationSize must all follow that same order and field set, because the buffer holds no field
 * names or tags.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

object FfiConverterTypeRemoteSettingsRecord : FfiConverterRustBuffer<RemoteSettingsRecord> {
    override fun read(buf: ByteBuffer): RemoteSettingsRecord {
        return RemoteSettingsRecord(
            id =
                FfiConverterString.read(buf),
            lastModified =
                FfiConverterULong.read(buf),
            deleted =
                FfiConverterBoolean.read(buf),
            attachment =
                FfiConverterOptionalTypeAttachment.read(buf),
            fields =
                FfiConverterTypeRsJsonObject.read(buf),
        )
    }

    /**
     * The byte count is the sum of each field converter's own size, so it matches what write emits
     * field by field.
     */
    override fun allocationSize(value: RemoteSettingsRecord) =
        (
                FfiConverterString.allocationSize(value.id) +
                        FfiConverterULong.allocationSize(value.lastModified) +
                        FfiConverterBoolean.allocationSize(value.deleted) +
                        FfiConverterOptionalTypeAttachment.allocationSize(value.attachment) +
                        FfiConverterTypeRsJsonObject.allocationSize(value.fields)
                )

    override fun write(value: RemoteSettingsRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterULong.write(value.lastModified, buf)
        FfiConverterBoolean.write(value.deleted, buf)
        FfiConverterOptionalTypeAttachment.write(value.attachment, buf)
        // The fields JSON object is stored as its serialized text through
        // FfiConverterTypeRsJsonObject, which writes it with the string converter.
        FfiConverterTypeRsJsonObject.write(value.fields, buf)
    }
}
