/*
 * Runs the slider's value-change-finished listener, if set, only while the slider is not being
 * dragged.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.material3.SliderState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class SliderValueChangeFinishedLambda(private val state: SliderState) : Function0<Unit> {
    override fun invoke() {
        if (!state.isDragging) state.onValueChangeFinished?.invoke()
    }
}
