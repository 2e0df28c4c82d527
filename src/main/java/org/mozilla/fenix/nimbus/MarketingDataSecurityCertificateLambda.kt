/*
 * A no-argument callback that dispatches the security certificate navigation action to the trust
 * panel fragment's store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.settings.trustpanel.TrustPanelFragment
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelAction

@SuppressWarnings("MaxLineLength")
class MarketingDataSecurityCertificateLambda(
    private val fragment: TrustPanelFragment,
) : () -> Unit {
    override operator fun invoke() {
        // The store is read from the fragment on each call, not at construction.
        fragment.store.dispatch(
            TrustPanelAction.Navigate.SecurityCertificate,
        )
    }
}
