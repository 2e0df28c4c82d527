/*
 * Converts SuggestGlobalConfig, whose only field is the show-less-frequently cap, to and from a
 * buffer as a single Int.
 */
package mozilla.appservices.suggest

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeSuggestGlobalConfig : FfiConverterRustBuffer<SuggestGlobalConfig> {
    override fun read(buffer: ByteBuffer): SuggestGlobalConfig = SuggestGlobalConfig(
        FfiConverterInt.read(buffer),
    )

    /**
     * The encoded size is only that of the one Int field.
     */
    override fun allocationSize(value: SuggestGlobalConfig): ULong = (
        FfiConverterInt.allocationSize(value.showLessFrequentlyCap)
    )

    override fun write(
        value: SuggestGlobalConfig,
        buffer: ByteBuffer,
    ) {
        FfiConverterInt.write(value.showLessFrequentlyCap, buffer)
    }
}
