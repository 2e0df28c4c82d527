package org.mozilla.fenix.perf

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root container of the home activity's layout.
 */
class HomeActivityRootLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
