/*
 * Compose panel for reader mode: a row with an optional listen notice, an open-or-close button and
 * a dismiss button, with both clicks passed to the caller.
 */
package org.mozilla.fenix.listentopage

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R

/**
 * The reader mode panel: turns reader view on or off for the page, and is dismissed with its
 * other button. When [tab] plays media, the panel says so.
 */
@Composable
internal fun ReaderModePanel(
    tab: ListenTabStatus?,
    onReaderAction: () -> Unit,
    onButtonDismiss: () -> Unit,
    isActive: Boolean,
) {
    Surface {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null tab and a false showMediaIcon both hide the notice.
            if (tab?.showMediaIcon == true) {
                Text(stringResource(R.string.reader_mode_panel_listen))
            }
            TextButton(onClick = onReaderAction) {
                // isActive only picks the label; onReaderAction is called either way, so the
                // caller decides whether to open or close.
                Text(stringResource(if (isActive) R.string.reader_mode_panel_close else R.string.reader_mode_panel_open))
            }
            TextButton(onClick = onButtonDismiss) {
                Text(stringResource(R.string.reader_mode_panel_dismiss))
            }
        }
    }
}
