/*
 * Converts a LoginCandidate to and from a ByteBuffer as eleven field encodings placed back to
 * back, with no tags or lengths between fields. The layout matches FfiConverterTypeLogin through
 * passwordField and stops there, so a candidate carries no password or username bytes. read, write
 * and allocationSize must keep this one shared order.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginCandidate: FfiConverterRustBuffer<LoginCandidate> {
    override fun read(buf: ByteBuffer): LoginCandidate {
        return LoginCandidate(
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
        )
    }

    /**
     * Sums an upper bound per field. The nullable httpRealm and formActionOrigin go through the
     * Optional converter, so their size comes from it rather than from the plain String rule.
     */
    override fun allocationSize(value: LoginCandidate): ULong {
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
        )
    }

    /**
     * read consumes exactly what this writes, field by field. A new field has to go in at the same
     * position here, in read and in allocationSize, or every later field is misread.
     */
    override fun write(value: LoginCandidate, buf: ByteBuffer) {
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
    }
}
