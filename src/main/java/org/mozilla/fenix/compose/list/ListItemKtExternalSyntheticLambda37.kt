/*
 * Handles a long press. When a long-click callback exists, it first plays the LongPress haptic and
 * then calls the callback. With no callback it does nothing, not even the haptic feedback.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class ListItemKtExternalSyntheticLambda37(
    val hapticFeedback: HapticFeedback,
    val onLongClick: Function0<Any?>?
) : Function0<Any?> {
    override fun invoke(): Any? {
        val onLongClick = this.onLongClick
        if (onLongClick != null) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onLongClick.invoke()
        }
        return Unit
    }
}
