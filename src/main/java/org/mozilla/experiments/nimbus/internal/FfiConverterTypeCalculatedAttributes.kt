/*
 * Reads and writes CalculatedAttributes as bytes in a fixed order: two optional ints, then two
 * optional strings. read takes the fields in the same order write puts them. allocationSize must
 * equal the bytes write puts. So changing the layout in one of the three methods means changing it
 * in the other two as well.
 */
package org.mozilla.experiments.nimbus.internal

import java.nio.ByteBuffer

@Suppress("UNCHECKED_CAST")
public object FfiConverterTypeCalculatedAttributes: FfiConverterRustBuffer<CalculatedAttributes> {
    override fun read(buf: ByteBuffer): CalculatedAttributes {
        // Any nonzero presence byte counts as set, and only then are the next four bytes read as
        // the int.
        return CalculatedAttributes(
        daysSinceInstall = if (buf.get().toInt() == 0) null else buf.getInt(),
        daysSinceUpdate = if (buf.get().toInt() == 0) null else buf.getInt(),
        language = FfiConverterOptionalString.read(buf),
        region = FfiConverterOptionalString.read(buf),
        )
    }

    // Optional ints take a presence byte plus four bytes when set.
    override fun allocationSize(value: CalculatedAttributes): ULong = (
            (if (value.daysSinceInstall == null) 1UL else 5UL) +
            (if (value.daysSinceUpdate == null) 1UL else 5UL) +
            FfiConverterOptionalString.allocationSize(value.language) +
            FfiConverterOptionalString.allocationSize(value.region)
    )

    override fun write(value: CalculatedAttributes, buf: ByteBuffer) {
        // A set value costs a presence byte of 1 plus four bytes, so 30 days takes 5 bytes. A null
        // takes one 0 byte, which matches allocationSize.
        val daysSinceInstall = value.daysSinceInstall
        if (daysSinceInstall == null) {
            buf.put(0)
        } else {
            buf.put(1)
            buf.putInt(daysSinceInstall)
        }
        val daysSinceUpdate = value.daysSinceUpdate
        if (daysSinceUpdate == null) {
            buf.put(0)
        } else {
            buf.put(1)
            buf.putInt(daysSinceUpdate)
        }
        FfiConverterOptionalString.write(value.language, buf)
        FfiConverterOptionalString.write(value.region, buf)
    }
}
