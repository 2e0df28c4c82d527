/*
 * Calls SelectableItemIcon again with the captured selection state and content. The changed
 * constructor argument is never stored, and the flags argument is ignored. The fixed value 49 is
 * passed through updateChangedFlags instead.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ListItemKtExternalSyntheticLambda42(
    val isSelected: Boolean,
    val content: ComposableLambdaImpl,
    changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49)
        ListItemKt.SelectableItemIcon(isSelected, content, composer, updateChangedFlags)
        return Unit
    }
}
