/*
 * Holds the arguments the menu screen receives and rebuilds them from a navigation Bundle.
 * fromBundle requires accessPoint and throws IllegalArgumentException when that key is missing or
 * holds null. customTabSessionId falls back to null and isSandboxCustomTab falls back to false
 * when their keys are absent. equals and hashCode cover all three fields.
 */
package org.mozilla.fenix.components.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public class MenuFragmentArgs(
    public val accessPoint: MenuAccessPoint,
    public val customTabSessionId: String? = null,
    public val isSandboxCustomTab: Boolean = false,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MenuFragmentArgs) return false
        if (this.accessPoint != other.accessPoint) return false
        if (this.customTabSessionId != other.customTabSessionId) return false
        if (this.isSandboxCustomTab != other.isSandboxCustomTab) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accessPoint.hashCode()
        // A null customTabSessionId contributes 0 through the nullable hashCode extension, so the
        // hash does not throw.
        result = 31 * result + customTabSessionId.hashCode()
        result = 31 * result + isSandboxCustomTab.hashCode()
        return result
    }

    override fun toString(): String =
            "MenuFragmentArgs(accessPoint=${this.accessPoint}, customTabSessionId=${this.customTabSessionId}, isSandboxCustomTab=${this.isSandboxCustomTab})"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): MenuFragmentArgs {
            // Set before any read so that Parcelable or Serializable values are unmarshalled with
            // the class loader that can resolve MenuAccessPoint.
            bundle.setClassLoader(MenuFragmentArgs::class.java.classLoader)
            val __accessPoint : MenuAccessPoint?
            if (bundle.containsKey("accessPoint")) {
                // Accepts either encoding, matching the Parcelable-or-Serializable rule used when
                // the argument is written; the cast throws ClassCastException if the key holds
                // some other type.
                if (Parcelable::class.java.isAssignableFrom(MenuAccessPoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(MenuAccessPoint::class.java)) {
                    __accessPoint = bundle.get("accessPoint") as MenuAccessPoint?
                } else {
                    throw UnsupportedOperationException(MenuAccessPoint::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, which
                // keeps accessPoint non-null.
                if (__accessPoint == null) {
                    throw IllegalArgumentException("Argument \"accessPoint\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accessPoint\" is missing and does not have an android:defaultValue")
            }

            val __customTabSessionId : String?
            if (bundle.containsKey("customTabSessionId")) {
                // A present key holding null also yields null here, the same result as an absent
                // key.
                __customTabSessionId = bundle.getString("customTabSessionId")
            } else {
                __customTabSessionId = null
            }

            val __isSandboxCustomTab : Boolean
            if (bundle.containsKey("isSandboxCustomTab")) {
                __isSandboxCustomTab = bundle.getBoolean("isSandboxCustomTab")
            } else {
                // An absent key defaults to false, matching the constructor default, so a bundle
                // without this key gives the same args as omitting the parameter.
                __isSandboxCustomTab = false
            }

            return MenuFragmentArgs(__accessPoint, __customTabSessionId, __isSandboxCustomTab)
        }
    }
}
