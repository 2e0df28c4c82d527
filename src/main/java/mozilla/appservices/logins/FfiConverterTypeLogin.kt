/*
 * Converts a Login to and from a ByteBuffer as thirteen field encodings placed back to back, with
 * no tags or separators between them. read, write and allocationSize walk the same order: id, four
 * Long values, the optional breach-alert time, origin, two optional Strings, the two field names,
 * then password and username. That layout is LoginMeta's fields followed by LoginEntry's.
 * FfiConverterTypeBulkResultEntry reads a Login right after its variant tag 1.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLogin: FfiConverterRustBuffer<Login> {
    override fun read(buf: ByteBuffer): Login {
        return Login(
            id = FfiConverterString.read(buf),
            timesUsed = FfiConverterLong.read(buf),
            timeCreated = FfiConverterLong.read(buf),
            timeLastUsed = FfiConverterLong.read(buf),
            timePasswordChanged = FfiConverterLong.read(buf),
            timeLastBreachAlertDismissed = FfiConverterOptionalLong.read(buf),
            origin = FfiConverterString.read(buf),
            httpRealm = FfiConverterOptionalString.read(buf),
            formActionOrigin = FfiConverterOptionalString.read(buf),
            usernameField = FfiConverterString.read(buf),
            passwordField = FfiConverterString.read(buf),
            password = FfiConverterString.read(buf),
            username = FfiConverterString.read(buf),
        )
    }

    /**
     * Gives an upper bound, not the exact size, because each String is counted as 4 length bytes
     * plus 3 per UTF-16 char. For example, an id of "abc" reserves 13 bytes but write puts only 7.
     * Every field that write emits needs a matching term here, or the buffer may come up short.
     */
    override fun allocationSize(value: Login): ULong {
        return (
            FfiConverterString.allocationSize(value.`id`)
            + FfiConverterLong.allocationSize(value.`timesUsed`)
            + FfiConverterLong.allocationSize(value.`timeCreated`)
            + FfiConverterLong.allocationSize(value.`timeLastUsed`)
            + FfiConverterLong.allocationSize(value.`timePasswordChanged`)
            + FfiConverterOptionalLong.allocationSize(value.`timeLastBreachAlertDismissed`)
            + FfiConverterString.allocationSize(value.`origin`)
            + FfiConverterOptionalString.allocationSize(value.`httpRealm`)
            + FfiConverterOptionalString.allocationSize(value.`formActionOrigin`)
            + FfiConverterString.allocationSize(value.`usernameField`)
            + FfiConverterString.allocationSize(value.`passwordField`)
            + FfiConverterString.allocationSize(value.`password`)
            + FfiConverterString.allocationSize(value.`username`)
        )
    }

    /**
     * Must keep the same order as read, which pulls fields back by position. Swapping password and
     * username in one method only would silently swap them on decode. A lone surrogate in any
     * String field makes the String encoder throw after the earlier fields are already in buf.
     */
    override fun write(value: Login, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterLong.write(value.`timesUsed`, buf)
        FfiConverterLong.write(value.`timeCreated`, buf)
        FfiConverterLong.write(value.`timeLastUsed`, buf)
        FfiConverterLong.write(value.`timePasswordChanged`, buf)
        FfiConverterOptionalLong.write(value.`timeLastBreachAlertDismissed`, buf)
        FfiConverterString.write(value.`origin`, buf)
        FfiConverterOptionalString.write(value.`httpRealm`, buf)
        FfiConverterOptionalString.write(value.`formActionOrigin`, buf)
        FfiConverterString.write(value.`usernameField`, buf)
        FfiConverterString.write(value.`passwordField`, buf)
        FfiConverterString.write(value.`password`, buf)
        FfiConverterString.write(value.`username`, buf)
    }
}
