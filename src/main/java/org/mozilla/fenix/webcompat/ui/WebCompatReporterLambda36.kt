/*
 * Replays a ProblemDetailsSection call that takes these as separate values: the contact email, the
 * ETP checkbox and section flags, two action callbacks, a contact-info click callback and a
 * disclaimer flag. Bit 0 is set in the stored change flags before each replay.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

public class WebCompatReporterLambda36(
    private val contactEmail: String,
    private val includeEtpBlockedUrls: Boolean,
    private val shouldShowEtpBlockedUrlsCheckbox: Boolean,
    private val shouldShowEtpProtectionSection: Boolean,
    private val onAction: (WebCompatReporterAction) -> Unit,
    private val onExclamationIconClicked: (WebCompatReporterAction) -> Unit,
    private val onAddContactInfoClick: () -> Unit,
    private val shouldShowContactInfoDisclaimer: Boolean,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, force: Int) {
        // Arguments are passed by position, and several neighbors share a type: three Booleans in
        // a row and two (WebCompatReporterAction) -> Unit callbacks. Swapping any of them would
        // still compile but would send a flag or a click to the wrong place.
        ProblemDetailsSection(this@WebCompatReporterLambda36.contactEmail,
                this@WebCompatReporterLambda36.includeEtpBlockedUrls,
                this@WebCompatReporterLambda36.shouldShowEtpBlockedUrlsCheckbox,
                this@WebCompatReporterLambda36.shouldShowEtpProtectionSection,
                this@WebCompatReporterLambda36.onAction,
                this@WebCompatReporterLambda36.onExclamationIconClicked,
                this@WebCompatReporterLambda36.onAddContactInfoClick,
                this@WebCompatReporterLambda36.shouldShowContactInfoDisclaimer,
                composer,
                updateChangedFlags(this@WebCompatReporterLambda36.changed or 1))
    }
}
