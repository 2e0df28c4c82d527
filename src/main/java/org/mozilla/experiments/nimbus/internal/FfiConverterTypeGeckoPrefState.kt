/*
 * Reads and writes GeckoPrefState as bytes in this order: the pref name, the branch as a four-byte
 * index, an optional gecko value, an optional enrollment record, and a one-byte isUserSet flag.
 * GeckoPref and PrefEnrollmentData are written inline as their parts, not as separate nested
 * values. allocationSize must add up to exactly the bytes write puts, in the order read takes
 * them.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

@Suppress("UNCHECKED_CAST")
object FfiConverterTypeGeckoPrefState : FfiConverterRustBuffer<GeckoPrefState> {
    override fun read(buf: ByteBuffer): GeckoPrefState {
        val pref = FfiConverterString.read(buf)
        // The branch is written as a 1-based enum index.
        val branch = try {
            // An index of 0, or one above the number of constants, falls outside the array. The
            // catch turns that into a RuntimeException.
            PrefBranch.values()[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
        return GeckoPrefState(
            geckoPref = GeckoPref(pref = pref, branch = branch),
            geckoValue = FfiConverterOptionalString.read(buf),
            enrollmentValue = if (buf.get().toInt() == 0) null else PrefEnrollmentData(
                prefValue = FfiConverterString.read(buf),
                featureId = FfiConverterString.read(buf),
                variable = FfiConverterString.read(buf),
            ),
            isUserSet = buf.get().toInt() != 0,
        )
    }

    override fun allocationSize(value: GeckoPrefState): ULong {
        val enrollmentValue = value.enrollmentValue
        // The fixed parts are 4 bytes for the branch index and 1 trailing byte for isUserSet. The
        // enrollment block is 1 presence byte, plus its three strings when it is set.
        return FfiConverterString.allocationSize(value.geckoPref.pref) + 4UL +
            FfiConverterOptionalString.allocationSize(value.geckoValue) +
            (if (enrollmentValue == null) {
                1UL
            } else {
                1UL +
                    FfiConverterString.allocationSize(enrollmentValue.prefValue) +
                    FfiConverterString.allocationSize(enrollmentValue.featureId) +
                    FfiConverterString.allocationSize(enrollmentValue.variable)
            }) +
            1UL
    }

    override fun write(value: GeckoPrefState, buf: ByteBuffer) {
        FfiConverterString.write(value.geckoPref.pref, buf)
        // Adding 1 to the ordinal gives the 1-based index that read expects, so the first constant
        // is written as 1.
        buf.putInt(value.geckoPref.branch.ordinal + 1)
        FfiConverterOptionalString.write(value.geckoValue, buf)
        val enrollmentValue = value.enrollmentValue
        if (enrollmentValue == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(enrollmentValue.prefValue, buf)
            FfiConverterString.write(enrollmentValue.featureId, buf)
            FfiConverterString.write(enrollmentValue.variable, buf)
        }
        buf.put((if (value.isUserSet) 1 else 0).toByte())
    }
}
