package mozilla.appservices.suggest

import java.nio.ByteBuffer

public object FfiConverterTypeSuggestProviderConfig : FfiConverterRustBuffer<SuggestProviderConfig> {
    override fun read(buffer: ByteBuffer): SuggestProviderConfig {
        // Weather, tag 1, is the only known variant, so any other tag throws.
        return when (buffer.getInt()) {
            // Fields are read as score then minKeywordLength, and write() must emit them in the
            // same order.
            1 -> SuggestProviderConfig.Weather(
            FfiConverterDouble.read(buffer),
            FfiConverterInt.read(buffer),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Weather needs 4 bytes for the tag plus the Double and Int sizes, and a new variant would
     * stop this exhaustive `when` from compiling.
     */
    override fun allocationSize(value: SuggestProviderConfig) = when(value) {
        is SuggestProviderConfig.Weather -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterDouble.allocationSize(value.score)
                + FfiConverterInt.allocationSize(value.minKeywordLength)
            )
        }
    }

    override fun write(value: SuggestProviderConfig, buffer: ByteBuffer) {
        when(value) {
            is SuggestProviderConfig.Weather -> {
                buffer.putInt(1)
                FfiConverterDouble.write(value.score, buffer)
                FfiConverterInt.write(value.minKeywordLength, buffer)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }


}
