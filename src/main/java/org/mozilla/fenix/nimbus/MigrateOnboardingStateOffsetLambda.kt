/*
 * A callback returning the dragged item's initial offset plus its accumulated drag offset, read
 * fresh on each call; for example, 40 and -15 give 25.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.compose.draggable.ListItemOffset

@SuppressWarnings("MaxLineLength")
class MigrateOnboardingStateOffsetLambda(
    private val offset: ListItemOffset,
) : () -> Float {
    override operator fun invoke(): Float {
        return offset.draggedItem.initialOffset + offset.draggedItem.cumulatedOffset
    }
}
