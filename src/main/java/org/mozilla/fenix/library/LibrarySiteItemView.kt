package org.mozilla.fenix.library

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One row of a library list (history, recently closed tabs): a site with its icon and title.
 */
class LibrarySiteItemView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
