/*
 * Converts GeonameType to and from a ByteBuffer as a four-byte tag from 1 to 5. Only AdminDivision
 * has more data after the tag: its level, as one unsigned byte. read, allocationSize and write
 * must agree on the tags and the field order, so a new variant needs a matching branch in each of
 * the three.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeGeonameType : FfiConverterRustBuffer<GeonameType> {
    override fun read(buffer: ByteBuffer): GeonameType =
        when (buffer.getInt()) {
            1 -> GeonameType.Country
            // Tag 2 is the only tag that carries a payload, and the level is read straight after
            // the tag.
            2 ->
                GeonameType.AdminDivision(
                    FfiConverterUByte.read(buffer),
                )
            3 -> GeonameType.AdminDivisionOther
            4 -> GeonameType.City
            5 -> GeonameType.Other
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    /**
     * AdminDivision needs the 4-byte tag plus the size of its level; every other variant needs
     * only the tag.
     */
    override fun allocationSize(value: GeonameType) =
        when (value) {
            is GeonameType.Country -> 4UL
            is GeonameType.AdminDivision -> 4UL + FfiConverterUByte.allocationSize(value.level)
            is GeonameType.AdminDivisionOther -> 4UL
            is GeonameType.City -> 4UL
            is GeonameType.Other -> 4UL
        }

    override fun write(value: GeonameType, buffer: ByteBuffer) {
        when (value) {
            is GeonameType.Country -> {
                buffer.putInt(1)
                Unit
            }
            is GeonameType.AdminDivision -> {
                buffer.putInt(2)
                // The level goes after the tag so that read can choose the variant before it
                // consumes the byte.
                FfiConverterUByte.write(value.level, buffer)
                Unit
            }
            is GeonameType.AdminDivisionOther -> {
                buffer.putInt(3)
                Unit
            }
            is GeonameType.City -> {
                buffer.putInt(4)
                Unit
            }
            is GeonameType.Other -> {
                buffer.putInt(5)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
