/*
 * Supplies the content of a row holding a close icon button. When the composer says the body must
 * run, it resolves the localized close description and hands onClick to the shared IconButton;
 * otherwise it skips the whole group.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import mozilla.components.compose.base.button.IconButtonKt
import org.mozilla.fenix.R

class CloseIconButtonContent(@JvmField val onClick: Function0<*>) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips recomposition when the inputs are unchanged.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // This is resolved on every run, so the description follows the current resources.
            val contentDescription =
                StringResources_androidKt.stringResource(R.string.content_description_close_button, composer)
            // onClick is passed through unchanged, so a tap calls the captured function directly.
            // The icon itself comes from a shared singleton lambda.
            IconButtonKt.IconButton(
                onClick,
                contentDescription,
                null,
                null,
                null,
                false,
                null,
                `ComposableSingletons$WebCompatReporterKt`.`lambda$139494109`,
                composer,
                12582912,
                124,
            )
        } else {
            // This is required in the skip branch so the composer moves past this group's slots
            // instead of leaving them unread.
            composer.skipToGroupEnd()
        }
    }
}
