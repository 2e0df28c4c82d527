package mozilla.components.feature.unifiedpush

import android.content.ContentValues
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import mozilla.components.concept.push.PushError
import mozilla.components.concept.push.PushSubscription
import org.unifiedpush.android.connector.FailedReason
import org.unifiedpush.android.connector.PushService
import org.unifiedpush.android.connector.data.PushEndpoint
import org.unifiedpush.android.connector.data.PushMessage

/**
 * The connector's push service: the distributor's new endpoints, messages, unregistrations and
 * failures for each scope reach the feature through it.
 */
class UnifiedPushProcessor : PushService() {
    companion object {
        /**
         * The feature built most recently; null before the first one and after shutdown.
         * Volatile makes an assignment on one thread visible to readers on others.
         */
        @Volatile
        var instance: UnifiedPushFeature? = null
    }

    /**
     * Stores the endpoint and keys of a stored scope, then hands them to a subscribe waiting for
     * them or, when none takes them, tells the observers.
     */
    override fun onNewEndpoint(endpoint: PushEndpoint, scope: String) {
        val feature = instance ?: return
        val keys = endpoint.pubKeySet ?: return
        feature.coroutineScope.launch {
            val cv = ContentValues().apply {
                put("endpoint", endpoint.url)
                put("pubkey", keys.pubKey)
                put("auth", keys.auth)
            }
            if (feature.db.writableDatabase.update("subscriptions", cv, "scope = ?", arrayOf(scope)) == 0) {
                return@launch
            }
            val which = UUID.randomUUID()
            val waitAck = Ref.BooleanRef().apply { element = true }
            // Undispatched, so it listens for the ack before the announcement can be acked.
            launch(start = CoroutineStart.UNDISPATCHED) { feature.awaitAck(waitAck, which, scope) }
            feature.announceSubscription(which, PushSubscription(endpoint.url, keys.pubKey, keys.auth, null, scope), waitAck)
        }
    }

    override fun onMessage(message: PushMessage, scope: String) {
        instance?.onMessage(message, scope)
    }

    override fun onUnregistered(scope: String) {
        instance?.onUnregistered(scope)
    }

    override fun onRegistrationFailed(reason: FailedReason, scope: String) {
        instance?.onError(PushError.Registration("$reason for $scope"))
    }
}
