package mozilla.appservices.adsclient

import java.nio.ByteBuffer

public object FfiConverterTypeMozAdsEnvironment : FfiConverterRustBuffer<MozAdsEnvironment> {
    override fun read(buf: ByteBuffer): MozAdsEnvironment {
        // Tags start at 1: Prod is 1, Staging is 2 and Custom is 3, followed by its string. Any
        // other tag is a hard error, not a default.
        return when(buf.getInt()) {
            1 -> MozAdsEnvironment.Prod
            2 -> MozAdsEnvironment.Staging
            3 -> MozAdsEnvironment.Custom(
                FfiConverterString.read(buf),
            )
            else -> error("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * For example, Prod needs 4 bytes, while Custom needs 4 plus its string's encoded size.
     */
    override fun allocationSize(value: MozAdsEnvironment) = when(value) {
        is MozAdsEnvironment.Prod -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is MozAdsEnvironment.Staging -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
            )
        }
        is MozAdsEnvironment.Custom -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.v1)
            )
        }
    }

    override fun write(value: MozAdsEnvironment, buf: ByteBuffer) {
        // These tags and the field order must stay in step with read, or the other side decodes
        // the wrong variant.
        when(value) {
            is MozAdsEnvironment.Prod -> {
                buf.putInt(1)
                Unit
            }
            is MozAdsEnvironment.Staging -> {
                buf.putInt(2)
                Unit
            }
            is MozAdsEnvironment.Custom -> {
                buf.putInt(3)
                // Custom's string is written straight after its tag, just as read expects.
                FfiConverterString.write(value.v1, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression so we catch non-exhaustive matches */ }
    }
}
