package mozilla.components.feature.unifiedpush

import android.content.ContentValues
import kotlinx.coroutines.launch

/**
 * Clears the keys of the subscription for a given scope from the database.
 *
 * @param scope The scope (or category) associated with the subscription whose keys should be cleared.
 */
fun UnifiedPushFeature.onUnregistered(scope: String) {
    coroutineScope.launch {
        val where = arrayOf(scope)
        val db = db.writableDatabase

        // The row keeps its scope and vapid, so registerKnownInstances still re-registers it.
        // getSubscription returns null until new keys are stored. An unknown scope updates no
        // rows.
        val cv = ContentValues().apply {
            putNull("endpoint")
            putNull("pubkey")
            putNull("auth")
        }
        db.update(
            "subscriptions",
            cv,
            "scope = ?",
            where,
        )
    }
}
