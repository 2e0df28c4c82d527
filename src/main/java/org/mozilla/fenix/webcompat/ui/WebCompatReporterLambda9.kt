/*
 * Offers the same three-way choice by classId as WebCompatReporterLambda8, for actions with no
 * result. With 0, it dispatches DismissEditUrlDialog. With 1, it pastes into the selection and
 * hides the toolbar. With any other id, it dismisses the microsurvey bottom sheet.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.mozilla.fenix.microsurvey.ui.MicrosurveyBottomSheetFragment
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

public class WebCompatReporterLambda9(
    private val value: Any,
    private val classId: Byte,
) : Function0<Unit> {
    public override fun invoke() {
        when (this.classId.toInt()) {
            0 -> {
                val function1 = this.value as (WebCompatReporterAction) -> Unit
                function1.invoke(WebCompatReporterAction.DismissEditUrlDialog)
            }
            1 -> {
                val manager = this.value as TextFieldSelectionManager
                val coroutineScope = manager.coroutineScope
                if (coroutineScope != null) {
                    // Starting undispatched lets paste begin before the toolbar is hidden below.
                    // With a null scope no paste happens, but the toolbar is still hidden.
                    coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                        manager.paste()
                    }
                }
                manager.hideSelectionToolbar()
            }
            else -> {
                (this.value as MicrosurveyBottomSheetFragment).dismiss()
            }
        }
    }
}
