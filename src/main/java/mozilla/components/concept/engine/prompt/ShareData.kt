/*
 * Carries up to three optional share strings and flattens them to a Parcel as three nullable
 * strings, in the order title, text, url.
 */
package mozilla.components.concept.engine.prompt

import android.os.Parcel
import android.os.Parcelable

/**
 * What a page or the user shares: any of [title], [text] and [url]. Parcelable so that it can
 * travel as a navigation argument.
 */
data class ShareData(
    val title: String? = null,
    val text: String? = null,
    val url: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<ShareData> {
        /**
         * Reads in the same order that writeToParcel writes. A null written for any field comes
         * back null.
         */
        override fun createFromParcel(source: Parcel): ShareData =
            ShareData(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int): Array<ShareData?> = arrayOfNulls(size)
    }
}
