package org.mozilla.fenix.nimbus

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import mozilla.components.lib.state.internal.DefaultStoreDispatcher
import org.mozilla.fenix.tabstray.TabsTrayAction
import org.mozilla.fenix.tabstray.ui.TabManagementFragment

/**
 * Shared lambda: [classId] 0 reads the "fetchPriorityEnabled" variable of a [Networking],
 * 1 creates a single-threaded dispatcher for a [DefaultStoreDispatcher], any other value
 * reports the tab auto-close dialog as shown.
 */
class NetworkingExternalSyntheticLambda0(
    private val target: Any,
    private val classId: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            0 -> {
                val networking = target as Networking
                // Read again on every call rather than cached. The default is true.
                networking._variables.getBool("fetchPriorityEnabled") ?: networking._defaults.fetchPriorityEnabled
            }
            1 -> {
                // Each call builds a new single-thread executor from the store's threadFactory, so
                // work sent to the returned dispatcher runs in order on that one thread.
                val service = Executors.newSingleThreadExecutor((target as DefaultStoreDispatcher).threadFactory)
                service.asCoroutineDispatcher()
            }
            else -> {
                (target as TabManagementFragment).tabsTrayStore.dispatch(TabsTrayAction.TabAutoCloseDialogShown)
                // Unit keeps this branch within the Any return type.
                Unit
            }
        }
    }
}
