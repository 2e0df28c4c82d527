/*
 * Serializes AlternateNames as a required primary string followed by two optional strings,
 * localized and then abbreviation.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeAlternateNames: FfiConverterRustBuffer<AlternateNames> {
    override fun read(buf: ByteBuffer): AlternateNames {
        // Kotlin evaluates named arguments in the order written, so these three reads run top to
        // bottom and must match write's field order; reordering one side alone misaligns every
        // later field.
        return AlternateNames(
            primary = FfiConverterString.read(buf),
            localized = FfiConverterOptionalString.read(buf),
            abbreviation = FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: AlternateNames): ULong = (
            FfiConverterString.allocationSize(value.primary) +
            FfiConverterOptionalString.allocationSize(value.localized) +
            FfiConverterOptionalString.allocationSize(value.abbreviation)
    )

    override fun write(value: AlternateNames, buf: ByteBuffer) {
        FfiConverterString.write(value.primary, buf)
        FfiConverterOptionalString.write(value.localized, buf)
        FfiConverterOptionalString.write(value.abbreviation, buf)
    }
}
