/*
 * Describes the navigation to the home screen with two optional values: a search access source and
 * whether the address bar gets focus, both using defaults when omitted. The arguments getter also
 * writes two session keys that are always null, and toString reports those constants too. equals
 * and hashCode use only the two constructor values.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.mozilla.fenix.components.metrics.MetricsUtils.Source
import org.mozilla.fennec_fdroid.R

/**
 * Open the home screen
 * @param searchAccessPoint the tool used to initiate search
 * @param focusOnAddressBar true if the home screen should be opened with the address bar focused
 */
class ActionStartupHome(
    val searchAccessPoint: Source = Source.NONE,
    val focusOnAddressBar: Boolean = false
) : NavDirections {
    override val actionId: Int = R.id.action_startup_home

    override val arguments: Bundle
        @Suppress("DEPRECATIONLEVEL_ERROR")
        get() {
            val result = Bundle()
            // These two keys get null on every read and are not constructor parameters, so they
            // never affect equality or the hash.
            result.putString("sessionToDelete", null)
            result.putString("sessionToStartSearchFor", null)
            if (Parcelable::class.java.isAssignableFrom(Source::class.java)) {
                result.putParcelable("search_access_point", this.searchAccessPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Source::class.java)) {
                    result.putSerializable("search_access_point", this.searchAccessPoint as Serializable)
            }
            result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as ActionStartupHome

        if (focusOnAddressBar != other.focusOnAddressBar) return false
        if (searchAccessPoint != other.searchAccessPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchAccessPoint.hashCode()
        // Example: with focusOnAddressBar true, Boolean.hashCode gives 1231, so the result is 31
        // times the source's hash plus 1231; false would add 1237 instead.
        result = 31 * result + focusOnAddressBar.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionStartupHome(sessionToDelete=null, sessionToStartSearchFor=null, " +
            "searchAccessPoint=$searchAccessPoint, focusOnAddressBar=$focusOnAddressBar)"
    }
}
