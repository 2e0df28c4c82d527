package org.mozilla.fenix.trackingprotection

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One blocking category on the tracking protection screen.
 */
class TrackingProtectionCategoryItem(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
