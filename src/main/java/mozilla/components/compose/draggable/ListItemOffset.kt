package mozilla.components.compose.draggable

/**
 * Where an item of a draggable list lies along the list's axis, in pixels.
 *
 * @property start Where the item starts.
 * @property itemSize The item's size.
 * @property draggedItem How far the item has been dragged.
 */
data class ListItemOffset(
    val start: Float,
    val itemSize: Float,
    val draggedItem: DraggedItem = DraggedItem(),
) {
    /** Where the item ends. */
    val end: Float
        get() = start + itemSize

    /**
     * A drag under way: the item's offset when the drag began and the distance dragged since.
     */
    data class DraggedItem(
        val initialOffset: Float = 0f,
        val cumulatedOffset: Float = 0f,
    )
}
