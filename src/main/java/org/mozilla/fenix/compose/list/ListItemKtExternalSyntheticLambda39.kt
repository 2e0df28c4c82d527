/*
 * Returns true only when the item is enabled and at least one of onClick or onLongClick is set.
 */
package org.mozilla.fenix.compose.list

class ListItemKtExternalSyntheticLambda39(
    val onClick: Function0<Any?>?,
    val onLongClick: Function0<Any?>?,
    val enabled: Boolean
) : Function0<Any?> {
    override fun invoke(): Any? {
        return (onClick != null || onLongClick != null) && enabled
    }
}
