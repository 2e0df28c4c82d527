/*
 * Holds the gradient's colours as shared constants, one per stop, so that every blob draws from
 * one palette.
 */
package mozilla.components.feature.summarize.ui.gradient

import androidx.compose.ui.graphics.Color

/**
 * The three colours of the gradient, from its start to its end; each blob takes one of them.
 */
object GradientPalette {
    val gradientStart = Color(0xFF592ACB)
    val gradientMiddle = Color(0xFFB47CF9)
    val gradientEnd = Color(0xFFFF8A50)
}
