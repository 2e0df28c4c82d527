/*
 * Flattens AccessTokenInfo into a buffer as scope, token, an optional key and expiresAt, in that
 * order. The write and read methods walk the fields in the same sequence, and a field that is
 * added or reordered must be changed in all three methods.
 */
package mozilla.appservices.fxaclient

import java.nio.ByteBuffer

object FfiConverterTypeAccessTokenInfo: FfiConverterRustBuffer<AccessTokenInfo> {
    override fun read(buf: ByteBuffer): AccessTokenInfo {
        return AccessTokenInfo(
            scope = FfiConverterString.read(buf),
            token = FfiConverterString.read(buf),
            key = FfiConverterOptionalTypeScopedKey.read(buf),
            expiresAt = FfiConverterLong.read(buf),
        )
    }

    /**
     * The total is the sum of the four field sizes, and a null key adds just its 1-byte tag.
     */
    override fun allocationSize(value: AccessTokenInfo) = (
            FfiConverterString.allocationSize(value.scope) +
            FfiConverterString.allocationSize(value.token) +
            FfiConverterOptionalTypeScopedKey.allocationSize(value.key) +
            FfiConverterLong.allocationSize(value.expiresAt)
    )

    override fun write(value: AccessTokenInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.scope, buf)
        FfiConverterString.write(value.token, buf)
        // The key goes through the optional converter, so a token without a key still writes a tag
        // byte.
        FfiConverterOptionalTypeScopedKey.write(value.key, buf)
        FfiConverterLong.write(value.expiresAt, buf)
    }
}
