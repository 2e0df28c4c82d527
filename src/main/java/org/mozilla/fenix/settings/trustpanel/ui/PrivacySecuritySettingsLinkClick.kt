package org.mozilla.fenix.settings.trustpanel.ui

/**
 * Link click handler that ignores the clicked url and runs [onClick].
 */
class PrivacySecuritySettingsLinkClick(
    val onClick: () -> Unit,
) : (String) -> Unit {
    /**
     * The url is ignored; LinkText receives an empty url for this link.
     */
    override fun invoke(url: String) {
        onClick()
    }
}
