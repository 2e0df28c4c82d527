/*
 * Serializes a PushSubscriptionChanged as the channel id string followed by the scope string.
 */
package mozilla.appservices.push

import java.nio.ByteBuffer

object FfiConverterTypePushSubscriptionChanged : FfiConverterRustBuffer<PushSubscriptionChanged> {
    override fun read(buf: ByteBuffer) =
        PushSubscriptionChanged(
            channelId = FfiConverterString.read(buf),
            scope = FfiConverterString.read(buf),
        )

    override fun allocationSize(value: PushSubscriptionChanged) =
        FfiConverterString.allocationSize(value.channelId) +
                FfiConverterString.allocationSize(value.scope)

    /**
     * Both fields are strings, so writing them in the other order would still read back without
     * error but with channelId and scope exchanged.
     */
    override fun write(value: PushSubscriptionChanged, buf: ByteBuffer) {
        FfiConverterString.write(value.channelId, buf)
        FfiConverterString.write(value.scope, buf)
    }
}
