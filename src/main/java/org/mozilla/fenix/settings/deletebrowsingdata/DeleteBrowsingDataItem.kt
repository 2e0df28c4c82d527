package org.mozilla.fenix.settings.deletebrowsingdata

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One kind of browsing data on the delete browsing data screen, with its check box.
 */
class DeleteBrowsingDataItem(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
