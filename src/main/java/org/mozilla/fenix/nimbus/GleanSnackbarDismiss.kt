/*
 * Dismisses the given snackbar and always returns true to its caller.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.material3.SnackbarData

internal class GleanSnackbarDismiss(private val snackbarData: SnackbarData) : Function0<Any?> {
    override fun invoke(): Any? {
        snackbarData.dismiss()
        return true
    }
}
