/*
 * Turns a Profile into bytes and back by sending its five fields in a fixed order through the
 * string, optional-string and boolean converters, with read, allocationSize and write all keeping
 * that same order.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeProfile: FfiConverterRustBuffer<Profile> {
    override fun read(buf: ByteBuffer): Profile {
        return Profile(
            uid = FfiConverterString.read(buf),
            email = FfiConverterString.read(buf),
            displayName = FfiConverterOptionalString.read(buf),
            avatar = FfiConverterString.read(buf),
            isDefaultAvatar = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums each field's own size; displayName is measured by the optional-string converter,
     * matching how write encodes it.
     */
    override fun allocationSize(value: Profile): ULong {
        return (
            FfiConverterString.allocationSize(value.uid) +
            FfiConverterString.allocationSize(value.email) +
            FfiConverterOptionalString.allocationSize(value.displayName) +
            FfiConverterString.allocationSize(value.avatar) +
            FfiConverterBoolean.allocationSize(value.isDefaultAvatar)
        )
    }

    /**
     * Same field order as read, which depends on it.
     */
    override fun write(value: Profile, buf: ByteBuffer) {
                FfiConverterString.write(value.uid, buf)
                FfiConverterString.write(value.email, buf)
                FfiConverterOptionalString.write(value.displayName, buf)
                FfiConverterString.write(value.avatar, buf)
                FfiConverterBoolean.write(value.isDefaultAvatar, buf)
    }
}
