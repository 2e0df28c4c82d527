/*
 * A function object that, when called, cancels the coroutines started in the scope it was given.
 */
package org.mozilla.fenix.browser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository

/**
 * The browser screen's cancel handler of the tab-group tools: stops the tab-group work still
 * running in [scope], e.g. a long creation through [repository]. [classId] tells the merged
 * handlers of the screen apart; the tools pass 1.
 */
class BaseBrowserFragmentOnCancel(
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") repository: TabGroupRepository,
    @Suppress("UNUSED_PARAMETER") classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Only the children of the scope's Job are cancelled, so the scope stays active and can
        // launch new work afterwards. If the context has no Job, nothing happens.
        scope.coroutineContext.cancelChildren()
    }
}
