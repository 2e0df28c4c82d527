package org.mozilla.fenix.settings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button of a settings screen that stands for one preference value.
 */
class PreferenceBackedRadioButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs)
