/*
 * Captures every argument of one ProtectionPanel call, so the composer can recompose that panel by
 * itself by replaying the call with the same values. All fields are vals, so new state reaches the
 * panel only through a fresh instance.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.settings.trustpanel.store.WebsiteInfoState

/**
 * Recomposes [ProtectionPanel] with the arguments it was first called with.
 */
class ProtectionPanelRestart(
    val websiteInfoState: WebsiteInfoState,
    val ipProtectionMenuState: IPProtectionMenuState,
    val icon: Bitmap,
    val isLocalPage: Boolean,
    val isTrackingProtectionEnabled: Boolean,
    val hasTrackersBlocked: Boolean,
    val isTrackingProtectionToggleEnabled: Boolean,
    val blockedTrackersCount: Int,
    val showIPProtection: Boolean,
    val websitePermissions: ArrayList<*>,
    val onTrackersBlockedClick: () -> Unit,
    val onTrackingProtectionToggle: () -> Unit,
    val onIPProtectionToggle: () -> Unit,
    val onIPProtectionSettingsClick: () -> Unit,
    val onAutoplayValueClick: Function1<*, *>,
    val onToggleablePermissionClick: Function1<*, *>,
    val onConnectionSecurityClick: () -> Unit,
    val onConnectionSecurityDetailsClick: () -> Unit,
    val onClearSiteDataClick: () -> Unit,
    val onPrivacySecuritySettingsClick: () -> Unit,
    changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val updatedChangedFlags = updateChangedFlags(9)
        // The call is positional, and many arguments share a type, either Boolean or () -> Unit.
        // Swapping two of them would still compile but would hand a flag or callback to the wrong
        // parameter, so keep this list in step with ProtectionPanel's parameters.
        ProtectionPanel(
            websiteInfoState,
            ipProtectionMenuState,
            icon,
            isLocalPage,
            isTrackingProtectionEnabled,
            hasTrackersBlocked,
            isTrackingProtectionToggleEnabled,
            blockedTrackersCount,
            showIPProtection,
            websitePermissions,
            onTrackersBlockedClick,
            onTrackingProtectionToggle,
            onIPProtectionToggle,
            onIPProtectionSettingsClick,
            onAutoplayValueClick,
            onToggleablePermissionClick,
            onConnectionSecurityClick,
            onConnectionSecurityDetailsClick,
            onClearSiteDataClick,
            onPrivacySecuritySettingsClick,
            composer,
            updatedChangedFlags,
        )
    }
}
