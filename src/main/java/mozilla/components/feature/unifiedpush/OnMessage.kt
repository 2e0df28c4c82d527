package mozilla.components.feature.unifiedpush

import kotlinx.coroutines.launch
import org.unifiedpush.android.connector.data.PushMessage

/**
 * Handles incoming push messages from UnifiedPush.
 *
 * This function is called when a new push message is received for a subscription-related scope.
 * It checks the message's decryption status and notifies observers about the received message.
 *
 * @param push The PushMessage object containing the received message data.
 * @param scope The scope associated with the received push message.
 */
fun UnifiedPushFeature.onMessage(push: PushMessage, scope: String) {
    coroutineScope.launch {
        // A message that wasn't decrypted is logged and dropped, and observers never see it.
        // Delivery happens on the feature thread.
        if (push.decrypted) {
            logger.info("New push message decrypted.")
            notifyObservers { onMessageReceived(scope, push.content) }
        } else {
            logger.warn("Couldn't decrypt push message.")
        }
    }
}
