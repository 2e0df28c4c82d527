/*
 * Wraps app resources for feature configurations: DrawableRes resolves its name on demand, and
 * StringHolder chooses between a resource and a literal.
 */
package org.mozilla.experiments.nimbus

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

/**
 * A resource of the app that a feature names, written back under its resource name.
 */
interface Res<T> {
    val resourceName: String

    companion object {
        fun string(@StringRes resId: Int) = StringHolder(resId, null)
    }
}

/**
 * A drawable resource of the app.
 */
class DrawableRes(
    private val context: Context,
    private val resId: Int,
) : Res<Drawable> {
    /**
     * Looked up on every read; getResourceEntryName gives the bare entry name, without package or
     * type.
     */
    override val resourceName: String
        get() = context.resources.getResourceEntryName(resId)
}

/**
 * Text that is either a string resource or a literal.
 */
class StringHolder(
    @StringRes private val resourceId: Int?,
    private val literal: String?,
) {
    /**
     * The resource wins when both are set; with neither the text is empty.
     */
    fun toString(context: Context): String =
        resourceId?.let { context.getString(it) } ?: literal ?: ""
}
