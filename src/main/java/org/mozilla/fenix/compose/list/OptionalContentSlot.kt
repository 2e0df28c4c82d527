/*
 * Composes an optional content lambda inside a row and emits nothing when it is absent.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/**
 * Row slot that runs [content] when it is set and shows nothing otherwise.
 */
class OptionalContentSlot(
    val content: ((Composer, Int) -> Unit)?,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val content = content
            // A null lambda returns before any group starts, so that case adds no groups at all.
            if (content == null) {
                return
            }
            composer.startReplaceGroup(-1784851428)
            composer.endReplaceGroup()
            if (content != null) {
                // A keyed replace group wraps the content so the composer tracks it as its own
                // group.
                composer.startReplaceGroup(-1581576368)
                content.invoke(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1784203652)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
