/*
 * A trust panel callback that, each time it is invoked, records a VPN settings-page tap labelled
 * "Trust Panel" and then dispatches the IP protection settings navigation action to the fragment's
 * store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.GleanMetrics.Vpn
import org.mozilla.fenix.settings.trustpanel.TrustPanelFragment
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelAction

@SuppressWarnings("MaxLineLength")
class MicrosurveysIpProtectionLambda(
    private val fragment: TrustPanelFragment,
) : () -> Unit {
    override operator fun invoke() {
        Vpn.settingsPageTapped.record(Vpn.SettingsPageTappedExtra("Trust Panel"))
        fragment.store.dispatch(
            TrustPanelAction.Navigate.IPProtectionSettings,
        )
    }
}
