/*
 * Wraps FfiConverterTypeAttachment so that an absent Attachment can be carried. A tag byte comes
 * first, and the record follows only when the tag is 1.
 */
package mozilla.appservices.remotesettings

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterOptionalTypeAttachment : FfiConverterRustBuffer<Attachment?> {
    override fun read(buf: ByteBuffer): Attachment? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // The attachment body starts right after the tag byte just consumed.
        return FfiConverterTypeAttachment.read(buf)
    }

    override fun allocationSize(value: Attachment?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The size is the one tag byte plus the attachment's own size.
            return 1UL + FfiConverterTypeAttachment.allocationSize(value)
        }
    }

    override fun write(
        value: Attachment?,
        buf: ByteBuffer,
    ) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the body, because read expects it first.
            buf.put(1)
            FfiConverterTypeAttachment.write(value, buf)
        }
    }
}
