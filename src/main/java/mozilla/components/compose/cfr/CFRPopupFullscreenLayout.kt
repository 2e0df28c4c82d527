/*
 * Shows a tappable text hint as a Compose view added to the root view of an anchor's window. show
 * creates the view and records it in popup, and dismiss removes it from its parent and clears
 * popup. Content draws the text; a tap dismisses the hint and then reports true to onDismiss.
 */
package mozilla.components.compose.cfr

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A contextual feature hint laid over the window of [anchor]. [show] adds it to the anchor's root
 * view and [dismiss] takes it away; tapping it dismisses it and calls [onDismiss] with true.
 *
 * @property mainDispatcher The dispatcher on which callers show it again.
 */
class CFRPopupFullscreenLayout(
    val anchor: View,
    private val text: String,
    val onDismiss: (Boolean) -> Unit = {},
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    // The view while it is shown, else null. show and dismiss both test and reset it, so a second
    // call to show adds no second view.
    private var popup: ComposeView? = null

    /**
     * Adds the hint over the anchor's window, once.
     */
    fun show() {
        if (popup != null) return
        val view = ComposeView(anchor.context).apply { setContent { Content() } }
        (anchor.rootView as ViewGroup).addView(view)
        popup = view
    }

    /**
     * Removes the hint, if shown.
     */
    fun dismiss() {
        popup?.let { (it.parent as? ViewGroup)?.removeView(it) }
        popup = null
    }

    /**
     * The hint's text on a filled background.
     */
    @Composable
    fun Content() {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onPrimary,
            modifier = Modifier
                .clickable {
                    // Removal comes first, so onDismiss runs with the hint already gone and popup
                    // null.
                    dismiss()
                    onDismiss(true)
                }
                .background(MaterialTheme.colorScheme.primary)
                .padding(16.dp),
        )
    }
}
