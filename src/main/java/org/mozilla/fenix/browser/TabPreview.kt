package org.mozilla.fenix.browser

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The preview of a tab shown while swiping between tabs: its thumbnail between the toolbars.
 */
class TabPreview(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
