package mozilla.components.feature.unifiedpush

import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.takeWhile

/**
 * Waits for acknowledgment of a subscription change and notifies observers if necessary.
 *
 * While [waitAck] is set, this function waits for the given UUID on the ack flow.
 * If it stops waiting without receiving it, all observers are notified about the subscription change.
 *
 * @param waitAck A boolean reference telling whether to keep waiting for the ack.
 * @param which The UUID associated with the subscription change to monitor.
 * @param scope The scope of the subscription change, used when notifying observers.
 */
suspend fun UnifiedPushFeature.awaitAck(
    waitAck: Ref.BooleanRef,
    which: UUID,
    scope: String,
) {
    // takeWhile reads the flag only when an ack arrives. Suppose subscribe emits this id while the
    // flag is still true. Then it is returned and no one is notified. If instead the first
    // matching ack comes after announceSubscription clears the flag, the flow ends with null.
    val ack = ackFlow
        .takeWhile { waitAck.element }
        .filter { it == which }
        .firstOrNull()
    // Null means no waiting subscribe consumed this change, so observers must hear about it.
    if (ack == null) {
        logger.info("Notifying about subscription change")
        notifyObservers { onSubscriptionChanged(scope) }
    }
}
