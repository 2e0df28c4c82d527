/*
 * Reads and writes MalformedFeatureConfigExtraDef as bytes: optional branch and slug strings, then
 * the required featureId and part strings. All three methods go through the fields in this order,
 * so the bytes counted by allocationSize line up with what write puts and what read takes.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

@Suppress("UNCHECKED_CAST")
public object FfiConverterTypeMalformedFeatureConfigExtraDef: FfiConverterRustBuffer<MalformedFeatureConfigExtraDef> {
    override fun read(buf: ByteBuffer): MalformedFeatureConfigExtraDef {
        return MalformedFeatureConfigExtraDef(
        branch = FfiConverterOptionalString.read(buf),
        slug = FfiConverterOptionalString.read(buf),
        featureId = FfiConverterString.read(buf),
        part = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: MalformedFeatureConfigExtraDef): ULong = (
            FfiConverterOptionalString.allocationSize(value.branch) +
            FfiConverterOptionalString.allocationSize(value.slug) +
            FfiConverterString.allocationSize(value.featureId) +
            FfiConverterString.allocationSize(value.part)
    )

    override fun write(value: MalformedFeatureConfigExtraDef, buf: ByteBuffer) {
        // This order is the byte layout itself, and read expects both optional strings before the
        // required ones.
        FfiConverterOptionalString.write(value.branch, buf)
        FfiConverterOptionalString.write(value.slug, buf)
        FfiConverterString.write(value.featureId, buf)
        FfiConverterString.write(value.part, buf)
    }
}
