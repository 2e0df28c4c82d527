/*
 * Replays the reporter form with the captured state, cancel handler and action handler whenever it
 * is invoked. The flags are passed first, ahead of the composer, in the order ReporterForm is
 * called with here.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

class ReporterFormContent(
    @JvmField val changedFlags: Int,
    @JvmField val onCancel: Function0<*>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val state: WebCompatReporterState,
    @JvmField val url: Boolean,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags are the stored changedFlags with 1 ORed in, so 2 becomes 3.
        WebCompatReporterKt.ReporterForm(
            RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
            composer,
            onCancel,
            onAction,
            state,
            url,
        )
    }
}
