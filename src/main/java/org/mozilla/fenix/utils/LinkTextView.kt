package org.mozilla.fenix.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows a link.
 */
class LinkTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
