/*
 * Replays a UrlSection call with its captured URLs, edit callback, disclaimer flag, change flags
 * and default-argument mask.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

public class WebCompatReporterLambda31(
    private val parentUrl: String,
    private val currentUrl: String,
    private val onEditUrlClick: () -> Unit,
    private val shouldShowUrlDisclaimer: Boolean,
    private val changed: Int,
    defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low 8 bits of defaults are kept. Values from 0 to 127 come back unchanged through
     * toInt at the call, and larger values wrap.
     */
    private val defaults: Byte = defaults.toByte()

    public override fun invoke(composer: Composer, force: Int) {
        // As in the other replay wrappers, bit 0 is set in the saved changed flags before
        // updateChangedFlags.
        UrlSection(this@WebCompatReporterLambda31.parentUrl, this@WebCompatReporterLambda31.currentUrl,
                this@WebCompatReporterLambda31.onEditUrlClick,
                this@WebCompatReporterLambda31.shouldShowUrlDisclaimer, composer,
                updateChangedFlags(this@WebCompatReporterLambda31.changed or 1),
                this@WebCompatReporterLambda31.defaults.toInt())
    }
}
