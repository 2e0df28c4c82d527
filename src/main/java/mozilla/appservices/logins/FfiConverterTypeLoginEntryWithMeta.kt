/*
 * Converts a LoginEntryWithMeta by writing its LoginEntry encoding and then its LoginMeta encoding
 * with nothing between them, so each nested read must consume exactly its own bytes.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginEntryWithMeta: FfiConverterRustBuffer<LoginEntryWithMeta> {
    override fun read(buf: ByteBuffer): LoginEntryWithMeta {
        return LoginEntryWithMeta(
            entry = FfiConverterTypeLoginEntry.read(buf),
            meta = FfiConverterTypeLoginMeta.read(buf),
        )
    }

    override fun allocationSize(value: LoginEntryWithMeta): ULong {
        return (
            FfiConverterTypeLoginEntry.allocationSize(value.`entry`)
            + FfiConverterTypeLoginMeta.allocationSize(value.`meta`)
        )
    }

    /**
     * Writes the entry before the meta, matching read. This is the reverse of the meta-first order
     * FfiConverterTypeLogin uses for the same fields.
     */
    override fun write(value: LoginEntryWithMeta, buf: ByteBuffer) {
        FfiConverterTypeLoginEntry.write(value.`entry`, buf)
        FfiConverterTypeLoginMeta.write(value.`meta`, buf)
    }
}
