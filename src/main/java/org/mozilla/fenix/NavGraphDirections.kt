/*
 * Builds the navigation actions for global destinations. Each nested data class holds one
 * destination's arguments, reports that destination's action id through actionId, and writes a
 * fresh Bundle of those arguments under fixed string keys each time arguments is read. The
 * receiving screen has to read the same keys back, and the keys differ in style between actions,
 * for example session_id versus sessionId. Enum and object arguments are stored as Parcelable or
 * Serializable, depending on which interface their class implements. The outer class cannot be
 * instantiated because its constructor is private, so it only groups the action types.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mozilla.components.concept.engine.prompt.ShareData
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.components.metrics.MetricsUtils
import org.mozilla.fenix.settings.PhoneFeature
import org.mozilla.fenix.tabstray.Page
import org.mozilla.fenix.tabstray.TabsTrayAccessPoint
import org.mozilla.fennec_fdroid.R

@Suppress("CyclomaticComplexMethod", "LargeClass", "LongMethod", "MagicNumber", "RemoveRedundantBackticks")
class NavGraphDirections private constructor() {
    /**
     * All four arguments must be passed because none has a default. A null string is still written
     * under its key as a null value rather than being left out.
     */
    public data class ActionGlobalSearchDialog(
        public val sessionId: String?,
        public val pastedText: String?,
        public val searchAccessPoint: MetricsUtils.Source,
        public val searchEngine: String?
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_search_dialog

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                // A new Bundle is built on every read, so changing the returned Bundle has no
                // effect on the instance or on later reads.
                val result = Bundle()
                result.putString("session_id", this.sessionId)
                result.putString("pastedText", this.pastedText)
                // The check runs on the declared class, not on the runtime value. If Source
                // implements neither interface, no search_access_point entry is written and no
                // exception is thrown, unlike the PhoneFeature and Addon actions.
                if (Parcelable::class.java.isAssignableFrom(MetricsUtils.Source::class.java)) {
                    // Parcelable is tested first, so a type that implements both interfaces is
                    // always stored with putParcelable.
                    result.putParcelable("search_access_point", this.searchAccessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MetricsUtils.Source::class.java)) {
                    result.putSerializable("search_access_point", this.searchAccessPoint as Serializable)
                }
                result.putString("search_engine", this.searchEngine)
                return result
            }
    }

    /**
     * With the default, ActionGlobalSettingsFragment() still writes preference_to_scroll_to with a
     * null value.
     */
    public data class ActionGlobalSettingsFragment(
        public val preferenceToScrollTo: String? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_settingsFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                result.putString("preference_to_scroll_to", this.preferenceToScrollTo)
                return result
            }
    }

    /**
     * equals and hashCode are written by hand because the data class holds an array, and generated
     * array members would only use the array reference.
     */
    public data class ActionGlobalShareFragment(
        public val `data`: Array<ShareData>,
        public val showPage: Boolean,
        public val sessionId: String?,
        public val shareSubject: String?
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_shareFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                // The call compiles only because ShareData is Parcelable. The array is handed to
                // the Bundle as it is, and an empty array is stored as an empty array.
                result.putParcelableArray("data", this.`data`)
                result.putBoolean("showPage", this.showPage)
                result.putString("sessionId", this.sessionId)
                result.putString("shareSubject", this.shareSubject)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            // The javaClass check above guarantees that this cast succeeds.
            other as ActionGlobalShareFragment

            // The array is compared by reference, as in a plain data class.
            if (data != other.data) return false
            if (showPage != other.showPage) return false
            if (sessionId != other.sessionId) return false
            if (shareSubject != other.shareSubject) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash uses array contents while equals uses the array reference. Equal instances
            // share one array and so get equal hashes, which keeps the contract. For showPage true
            // and both strings null, the result is ((31·h + 1231)·31 + 0)·31 + 0, where h is the
            // content hash.
            var result = data.contentHashCode()
            result = 31 * result + showPage.hashCode()
            // A null string contributes 0, so a null sessionId and an empty-content case are told
            // apart only by the other fields.
            result = 31 * result + (sessionId?.hashCode() ?: 0)
            result = 31 * result + (shareSubject?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * phoneFeature has no default and must not be null.
     */
    public data class ActionGlobalSitePermissionsManagePhoneFeature(
        public val phoneFeature: PhoneFeature
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_SitePermissionsManagePhoneFeature

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhoneFeature::class.java)) {
                    result.putParcelable("phoneFeature", this.phoneFeature as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneFeature::class.java)) {
                    result.putSerializable("phoneFeature", this.phoneFeature as Serializable)
                } else {
                    // The exception is raised when arguments is read, not when the action is
                    // built, so a type that cannot be stored only fails at navigation time. Enums
                    // implement Serializable on the JVM, so an enum type takes the branch above.
                    throw UnsupportedOperationException(PhoneFeature::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The nullable id has no default, so callers must pass it explicitly, even when it is null.
     */
    public data class ActionGlobalTabHistoryDialogFragment(
        public val activeSessionId: String?
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_tabHistoryDialogFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                result.putString("activeSessionId", this.activeSessionId)
                return result
            }
    }

    /**
     * With every default, ActionGlobalTabManagementFragment() opens Page.NormalTabs without
     * multiselect and with TabsTrayAccessPoint.None.
     */
    public data class ActionGlobalTabManagementFragment(
        public val enterMultiselect: Boolean = false,
        public val page: Page = Page.NormalTabs,
        public val accessPoint: TabsTrayAccessPoint = TabsTrayAccessPoint.None
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_tabManagementFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                result.putBoolean("enterMultiselect", this.enterMultiselect)
                // If Page implements neither interface, no page key is written, and the receiver
                // sees the key as missing.
                if (Parcelable::class.java.isAssignableFrom(Page::class.java)) {
                    result.putParcelable("page", this.page as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page::class.java)) {
                    result.putSerializable("page", this.page as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(TabsTrayAccessPoint::class.java)) {
                    result.putParcelable("accessPoint", this.accessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TabsTrayAccessPoint::class.java)) {
                    result.putSerializable("accessPoint", this.accessPoint as Serializable)
                }
                return result
            }
    }

    /**
     * Arguments, defaults and keys match ActionGlobalTabManagementFragment exactly; the only
     * difference is the action id.
     */
    public data class ActionGlobalTabsTrayFragment(
        public val enterMultiselect: Boolean = false,
        public val page: Page = Page.NormalTabs,
        public val accessPoint: TabsTrayAccessPoint = TabsTrayAccessPoint.None
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_tabsTrayFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                result.putBoolean("enterMultiselect", this.enterMultiselect)
                if (Parcelable::class.java.isAssignableFrom(Page::class.java)) {
                    result.putParcelable("page", this.page as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Page::class.java)) {
                    result.putSerializable("page", this.page as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(TabsTrayAccessPoint::class.java)) {
                    result.putParcelable("accessPoint", this.accessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TabsTrayAccessPoint::class.java)) {
                    result.putSerializable("accessPoint", this.accessPoint as Serializable)
                }
                return result
            }
    }

    /**
     * addon is required, and the whole object goes into the Bundle rather than an identifier for
     * it.
     */
    public data class ActionGlobalToInstalledAddonDetailsFragment(
        public val addon: Addon
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_to_installedAddonDetailsFragment

        public override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod", "LongMethod")
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable here too, so a type that implements
                // both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Addon::class.java)) {
                    result.putParcelable("addon", this.addon as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Addon::class.java)) {
                    result.putSerializable("addon", this.addon as Serializable)
                } else {
                    throw UnsupportedOperationException(Addon::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
