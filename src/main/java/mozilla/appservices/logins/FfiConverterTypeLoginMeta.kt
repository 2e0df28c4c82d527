/*
 * Converts a LoginMeta, the id plus five count and time fields, to and from a ByteBuffer as six
 * consecutive encodings. Its order equals the first six fields of FfiConverterTypeLogin, and
 * FfiConverterTypeLoginEntryWithMeta nests it after the entry.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginMeta: FfiConverterRustBuffer<LoginMeta> {
    override fun read(buf: ByteBuffer): LoginMeta {
        return LoginMeta(
            id = FfiConverterString.read(buf),
            timesUsed = FfiConverterLong.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timePasswordChanged = FfiConverterLong.read(buf),
            timeLastBreachAlertDismissed = FfiConverterOptionalLong.read(buf),
        )
    }

    /**
     * Only the id term grows with content, at 4 bytes plus 3 per char. The other five terms come
     * from the Long and Optional converters.
     */
    override fun allocationSize(value: LoginMeta): ULong {
        return (
            FfiConverterString.allocationSize(value.`id`)
            + FfiConverterLong.allocationSize(value.`timesUsed`)
            + FfiConverterLong.allocationSize(value.`timeCreated`)
            + FfiConverterLong.allocationSize(value.`timeLastUsed`)
            + FfiConverterLong.allocationSize(value.`timePasswordChanged`)
            + FfiConverterOptionalLong.allocationSize(value.`timeLastBreachAlertDismissed`)
        )
    }

    /**
     * Same order as read. timeLastBreachAlertDismissed is the only nullable field; it goes last,
     * through the Optional converter.
     */
    override fun write(value: LoginMeta, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterLong.write(value.`timesUsed`, buf)
        FfiConverterLong.write(value.`timeCreated`, buf)
        FfiConverterLong.write(value.`timeLastUsed`, buf)
        FfiConverterLong.write(value.`timePasswordChanged`, buf)
        FfiConverterOptionalLong.write(value.`timeLastBreachAlertDismissed`, buf)
    }
}
