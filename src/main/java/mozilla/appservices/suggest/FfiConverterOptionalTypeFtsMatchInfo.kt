/*
 * Encodes a nullable FtsMatchInfo as a tag byte followed, only when present, by the
 * FfiConverterTypeFtsMatchInfo encoding.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFtsMatchInfo: FfiConverterRustBuffer<FtsMatchInfo?> {
    override fun allocationSize(value: FtsMatchInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeFtsMatchInfo.allocationSize(value)
        }
    }

    override fun read(buf: ByteBuffer): FtsMatchInfo? {
        // A zero tag yields null with nothing more consumed; any other byte means a value follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFtsMatchInfo.read(buf)
    }

    override fun write(value: FtsMatchInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFtsMatchInfo.write(value, buf)
        }
    }
}
