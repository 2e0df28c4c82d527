/*
 * Provides three no-argument actions selected by classId. With 0, it sends SaveEditedUrlClicked
 * through an action callback. With 1, it cuts the current text selection and hides the selection
 * toolbar. With any other id, it builds a MicrosurveyMessageController from a bottom sheet
 * fragment's app store. value must hold the type that its id expects, or the cast throws.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import mozilla.components.lib.state.ext.`StoreExtensionsKt$$ExternalSyntheticLambda0`
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.messaging.MicrosurveyMessageController
import org.mozilla.fenix.microsurvey.ui.MicrosurveyBottomSheetFragment
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

public class WebCompatReporterLambda8(
    private val value: Any,
    private val classId: Byte,
) : Function0<Any> {
    public override fun invoke(): Any {
        when (this.classId.toInt()) {
            0 -> {
                val function1 = this.value as (WebCompatReporterAction) -> Unit
                function1.invoke(WebCompatReporterAction.SaveEditedUrlClicked)
                return Unit
            }
            1 -> {
                val manager = this.value as TextFieldSelectionManager
                val coroutineScope = manager.coroutineScope
                if (coroutineScope != null) {
                    // UNDISPATCHED starts cut on the current thread at once and runs it until its
                    // first suspension, before hideSelectionToolbar is reached.
                    coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        manager.cut()
                    }
                }
                // This runs even without a coroutine scope, in which case nothing is cut but the
                // toolbar still closes.
                manager.hideSelectionToolbar()
                return Unit
            }
            else -> {
                val fragment: Fragment = this.value as MicrosurveyBottomSheetFragment
                // requireContext throws IllegalStateException if the fragment is not attached to a
                // context.
                return MicrosurveyMessageController(
                    fragment.requireContext().components.appStore,
                    `StoreExtensionsKt$$ExternalSyntheticLambda0`(fragment, 1.toByte()),
                )
            }
        }
    }
}
