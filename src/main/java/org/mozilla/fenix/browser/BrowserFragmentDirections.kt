/*
 * Defines the navigation actions that lead away from the browser screen, each as a small immutable
 * value holding an action id and the arguments it carries. Callers get an action from a companion
 * factory and hand it, typed only as NavDirections, to a navigation controller, which reads
 * actionId and then arguments. Reading arguments builds a fresh Bundle each time, copying plain
 * values with putString, putBoolean or putInt. Object-typed values go in with putParcelable or
 * putSerializable, chosen by checking which interface the declared class implements. The global
 * actions at the end reuse action classes declared elsewhere and fill some of their parameters
 * with fixed values.
 */
package org.mozilla.fenix.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mozilla.components.browser.state.state.content.PermissionHighlightsState
import mozilla.components.concept.engine.permission.SitePermissions
import org.mozilla.fenix.ActionGlobalHome
import org.mozilla.fenix.NavGraphDirections.ActionGlobalSearchDialog
import org.mozilla.fenix.NavGraphDirections.ActionGlobalTabManagementFragment
import org.mozilla.fenix.NavGraphDirections.ActionGlobalTabsTrayFragment
import org.mozilla.fenix.components.metrics.MetricsUtils
import org.mozilla.fenix.tabstray.Page
import org.mozilla.fenix.tabstray.TabsTrayAccessPoint
import org.mozilla.fenix.translations.TranslationsDialogAccessPoint
import org.mozilla.fenix.trackingprotection.CookieBannerUIMode
import org.mozilla.fennec_fdroid.R

/**
 * The constructor is private, so this class is never instantiated and only scopes the nested
 * action classes and the companion factories.
 */
class BrowserFragmentDirections private constructor() {
    /**
     * A null preferenceToScrollTo is still written, so the key is present with a null value rather
     * than absent.
     */
    data class ActionBrowserFragmentToSettingsFragment(
        val preferenceToScrollTo: String? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.action_browserFragment_to_settingsFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION", "Deprecated retained for API 21 support.")
            @SuppressLint("SyntheticAccessor")
            get() {
                // A new Bundle is built on every read of arguments, so changing the returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // The key style differs from the camelCase keys used by the other actions here, so
                // the receiving side must use this exact string.
                result.putString("preference_to_scroll_to", this.preferenceToScrollTo)
                return result
            }
    }

