/*
 * Converts UserData to and from a buffer as three strings, sessionToken, uid and email, followed
 * by the verified boolean, with all three methods keeping that order.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

public object FfiConverterTypeUserData: FfiConverterRustBuffer<UserData> {
    /**
     * Reads follow write's order exactly, since every call takes its bytes from wherever the
     * previous one stopped.
     */
    override fun read(buf: ByteBuffer): UserData {
        return UserData(
            sessionToken = FfiConverterString.read(buf),
            uid = FfiConverterString.read(buf),
            email = FfiConverterString.read(buf),
            verified = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The total is the sum of the four fields' sizes.
     */
    override fun allocationSize(value: UserData): ULong {
        return (
            FfiConverterString.allocationSize(value.sessionToken) +
            FfiConverterString.allocationSize(value.uid) +
            FfiConverterString.allocationSize(value.email) +
            FfiConverterBoolean.allocationSize(value.verified)
        )
    }

    override fun write(value: UserData, buf: ByteBuffer) {
                FfiConverterString.write(value.sessionToken, buf)
                FfiConverterString.write(value.uid, buf)
                FfiConverterString.write(value.email, buf)
                FfiConverterBoolean.write(value.verified, buf)
    }
}
