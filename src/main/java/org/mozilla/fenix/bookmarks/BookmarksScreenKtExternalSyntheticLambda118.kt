/*
 * Emits one of two composable bodies, chosen by classId, which each public constructor sets. One
 * is the title text of the open-tabs confirmation dialog with the tab count formatted in. The
 * other is a CFR popup layout's content. The private constructor keeps each id paired with its
 * target type, which is what lets each branch of invoke cast target correctly.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.cfr.CFRPopupFullscreenLayout
import org.mozilla.fenix.R

class BookmarksScreenKtExternalSyntheticLambda118 private constructor(
    private val classId: Byte,
    private val target: Any,
) : (Composer, Int) -> Unit {

    /**
     * A CFR popup layout is tagged with id 1.
     */
    constructor(
        layout: CFRPopupFullscreenLayout,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) : this(1.toByte(), layout)

    /**
     * A Presenting dialog state is tagged with id 0.
     */
    constructor(presenting: OpenTabsConfirmationDialog.Presenting) : this(0.toByte(), presenting)

    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                val presenting = target as OpenTabsConfirmationDialog.Presenting
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // numberOfTabs is the single format argument, so 3 tabs fill the title
                    // placeholder with 3.
                    Text(
                        stringResource(
                            R.string.open_all_warning_title,
                            arrayOf<Any>(presenting.numberOfTabs),
                            composer,
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val layout = target as CFRPopupFullscreenLayout
                // The layout's Content is called with the force bit set, whatever changed holds.
                layout.Content(updateChangedFlags(1), composer)
            }
        }
    }
}
