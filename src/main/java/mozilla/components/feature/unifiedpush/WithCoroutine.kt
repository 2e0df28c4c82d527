package mozilla.components.feature.unifiedpush

import kotlinx.coroutines.launch

/**
 * Executes the given block of code asynchronously within the UnifiedPushFeature's coroutine scope.
 *
 * The scope runs on a single named thread, uses a SupervisorJob and handles
 * exceptions with the feature's exception handler.
 *
 * @param block A function to be executed in the coroutine context.
 */
internal fun UnifiedPushFeature.withCoroutine(block: () -> Unit) {
    // The caller does not wait. The block runs after work queued earlier, and exceptions go to the
    // scope's handler.
    coroutineScope.launch {
        block()
    }
}
