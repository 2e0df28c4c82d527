package mozilla.components.feature.readerview.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The bar of reader view controls (font, size, colour scheme).
 */
class ReaderViewControlsBar(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