    /**
     * Carries site and security details as nine constructor values. Being a data class, two
     * instances with equal values compare equal and share a hashCode.
     */
    data class ActionBrowserFragmentToTrustPanelFragment(
        val sessionId: String,
        val title: String,
        val url: String,
        val isSecured: Boolean,
        val sitePermissions: SitePermissions?,
        val permissionHighlights: PermissionHighlightsState,
        val isTrackingProtectionEnabled: Boolean,
        val cookieBannerUIMode: CookieBannerUIMode,
        val certificateName: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_browserFragment_to_trustPanelFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION", "Deprecated retained for API 21 support.")
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putBoolean("isSecured", this.isSecured)
                // The check tests the declared class, not the runtime object, so the same branch
                // is taken on every call. A null sitePermissions passes the nullable cast and is
                // stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putParcelable("sitePermissions",
                            this.sitePermissions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putSerializable("sitePermissions",
                            this.sitePermissions as Serializable?)
                } else {
                    // This is thrown when arguments is read, not when the action is constructed,
                    // so an unsupported type surfaces only at navigation time.
                    throw UnsupportedOperationException(SitePermissions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle entries are looked up by key, so writing certificateName between the
                // typed values has no effect on what the receiver reads.
                result.putString("certificateName", this.certificateName)
                // The cast here is non-nullable, matching the non-null permissionHighlights
                // parameter, unlike the nullable cast used for sitePermissions.
                if (Parcelable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
                    result.putParcelable("permissionHighlights",
                            this.permissionHighlights as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
                    result.putSerializable("permissionHighlights",
                            this.permissionHighlights as Serializable)
                } else {
                    throw UnsupportedOperationException(PermissionHighlightsState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isTrackingProtectionEnabled", this.isTrackingProtectionEnabled)
                // If CookieBannerUIMode is an enum that does not implement Parcelable, the first
                // test fails and the second succeeds, because every Java enum implements
                // Serializable through java.lang.Enum.
                if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
                } else {
                    throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Takes the same values as the trust panel action plus isLocalPdf and gravity, and writes them
     * under the same key names.
     */
    data class ActionBrowserFragmentToQuickSettingsSheetDialogFragment(
        val sessionId: String,
        val title: String,
        val url: String,
        val isLocalPdf: Boolean,
        val isSecured: Boolean,
        val sitePermissions: SitePermissions?,
        val permissionHighlights: PermissionHighlightsState,
        val isTrackingProtectionEnabled: Boolean,
        val cookieBannerUIMode: CookieBannerUIMode,
        val gravity: Int,
        val certificateName: String,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_browserFragment_to_quickSettingsSheetDialogFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION", "Deprecated retained for API 21 support.")
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                result.putString("sessionId", this.sessionId)
                result.putString("title", this.title)
                result.putString("url", this.url)
                result.putBoolean("isLocalPdf", this.isLocalPdf)
                result.putBoolean("isSecured", this.isSecured)
                if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putParcelable("sitePermissions",
                            this.sitePermissions as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                    result.putSerializable("sitePermissions",
                            this.sitePermissions as Serializable?)
                } else {
                    throw UnsupportedOperationException(SitePermissions::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // gravity is copied as a plain Int with no range check, so any value the caller
                // passes reaches the destination unchanged.
                result.putInt("gravity", this.gravity)
                result.putString("certificateName", this.certificateName)
                if (Parcelable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
                    result.putParcelable("permissionHighlights",
                            this.permissionHighlights as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
                    result.putSerializable("permissionHighlights",
                            this.permissionHighlights as Serializable)
                } else {
                    throw UnsupportedOperationException(PermissionHighlightsState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isTrackingProtectionEnabled", this.isTrackingProtectionEnabled)
                if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                    result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
                } else {
                    throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * With no argument, the action carries TranslationsDialogAccessPoint.Translations.
     */
    data class ActionBrowserFragmentToTranslationsDialogFragment(
        val translationsDialogAccessPoint: TranslationsDialogAccessPoint = TranslationsDialogAccessPoint.Translations,
    ) : NavDirections {
        override val actionId: Int = R.id.action_browserFragment_to_translationsDialogFragment

        override val arguments: Bundle
            @Suppress("DEPRECATION", "Deprecated retained for API 21 support.")
            @SuppressLint("SyntheticAccessor")
            get() {
                val result = Bundle()
                // This chain has no final else, so if the class implemented neither interface the
                // returned Bundle would simply lack this key instead of throwing as the other
                // actions do.
                if (Parcelable::class.java.isAssignableFrom(TranslationsDialogAccessPoint::class.java)) {
                    result.putParcelable("translationsDialogAccessPoint",
                            this.translationsDialogAccessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TranslationsDialogAccessPoint::class.java)) {
                    result.putSerializable("translationsDialogAccessPoint",
                            this.translationsDialogAccessPoint as Serializable)
                }
                return result
            }
    }

    /**
     * Each factory returns the interface type, so callers depend only on actionId and arguments,
     * not on the concrete action class.
     */
    companion object {
        /**
         * Forwards its argument unchanged, keeping the null default of the constructor.
         */
        public fun actionBrowserFragmentToSettingsFragment(preferenceToScrollTo: String? = null,
        ): NavDirections = ActionBrowserFragmentToSettingsFragment(preferenceToScrollTo)

        /**
         * Named arguments bind the four String and two Boolean parameters by name, so parameters
         * of the same type cannot be swapped by position here.
         */
        public fun actionBrowserFragmentToTrustPanelFragment(
            sessionId: String,
            title: String,
            url: String,
            isSecured: Boolean,
            sitePermissions: SitePermissions?,
            permissionHighlights: PermissionHighlightsState,
            isTrackingProtectionEnabled: Boolean,
            cookieBannerUIMode: CookieBannerUIMode,
            certificateName: String,
        ): NavDirections = ActionBrowserFragmentToTrustPanelFragment(sessionId = sessionId, title =
                title, url = url, isSecured = isSecured, sitePermissions = sitePermissions,
                permissionHighlights = permissionHighlights, isTrackingProtectionEnabled =
                isTrackingProtectionEnabled, cookieBannerUIMode = cookieBannerUIMode, certificateName
                = certificateName)

        /**
         * Forwards all eleven values by name into the quick settings action.
         */
        public fun actionBrowserFragmentToQuickSettingsSheetDialogFragment(
            sessionId: String,
            title: String,
            url: String,
            isLocalPdf: Boolean,
            isSecured: Boolean,
            sitePermissions: SitePermissions?,
            permissionHighlights: PermissionHighlightsState,
            isTrackingProtectionEnabled: Boolean,
            cookieBannerUIMode: CookieBannerUIMode,
            gravity: Int,
            certificateName: String,
        ): NavDirections = ActionBrowserFragmentToQuickSettingsSheetDialogFragment(sessionId =
                sessionId, title = title, url = url, isLocalPdf = isLocalPdf, isSecured = isSecured,
                sitePermissions = sitePermissions, permissionHighlights = permissionHighlights,
                isTrackingProtectionEnabled = isTrackingProtectionEnabled, cookieBannerUIMode =
                cookieBannerUIMode, gravity = gravity, certificateName = certificateName)

        /**
         * Repeats the constructor's default so that a call without arguments opens the dialog with
         * TranslationsDialogAccessPoint.Translations.
         */
        public fun actionBrowserFragmentToTranslationsDialogFragment(
        translationsDialogAccessPoint: TranslationsDialogAccessPoint =
                TranslationsDialogAccessPoint.Translations,
        ): NavDirections = ActionBrowserFragmentToTranslationsDialogFragment(translationsDialogAccessPoint =
                translationsDialogAccessPoint)

        /**
         * Every parameter has a default, so a call with no arguments passes no session to delete or search for,
         * MetricsUtils.Source.NONE, and false for focusOnAddressBar.
         */
        public fun actionGlobalHome(
            sessionToDelete: String? = null,
            sessionToStartSearchFor: String? = null,
            searchAccessPoint: MetricsUtils.Source = MetricsUtils.Source.NONE,
            focusOnAddressBar: Boolean = false,
        ): NavDirections = ActionGlobalHome(sessionToDelete,
        sessionToStartSearchFor,
        searchAccessPoint,
        focusOnAddressBar)

        /**
         * Only sessionId and pastedText come from the caller. The source is always
         * MetricsUtils.Source.NONE and the fourth argument is always null.
         */
        public fun actionGlobalSearchDialog(sessionId: String,
            pastedText: String? = null): NavDirections = ActionGlobalSearchDialog(
                sessionId, pastedText, MetricsUtils.Source.NONE, null)

        /**
         * Only page comes from the caller. The first argument is always false and the access point
         * is always TabsTrayAccessPoint.None.
         */
        public fun actionGlobalTabsTrayFragment(page: Page): NavDirections =
                ActionGlobalTabsTrayFragment(false, page, TabsTrayAccessPoint.None)

        /**
         * Passes the same fixed values as actionGlobalTabsTrayFragment but builds a tab management
         * action, so the two factories lead to different destinations.
         */
        public fun actionGlobalTabManagementFragment(page: Page): NavDirections =
                ActionGlobalTabManagementFragment(false, page, TabsTrayAccessPoint.None)
    }
}
