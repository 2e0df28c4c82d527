/*
 * Serializes a SubscriptionResponse as its channel id string followed by the nested
 * SubscriptionInfo, which in turn writes its endpoint and then the KeyInfo strings, so the whole
 * record is four strings in a row.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypeSubscriptionResponse : FfiConverterRustBuffer<SubscriptionResponse> {
    override fun read(buf: ByteBuffer) =
        SubscriptionResponse(
            channelId = FfiConverterString.read(buf),
            subscriptionInfo = FfiConverterTypeSubscriptionInfo.read(buf),
        )

    override fun allocationSize(value: SubscriptionResponse) =
        FfiConverterString.allocationSize(value.channelId) +
                FfiConverterTypeSubscriptionInfo.allocationSize(value.subscriptionInfo)

    override fun write(value: SubscriptionResponse, buf: ByteBuffer) {
        FfiConverterString.write(value.channelId, buf)
        FfiConverterTypeSubscriptionInfo.write(value.subscriptionInfo, buf)
    }
}
