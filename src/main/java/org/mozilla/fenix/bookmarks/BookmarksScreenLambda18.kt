/*
 * Lazy-list item that emits an empty Spacer whose size equals the captured bottom padding,
 * converted from pixels to dp with the current density.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.unit.Density

// Spacer sized to the given bottom padding in pixels.
class BookmarksScreenLambda18(@JvmField val bottomScreenPaddingPx: Int) : (LazyItemScope, Composer, Int) -> Any? {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int): Any? {
        // The body runs unless the 0x11 bits of changed equal 16 and the composer is skipping, in
        // which case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The conversion reads LocalDensity, so at density 2.0 a padding of 48 px becomes 24
            // dp.
            val toDp = (composer.consume(CompositionLocalsKt.LocalDensity) as Density).toDp_u2uoSUM(bottomScreenPaddingPx)
            SpacerKt.Spacer(composer, SizeKt.size_3ABfNKs(Modifier.Companion, toDp))
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
