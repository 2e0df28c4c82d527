/*
 * Holds the arguments of one ProblemDetailsSection call so that the call can be replayed later
 * with the same state, callbacks and flags, using whatever composer is supplied at that time.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

public class WebCompatReporterLambda30(
    private val state: WebCompatReporterState,
    private val onSend: () -> Unit,
    private val isTablet: Boolean,
    private val isPreview: Boolean,
    private val onAction: (WebCompatReporterAction) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, force: Int) {
        // Bit 0, the bit that WebCompatReporterLambda3 hands to shouldExecute, is set in the saved
        // flags before updateChangedFlags, so the replay is treated as forced rather than
        // skippable.
        ProblemDetailsSection(this@WebCompatReporterLambda30.state, this@WebCompatReporterLambda30.onSend,
                this@WebCompatReporterLambda30.isTablet, this@WebCompatReporterLambda30.isPreview,
                this@WebCompatReporterLambda30.onAction, composer,
                updateChangedFlags(this@WebCompatReporterLambda30.changed or 1))
    }
}
