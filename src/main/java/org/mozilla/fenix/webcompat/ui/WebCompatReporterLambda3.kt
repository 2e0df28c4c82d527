/*
 * Renders the reporter content for the given padding. It reads the current state and URL from
 * their MutableState holders, remembers two callbacks tied to the store, and passes everything to
 * WebCompatReporterContent. Because .value is read inside this function, a change to either state
 * reruns it.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterState
import org.mozilla.fenix.webcompat.store.WebCompatReporterStore

public class WebCompatReporterLambda3(
    private val scrollState: ScrollState,
    private val store: WebCompatReporterStore,
    private val state: MutableState<WebCompatReporterState>,
    private val url: MutableState<String>,
    private val openPreview: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    public override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When the caller left paddingValues' change bits (mask 6) unset, the composer fills them
        // in: 4 if paddingValues differs from the last run, 2 if it is equal.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The first argument is false only when the masked bits equal 18. For example, changed 16
        // with unchanged padding gives flags 18. Bit 0 goes along so the composer can decide
        // whether to skip.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            val stateParam = this@WebCompatReporterLambda3.state.value
            val urlParam = this@WebCompatReporterLambda3.url.value
            val scrollStateParam = this@WebCompatReporterLambda3.scrollState
            val storeParam = this@WebCompatReporterLambda3.store
            val storeChanged = composer.changedInstance(storeParam)
            var onOpenPreview = composer.rememberedValue()
            // Remembered slots are read in call order, so this callback and onAction below must
            // keep their order. Each one is rebuilt only when the store instance changes or no
            // value has been stored yet.
            if (storeChanged || onOpenPreview === Composer.Empty) {
                onOpenPreview = WebCompatReporterLambda6(storeParam, this@WebCompatReporterLambda3.openPreview)
                composer.updateRememberedValue(onOpenPreview)
            }
            val onOpenPreviewParam = onOpenPreview as () -> Unit
            val storeChangedForAction = composer.changedInstance(storeParam)
            var onAction = composer.rememberedValue()
            if (storeChangedForAction || onAction === Composer.Empty) {
                onAction = storeParam::dispatch
                composer.updateRememberedValue(onAction)
            }
            val onActionParam = onAction as (WebCompatReporterAction) -> Unit
            // Moves paddingValues' bits 1–3 up to bits 10–12, its slot as the fourth argument. For
            // example, flags 4 becomes 0x800, so 0x808 is passed.
            WebCompatReporterContent(stateParam, urlParam, scrollStateParam, paddingValues, onOpenPreviewParam,
                    onActionParam, composer, 8 or ((flags shl 9) and 0x1c00))
        } else {
            // Skipping keeps the previous output and leaves both remembered callbacks untouched.
            composer.skipToGroupEnd()
        }
    }
}
