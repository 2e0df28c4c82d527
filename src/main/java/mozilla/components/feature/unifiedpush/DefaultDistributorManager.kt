/*
 * Forwards registration and distributor removal to the UnifiedPush connector; it keeps no state of
 * its own.
 */
package mozilla.components.feature.unifiedpush

import android.content.Context
import org.unifiedpush.android.connector.UnifiedPush

/**
 * Talks to the distributor, the app that holds the push connection, through the connector.
 */
class DefaultDistributorManager {
    /** Asks the distributor for an endpoint for [scope]; it arrives in [UnifiedPushProcessor]. */
    fun registerScope(context: Context, scope: String, vapid: String?) {
        // The scope fills both of the connector's string arguments ahead of vapid, which may be
        // null.
        UnifiedPush.register(context, scope, scope, vapid)
    }

    /** Forgets the distributor in use, unregistering every scope from it. */
    fun removeCurrentDistributor(context: Context) {
        UnifiedPush.removeDistributor(context)
    }
}
