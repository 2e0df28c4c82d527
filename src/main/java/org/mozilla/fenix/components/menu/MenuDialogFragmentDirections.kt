/*
 * Packs the arguments for each navigation action that leaves the menu dialog. Each nested class
 * pairs one action resource id with the values its target screen needs, and the navigation library
 * reads actionId and arguments from it when navigating. Object-typed values are written as
 * Parcelable when their class implements that interface, otherwise as Serializable. The classes
 * holding Addon, FenixFxAEntryPoint or TabGroupFlowEntryPoint throw UnsupportedOperationException
 * when neither applies. equals and hashCode look only at the carried values, so directions built
 * from equal inputs compare equal, and the outer class serves only as a namespace because its
 * constructor is private.
 */
package org.mozilla.fenix.components.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.R
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint
import org.mozilla.fenix.tabgroups.flow.TabGroupFlowEntryPoint
import org.mozilla.fenix.translations.TranslationsDialogAccessPoint

class MenuDialogFragmentDirections private constructor() {
    /**
     * Carries one Addon to the destination of this action, stored under the key "addon".
     */
    public class ActionMenuDialogFragmenToAddonDetailsFragment(
        public val addon: Addon,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_menuDialogFragmen_to_addonDetailsFragment

        /**
         * A getter with no backing field, so every read builds a fresh Bundle from the current
         * property values.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is written
                // with putParcelable; the cast cannot fail because the check is made against the
                // declared class of the property.
                if (Parcelable::class.java.isAssignableFrom(Addon::class.java)) {
                    result.putParcelable("addon", this.addon as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Addon::class.java)) {
                    // Reached when Addon is Serializable but not Parcelable; enum types also land
                    // here, since every Java enum is Serializable.
                    result.putSerializable("addon", this.addon as Serializable)
                } else {
                    // Thrown from the getter, so the failure shows up when the arguments are read
                    // during navigation, not when the object is constructed.
                    throw UnsupportedOperationException(Addon::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmenToAddonDetailsFragment) return false
            // Equality rests on addon alone, which keeps it consistent with hashCode below.
            if (this.addon != other.addon) return false
            return true
        }

        public override fun hashCode(): Int = this.addon.hashCode()

        public override fun toString(): String =
                "ActionMenuDialogFragmenToAddonDetailsFragment(addon=${this.addon})"
    }

    /**
     * Uses the same key and the same encoding rule as the class above; only the action id differs.
     */
    public class ActionMenuDialogFragmentToInstalledAddonDetailsFragment(
        public val addon: Addon,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_menuDialogFragment_to_installedAddonDetailsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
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

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmentToInstalledAddonDetailsFragment) return false
            if (this.addon != other.addon) return false
            return true
        }

        public override fun hashCode(): Int = this.addon.hashCode()

