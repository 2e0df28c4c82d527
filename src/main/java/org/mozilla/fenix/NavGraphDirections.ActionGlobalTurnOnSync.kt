/*
 * Wraps a single entry-point value as the argument of one navigation action, storing it in a
 * Bundle under the key entrypoint and comparing instances by that value alone.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.mozilla.fenix.components.accounts.FenixFxAEntryPoint
import org.mozilla.fennec_fdroid.R

class ActionGlobalTurnOnSync(
    val entrypoint: FenixFxAEntryPoint
) : NavDirections {
    override val actionId: Int = R.id.action_global_turn_on_sync

    override val arguments: Bundle
        @Suppress("CyclomaticComplexMethod", "DEPRECATIONLEVEL_ERROR")
        get() {
            val result = Bundle()
            // The type test is on the class, not the value, so every instance takes the same
            // branch; a class implementing neither interface makes the getter throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                result.putParcelable("entrypoint", this.entrypoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FenixFxAEntryPoint::class.java)) {
                result.putSerializable("entrypoint", this.entrypoint as Serializable)
            } else {
                throw UnsupportedOperationException(FenixFxAEntryPoint::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionGlobalTurnOnSync) return false
        if (this.entrypoint != other.entrypoint) return false
        return true
    }

    override fun hashCode(): Int {
        // With one field, the hash is just the entry point's own hash, which keeps it consistent
        // with equals, since equals also compares only that field.
        var result = entrypoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalTurnOnSync(entrypoint=$entrypoint)"
    }
}
