/*
 * A callback summing the offset's start and item size on each call; for example, 100 and 48 give
 * 148.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.compose.draggable.ListItemOffset

@SuppressWarnings("MaxLineLength")
class MinimalAddressbarOffsetLambda(
    private val offset: ListItemOffset,
) : () -> Float {
    override operator fun invoke(): Float {
        return offset.start + offset.itemSize
    }
}
