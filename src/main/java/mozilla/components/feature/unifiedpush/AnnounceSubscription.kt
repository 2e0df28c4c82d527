package mozilla.components.feature.unifiedpush

import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import mozilla.components.concept.push.PushSubscription

/**
 * Announces a new subscription through the subscription flow and releases the ack waiter.
 *
 * 1. It emits the new subscription with its identifier.
 * 2. It waits a short time.
 * 3. It clears [waitAck], so that the waiter stops waiting.
 * 4. Finally, it emits the identifier on the ack flow.
 *
 * @param which The unique identifier for this subscription.
 * @param subscription The PushSubscription object containing subscription details.
 * @param waitAck A reference to the flag telling the waiter to keep waiting for the ack.
 */
internal suspend fun UnifiedPushFeature.announceSubscription(
    which: UUID,
    subscription: PushSubscription,
    waitAck: Ref.BooleanRef,
) {
    // This suspends until every active collector, such as a pending subscribe, has received the
    // value. With no collector the value is lost.
    subscriptionFlow.emit(which to subscription)
    // Wait a bit for `awaitAck` to be run, otherwise it may miss the ack
    delay(100)
    // The flag is cleared before emitting, so this emission ends awaitAck's wait instead of
    // counting as an ack. A subscribe ack sent during the delay already arrived while the flag was
    // set.
    waitAck.element = false
    ackFlow.emit(which)
}
