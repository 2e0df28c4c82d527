package org.mozilla.fenix.browser

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The browser screen's root, which holds the views that follow the tab swipe gesture.
 */
class SwipeGestureLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
