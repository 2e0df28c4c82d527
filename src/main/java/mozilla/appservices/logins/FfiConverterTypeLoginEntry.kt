/*
 * Converts a LoginEntry, which has no id or timestamps, to and from a ByteBuffer as seven
 * consecutive encodings in one fixed order. The same order, from origin through username, forms
 * the tail of FfiConverterTypeLogin's layout.
 */
package mozilla.appservices.logins

import java.nio.ByteBuffer

object FfiConverterTypeLoginEntry: FfiConverterRustBuffer<LoginEntry> {
    override fun read(buf: ByteBuffer): LoginEntry {
        return LoginEntry(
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
     * Upper bound: a String of n UTF-16 chars counts as 4 + 3n bytes, so a 10-char password
     * reserves 34 bytes.
     */
    override fun allocationSize(value: LoginEntry): ULong {
        return (
            FfiConverterString.allocationSize(value.`origin`)
            + FfiConverterOptionalString.allocationSize(value.`httpRealm`)
            + FfiConverterOptionalString.allocationSize(value.`formActionOrigin`)
            + FfiConverterString.allocationSize(value.`usernameField`)
            + FfiConverterString.allocationSize(value.`passwordField`)
            + FfiConverterString.allocationSize(value.`password`)
            + FfiConverterString.allocationSize(value.`username`)
        )
    }

    /**
     * httpRealm and formActionOrigin go through the Optional converter and may be null. The other
     * five are plain Strings and must match read's order exactly.
     */
    override fun write(value: LoginEntry, buf: ByteBuffer) {
        FfiConverterString.write(value.`origin`, buf)
        FfiConverterOptionalString.write(value.`httpRealm`, buf)
        FfiConverterOptionalString.write(value.`formActionOrigin`, buf)
        FfiConverterString.write(value.`usernameField`, buf)
        FfiConverterString.write(value.`passwordField`, buf)
        FfiConverterString.write(value.`password`, buf)
        FfiConverterString.write(value.`username`, buf)
    }
}
