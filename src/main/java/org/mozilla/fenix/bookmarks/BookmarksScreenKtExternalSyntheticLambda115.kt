/*
 * Runs one of three no-argument actions, chosen by classId, on a target held as Any?. It either
 * dispatches a cancel tap to a BookmarksStore, dismisses a CFR popup, or resolves the default
 * opening-screen option from feature variables.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.compose.cfr.CFRPopupFullscreenLayout
import org.mozilla.fenix.nimbus.HomepageOpeningScreenDefault
import org.mozilla.fenix.nimbus.OpeningScreenOption

class BookmarksScreenKtExternalSyntheticLambda115(
    private val target: Any?,
    private val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                (target as BookmarksStore).dispatch(OpenTabsConfirmationDialogAction.CancelTapped)
                return Unit
            }
            1 -> {
                val layout = target as CFRPopupFullscreenLayout
                layout.dismiss()
                return Unit
            }
            else -> {
                val screenDefault = target as HomepageOpeningScreenDefault
                // The string is mapped through enumMap. If the variable is missing or names no
                // known option, for example an unrecognized string, the result is
                // _defaults.defaultOption.
                val string = screenDefault._variables.getString("default-option")
                if (string != null) {
                    val option = OpeningScreenOption.enumMap[string]
                    if (option != null) {
                        return option
                    }
                }
                return screenDefault._defaults.defaultOption
            }
        }
    }
}
