/*
 * Holds the description field's text, enabled flag, error flag and change handler. It redraws
 * ProblemDescriptionInput with them whenever the composer calls back into this content.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class ProblemDescriptionInputContent(
    @JvmField val text: String,
    @JvmField val isEnabled: Boolean,
    @JvmField val hasError: Boolean,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the captured flags, so a stored 0 becomes 1 and 4 becomes 5. Invoke's own
        // changed argument is ignored.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        WebCompatReporterKt.ProblemDescriptionInput(text, isEnabled, hasError, onValueChange, composer, updateChangedFlags)
    }
}
