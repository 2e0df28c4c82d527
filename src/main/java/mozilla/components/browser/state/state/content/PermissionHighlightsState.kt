/*
 * Holds one boolean and writes it to a Parcel as a single Int, which createFromParcel reads back
 * in the same position.
 */
package mozilla.components.browser.state.state.content

import android.os.Parcel
import android.os.Parcelable

/**
 * Permission changes of a tab worth pointing out in the site controls: [isAutoPlayBlocking] when
 * the tab wanted to play media and autoplay was blocked. Parcelable so that it can travel as a
 * navigation argument.
 */
data class PermissionHighlightsState(val isAutoPlayBlocking: Boolean = false) : Parcelable {

    /**
     * 0, since the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAutoPlayBlocking) 1 else 0)
    }

    /**
     * Named CREATOR because Parcelable finds its creator through a static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PermissionHighlightsState> {
        override fun createFromParcel(source: Parcel): PermissionHighlightsState =
            PermissionHighlightsState(source.readInt() == 1)

        override fun newArray(size: Int): Array<PermissionHighlightsState?> = arrayOfNulls(size)
    }
}