        public override fun toString(): String =
                "ActionMenuDialogFragmentToInstalledAddonDetailsFragment(addon=${this.addon})"
    }

    public class ActionMenuDialogFragmentToIpProtectionFragment(
        public val entrypoint: FenixFxAEntryPoint,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_menuDialogFragment_to_ipProtectionFragment

        /**
         * This is not a constructor parameter, so every instance carries false here, yet it is
         * still written to the bundle and compared in equals and hashCode.
         */
        public val startAuthFlow: Boolean = false

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                    result.putParcelable("entrypoint", this.entrypoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                    result.putSerializable("entrypoint", this.entrypoint as Serializable)
                } else {
                    throw UnsupportedOperationException(FenixFxAEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Written under the snake_case key start_auth_flow rather than the property name,
                // so the receiving side must read that exact key.
                result.putBoolean("start_auth_flow", this.startAuthFlow)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmentToIpProtectionFragment) return false
            if (this.entrypoint != other.entrypoint) return false
            if (this.startAuthFlow != other.startAuthFlow) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = entrypoint.hashCode()
            // Uses the usual 31-multiplier combination; because startAuthFlow is always false, the
            // second term adds Boolean.hashCode(false), which is 1237.
            result = 31 * result + startAuthFlow.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMenuDialogFragmentToIpProtectionFragment(entrypoint=${this.entrypoint}, startAuthFlow=${this.startAuthFlow})"
    }

    public class ActionMenuDialogFragmentToSummarizationFragment(
        public val sessionId: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_menuDialogFragment_to_summarizationFragment

        /**
         * Fixed at false in the same way as startAuthFlow above, so callers cannot set it through
         * this class.
         */
        public val fromShake: Boolean = false

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a null sessionId is stored as a key that is present
                // and holds null.
                result.putString("sessionId", this.sessionId)
                result.putBoolean("fromShake", this.fromShake)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmentToSummarizationFragment) return false
            if (this.sessionId != other.sessionId) return false
            if (this.fromShake != other.fromShake) return false
            return true
        }

        public override fun hashCode(): Int {
            // hashCode on a nullable String returns 0 for null, so a null sessionId with fromShake
            // false hashes to 31 * 0 + 1237 = 1237.
            var result = sessionId.hashCode()
            result = 31 * result + fromShake.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMenuDialogFragmentToSummarizationFragment(sessionId=${this.sessionId}, fromShake=${this.fromShake})"
    }

    public class ActionMenuDialogFragmentToTabGroupFlowFragment(
        public val entryPoint: TabGroupFlowEntryPoint,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_menuDialogFragment_to_tabGroupFlowFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TabGroupFlowEntryPoint::class.java)) {
                    // The key here is entryPoint with a capital P, unlike the lowercase entrypoint
                    // key used by the IP protection action.
                    result.putParcelable("entryPoint", this.entryPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TabGroupFlowEntryPoint::class.java)) {
                    result.putSerializable("entryPoint", this.entryPoint as Serializable)
                } else {
                    throw UnsupportedOperationException(TabGroupFlowEntryPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmentToTabGroupFlowFragment) return false
            if (this.entryPoint != other.entryPoint) return false
            return true
        }

        public override fun hashCode(): Int = this.entryPoint.hashCode()

        public override fun toString(): String =
                "ActionMenuDialogFragmentToTabGroupFlowFragment(entryPoint=${this.entryPoint})"
    }

    public class ActionMenuDialogFragmentToTranslationsDialogFragment(
        public val sessionId: String?,
        public val translationsDialogAccessPoint: TranslationsDialogAccessPoint,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_menuDialogFragment_to_translationsDialogFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The nullable sessionId is stored as a present key even when null, following the
                // same rule as the summarization action.
                result.putString("sessionId", this.sessionId)
                if (Parcelable::class.java.isAssignableFrom(TranslationsDialogAccessPoint::class.java)) {
                    result.putParcelable("translationsDialogAccessPoint",
                            this.translationsDialogAccessPoint as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TranslationsDialogAccessPoint::class.java)) {
                    result.putSerializable("translationsDialogAccessPoint",
                            this.translationsDialogAccessPoint as Serializable)
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmentToTranslationsDialogFragment) return false
            if (this.sessionId != other.sessionId) return false
            if (this.translationsDialogAccessPoint != other.translationsDialogAccessPoint) return false
            return true
        }

        public override fun hashCode(): Int {
            // A null sessionId adds 0, so the hash then reduces to the access point's own hash.
            var result = sessionId.hashCode()
            result = 31 * result + translationsDialogAccessPoint.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionMenuDialogFragmentToTranslationsDialogFragment(sessionId=${this.sessionId}, translationsDialogAccessPoint=${this.translationsDialogAccessPoint})"
    }

    public class ActionMenuDialogFragmentToWebCompatReporterFragment(
        public val tabUrl: String,
    ) : NavDirections {
        public override val actionId: Int =
                R.id.action_menuDialogFragment_to_webCompatReporterFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // tabUrl is non-null, so this key always holds a string.
                result.putString("tabUrl", this.tabUrl)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMenuDialogFragmentToWebCompatReporterFragment) return false
            if (this.tabUrl != other.tabUrl) return false
            return true
        }

        /**
         * Equality and hash both depend only on tabUrl.
         */
        public override fun hashCode(): Int = this.tabUrl.hashCode()

        public override fun toString(): String =
                "ActionMenuDialogFragmentToWebCompatReporterFragment(tabUrl=${this.tabUrl})"
    }
}
