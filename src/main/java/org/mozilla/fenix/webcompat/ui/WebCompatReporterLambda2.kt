/*
 * Supplies top-app-bar content for two screens. For the reporter, it remembers a back callback
 * tied to the store instance and draws TempAppBar. For Labs, it draws FirefoxLabsTopAppBar with
 * the captured back function. Both branches skip the group when the composer reports that nothing
 * needs to run.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import org.mozilla.fenix.settings.labs.ui.FirefoxLabsScreenKt
import org.mozilla.fenix.webcompat.store.WebCompatReporterStore

/**
 * Shared top app bar content; [classId] 0 shows the reporter's app bar for a
 * [WebCompatReporterStore], any other value shows the Firefox Labs app bar.
 */
class WebCompatReporterLambda2(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (classId.toInt()) {
            0 -> {
                val store = captured as WebCompatReporterStore
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // changedInstance must come before rememberedValue on every pass, because each
                    // reads the next slot in order. Swapping them would pair stored values with
                    // the wrong reads.
                    val changedInstance = composer.changedInstance(store)
                    var onBackClick = composer.rememberedValue()
                    // Composer.Empty marks the first composition, and a different store instance
                    // also forces a fresh callback. Together these make the back click always
                    // dispatch CancelClicked to the current store.
                    if (changedInstance || onBackClick === Composer.Empty) {
                        // classId 0 of WebCompatReporterLambda11 is its cancel branch.
                        onBackClick = WebCompatReporterLambda11(store, 0)
                        composer.updateRememberedValue(onBackClick)
                    }
                    // While the store stays the same, the remembered callback instance is reused
                    // across recompositions.
                    WebCompatReporterKt.TempAppBar(0, composer, onBackClick as Function0<*>)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Nothing is remembered here; the captured function is passed straight through.
                val onBackClick = captured as Function0<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    FirefoxLabsScreenKt.FirefoxLabsTopAppBar(0, composer, onBackClick)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
