/*
 * Lays out the body of the protection panel inside a column. It shows a tracking protection
 * header, then groups for tracking protection, IP protection and connection security, then two
 * groups that appear only under conditions, and last a link to the privacy and security settings.
 * Every value and callback is fixed at construction and forwarded to the child composables, so
 * this class decides only order and visibility.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import mozilla.components.compose.base.LinkText
import mozilla.components.compose.base.LinkTextState
import org.mozilla.fenix.R
import org.mozilla.fenix.components.menu.compose.MenuGroup
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.settings.trustpanel.store.WebsiteInfoState

/**
 * Composable content that shows the menu groups of the protection panel.
 */
class ProtectionPanelMenuContent(
    val websiteInfoState: WebsiteInfoState,
    val isLocalPage: Boolean,
    val isTrackingProtectionEnabled: Boolean,
    val hasTrackersBlocked: Boolean,
    val blockedTrackersCount: Int,
    val onTrackersBlockedClick: () -> Unit,
    val isTrackingProtectionToggleEnabled: Boolean,
    val onTrackingProtectionToggle: () -> Unit,
    val showIPProtection: Boolean,
    val ipProtectionMenuState: IPProtectionMenuState,
    val onIPProtectionToggle: () -> Unit,
    val onIPProtectionSettingsClick: () -> Unit,
    val onConnectionSecurityClick: () -> Unit,
    val onConnectionSecurityDetailsClick: () -> Unit,
    val hideClearSiteData: Boolean,
    val websitePermissions: ArrayList<*>,
    val onAutoplayValueClick: Function1<*, *>,
    val onToggleablePermissionClick: Function1<*, *>,
    val onPrivacySecuritySettingsClick: () -> Unit,
    val onClearSiteDataClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When shouldExecute returns false, the whole body is skipped and the previous panel
        // content stays. Otherwise every child below is composed in this fixed order.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // isSecured is the only value taken out of websiteInfoState for the header, while the
            // connection security group further down gets the whole state.
            val isSecured = websiteInfoState.isSecured
            TrackingProtectionHeader(
                isLocalPage,
                isTrackingProtectionEnabled,
                isSecured,
                hasTrackersBlocked,
                blockedTrackersCount,
                onTrackersBlockedClick,
                composer,
                0,
            )
            TrackingProtectionMenuGroup(
                isLocalPage,
                isTrackingProtectionEnabled,
                isTrackingProtectionToggleEnabled,
                onTrackingProtectionToggle,
                composer,
                0,
            )
            // IPProtectionMenuGroup is called even when showIPProtection is false, because the
            // flag is passed in rather than checked here.
            IPProtectionMenuGroup(
                showIPProtection,
                ipProtectionMenuState,
                onIPProtectionToggle,
                onIPProtectionSettingsClick,
                composer,
                0,
            )
            ConnectionSecurityMenuGroup(
                websiteInfoState,
                isLocalPage,
                onConnectionSecurityClick,
                onConnectionSecurityDetailsClick,
                composer,
                8,
            )
            // The clear site data group appears only when the page is not local and
            // hideClearSiteData is false. For example, isLocalPage = false with hideClearSiteData
            // = true takes the else branch.
            if (!isLocalPage && !hideClearSiteData) {
                // Each branch opens and closes its own replace group under a distinct key, so
                // switching between showing and hiding replaces the group rather than reusing the
                // other branch's slots. The empty else group keeps the structure balanced.
                composer.startReplaceGroup(517040334)
                // rememberComposableLambda keeps the content lambda under its key across
                // recompositions, and it wraps ClearSiteDataMenuItemContent so that the group
                // holds just that one item.
                MenuGroup(
                    rememberComposableLambda(
                        1709398722,
                        ClearSiteDataMenuItemContent(onClearSiteDataClick),
                        composer,
                    ),
                    composer,
                    6,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(517349776)
                composer.endReplaceGroup()
            }
            // The permissions group is composed only when websitePermissions has at least one
            // entry. An empty list leaves an empty replace group in its place.
            if (!websitePermissions.isEmpty()) {
                composer.startReplaceGroup(517404429)
                WebsitePermissionsMenuGroup(
                    websitePermissions,
                    onAutoplayValueClick,
                    onToggleablePermissionClick,
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(517653328)
                composer.endReplaceGroup()
            }
            // Both strings come from the same resource, so the text given to LinkTextState is
            // exactly the text that is displayed.
            val linkText = stringResource(R.string.protection_panel_privacy_and_security_settings_2, composer)
            val linkStateText = stringResource(R.string.protection_panel_privacy_and_security_settings_2, composer)
            // The link handler is remembered. On the first composition rememberedValue returns
            // Composer.Empty, so a handler is built and stored. Later runs reuse that handler
            // unless onPrivacySecuritySettingsClick has changed, in which case a new handler is
            // built around the new callback.
            val changedClick = composer.changed(onPrivacySecuritySettingsClick)
            var onLinkClick = composer.rememberedValue()
            if (changedClick || onLinkClick === Composer.Empty) {
                onLinkClick = PrivacySecuritySettingsLinkClick(onPrivacySecuritySettingsClick)
                composer.updateRememberedValue(onLinkClick)
            }
            // The link uses the theme's tertiary color with an underline and an empty url; the
            // handler ignores the url and just runs the settings callback.
            LinkText(
                linkText,
                listOf(LinkTextState(linkStateText, "", onLinkClick as (String) -> Unit)),
                null,
                null,
                (composer.consume(LocalColorScheme) as ColorScheme).tertiary,
                TextDecoration.Underline,
                null,
                null,
                false,
                composer,
                196608,
                460,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
