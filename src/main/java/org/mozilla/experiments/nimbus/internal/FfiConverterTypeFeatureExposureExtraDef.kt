/*
 * Reads and writes FeatureExposureExtraDef as bytes: an optional branch string, then the required
 * slug and featureId strings. read, write and allocationSize all go through the fields in that
 * same order. Reordering or adding a field in one method but not the others would shift every
 * later read.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

@Suppress("UNCHECKED_CAST")
public object FfiConverterTypeFeatureExposureExtraDef: FfiConverterRustBuffer<FeatureExposureExtraDef> {
    override fun read(buf: ByteBuffer): FeatureExposureExtraDef {
        return FeatureExposureExtraDef(
        branch = FfiConverterOptionalString.read(buf),
        slug = FfiConverterString.read(buf),
        featureId = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FeatureExposureExtraDef): ULong = (
            FfiConverterOptionalString.allocationSize(value.branch) +
            FfiConverterString.allocationSize(value.slug) +
            FfiConverterString.allocationSize(value.featureId)
    )

    override fun write(value: FeatureExposureExtraDef, buf: ByteBuffer) {
        FfiConverterOptionalString.write(value.branch, buf)
        FfiConverterString.write(value.slug, buf)
        FfiConverterString.write(value.featureId, buf)
    }
}
