/*
 * Replays WebCompatReporterDialogs with the captured dismiss handler, action handler, state and
 * url flag whenever the composer invokes it.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

class WebCompatReporterDialogsContent(
    changedFlags: Int,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val state: WebCompatReporterState,
    @JvmField val url: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        WebCompatReporterKt.WebCompatReporterDialogs(
            RecomposeScopeImplKt.updateChangedFlags(393),
            composer,
            onDismiss,
            onAction,
            state,
            url,
        )
    }
}
