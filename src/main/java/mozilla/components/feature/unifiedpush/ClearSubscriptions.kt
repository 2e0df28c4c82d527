package mozilla.components.feature.unifiedpush

import kotlinx.coroutines.launch

/**
 * Clears all subscriptions and resets the push feature state.
 *
 * This function performs the following actions:
 * 1. Deletes all rows from the subscriptions database table.
 * 2. Removes the current UnifiedPush distributor.
 * 3. Sets the UnifiedPushFeature instance to null.
 */
fun UnifiedPushFeature.shutdown() {
    coroutineScope.launch {
        // All rows go before the distributor is removed. The instance is cleared last, which stops
        // later forced re-registration.
        db.writableDatabase.delete("subscriptions", null, null)

        up.removeCurrentDistributor(context)
        UnifiedPushProcessor.instance = null
    }
}
