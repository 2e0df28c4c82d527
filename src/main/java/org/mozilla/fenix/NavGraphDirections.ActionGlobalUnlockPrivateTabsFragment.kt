/*
 * Packs the navigation origin into a Bundle for one navigation action under the key
 * navigationOrigin, and bases equality, hashing and the string form on that one value.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.mozilla.fenix.pbmlock.NavigationOrigin
import org.mozilla.fennec_fdroid.R

class ActionGlobalUnlockPrivateTabsFragment(
    val navigationOrigin: NavigationOrigin
) : NavDirections {
    /**
     * This is the same for every instance and is left out of equals and hashCode, since it never
     * differs between two instances of this class.
     */
    override val actionId: Int = R.id.action_global_unlockPrivateTabsFragment

    override val arguments: Bundle
        @Suppress("CyclomaticComplexMethod", "DEPRECATIONLEVEL_ERROR")
        get() {
            val result = Bundle()
            // Parcelable is tried first, so a class implementing both interfaces is written with
            // putParcelable; with neither, the getter throws rather than returning a Bundle
            // missing the key.
            if (Parcelable::class.java.isAssignableFrom(NavigationOrigin::class.java)) {
                result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NavigationOrigin::class.java)) {
                result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
            } else {
                throw UnsupportedOperationException(NavigationOrigin::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionGlobalUnlockPrivateTabsFragment) return false
        if (this.navigationOrigin != other.navigationOrigin) return false
        return true
    }

    override fun hashCode(): Int {
        var result = navigationOrigin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalUnlockPrivateTabsFragment(navigationOrigin=$navigationOrigin)"
    }
}
