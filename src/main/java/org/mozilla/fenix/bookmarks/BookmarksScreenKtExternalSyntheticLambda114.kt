/*
 * Runs one of five unrelated no-argument actions, chosen by classId, on a target held as Any?. The
 * actions are dispatching a delete click to a BookmarksStore, performing a snackbar action,
 * re-showing a CFR popup, reading a boolean feature variable, or fetching settings through a
 * fragment's context. Each branch casts target to its own type, so a target paired with the wrong
 * classId throws ClassCastException.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.material3.SnackbarData
import kotlinx.coroutines.launch
import mozilla.components.compose.cfr.CFRPopupFullscreenLayout
import mozilla.components.support.ktx.android.view.toScope
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.nimbus.HomepageHideFrecentTopSites
import org.mozilla.fenix.settings.sitepermissions.SitePermissionsManagePhoneFeatureFragment

class BookmarksScreenKtExternalSyntheticLambda114(
    private val target: Any?,
    private val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any classId outside 0 to 3 falls through to the settings branch.
        when (classId.toInt()) {
            0 -> {
                (target as BookmarksStore).dispatch(EditBookmarkAction.DeleteClicked)
                return Unit
            }
            1 -> {
                (target as SnackbarData).performAction()
                return Unit
            }
            2 -> {
                val layout = target as CFRPopupFullscreenLayout
                layout.dismiss()
                // dismiss runs at once on the calling thread, while show runs later in a coroutine
                // on the anchor view's scope with the layout's main dispatcher.
                layout.anchor.toScope(layout.mainDispatcher).launch {
                    layout.show()
                }
                return Unit
            }
            3 -> {
                val sites = target as HomepageHideFrecentTopSites
                val enabled = sites._variables.getBool("enabled")
                // A missing "enabled" variable yields false.
                return enabled ?: false
            }
            else -> {
                return (target as SitePermissionsManagePhoneFeatureFragment).requireContext().components.settings
            }
        }
    }
}
