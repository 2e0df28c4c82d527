/*
 * Wraps an add-on id and flattens it to a Parcel as a single string.
 */
package mozilla.components.feature.addons

import android.os.Parcel
import android.os.Parcelable

/**
 * A browser add-on, known by its [id]. Parcelable so that it can travel as a navigation argument.
 */
data class Addon(val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Addon> {
        /**
         * requireNotNull turns a missing id into an IllegalArgumentException rather than building
         * an Addon with a null id.
         */
        override fun createFromParcel(source: Parcel): Addon = Addon(requireNotNull(source.readString()))

        override fun newArray(size: Int): Array<Addon?> = arrayOfNulls(size)
    }
}
