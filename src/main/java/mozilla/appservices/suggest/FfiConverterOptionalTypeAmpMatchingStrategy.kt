package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAmpMatchingStrategy: FfiConverterRustBuffer<AmpMatchingStrategy?> {
    override fun allocationSize_I7RO_PI(value: AmpMatchingStrategy?): Long {
        if (value == null) {
            return 1L
        } else {
            return 1L + FfiConverterTypeAmpMatchingStrategy.allocationSize_I7RO_PI(value)
        }
    }

    override fun read(buf: ByteBuffer): AmpMatchingStrategy? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeAmpMatchingStrategy.read(buf)
    }

    /**
     * The tag byte must be written before the value, because read takes the tag first to decide
     * whether anything follows.
     */
    override fun write(value: AmpMatchingStrategy?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAmpMatchingStrategy.write(value, buf)
        }
    }
}
