/*
 * Serializes a SubscriptionInfo as the endpoint string followed directly by the KeyInfo fields,
 * which FfiConverterTypeKeyInfo lays out inline with nothing marking where the nested record
 * starts.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypeSubscriptionInfo : FfiConverterRustBuffer<SubscriptionInfo> {
    override fun read(buf: ByteBuffer) =
        SubscriptionInfo(
            endpoint = FfiConverterString.read(buf),
            keys = FfiConverterTypeKeyInfo.read(buf),
        )

    /**
     * The size of the nested keys is KeyInfo's sum for its two strings.
     */
    override fun allocationSize(value: SubscriptionInfo) =
        FfiConverterString.allocationSize(value.endpoint) +
                FfiConverterTypeKeyInfo.allocationSize(value.keys)

    override fun write(value: SubscriptionInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.endpoint, buf)
        FfiConverterTypeKeyInfo.write(value.keys, buf)
    }
}
