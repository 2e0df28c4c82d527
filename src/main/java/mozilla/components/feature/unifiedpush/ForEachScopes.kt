package mozilla.components.feature.unifiedpush

import kotlinx.coroutines.launch

/**
 * Executes the given block of code for each subscription in the database.
 *
 * This function iterates through all subscriptions stored in the
 * UnifiedPushFeature's database, within its coroutine scope, and applies
 * the provided block of code to each subscription's scope and appServerKey.
 *
 * @param block A function to be executed for each subscription,
 *              taking the subscription's scope and appServerKey as parameters.
 */
fun UnifiedPushFeature.forEachScopes(block: (String, String?) -> Unit) {
    // This returns at once. The block runs later on the feature thread, after any earlier queued
    // work, and its exceptions go to the scope's handler.
    coroutineScope.launch {
        db.listSubscriptions().forEach { sub ->
            block(sub.scope, sub.appServerKey)
        }
    }
}
