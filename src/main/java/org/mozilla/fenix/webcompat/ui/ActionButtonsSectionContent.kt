/*
 * Captures the arguments of ActionButtonsSection so the section can be recomposed on its own. Each
 * invoke replays the stored values, together with the composer it is handed, into
 * WebCompatReporterKt.ActionButtonsSection.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class ActionButtonsSectionContent(
    @JvmField val isSendEnabled: Boolean,
    @JvmField val isSending: Boolean,
    @JvmField val onSendClick: Function0<*>,
    @JvmField val modifier: Modifier?,
    @JvmField val isCancelEnabled: Boolean,
    changedFlags: Int,
    defaultFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * toShort keeps only the low 16 bits, so a value of 0x12345 would be stored as 0x2345.
     */
    @JvmField val changedFlags: Short = changedFlags.toShort()

    /**
     * Only the low 8 bits are kept, and toInt() later sign-extends them, so 0x80 comes back as
     * -128.
     */
    @JvmField val defaultFlags: Byte = defaultFlags.toByte()

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into the stored flags, so 6 becomes 7. The changed argument of invoke is not
        // consulted.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags.toInt() or 1)
        WebCompatReporterKt.ActionButtonsSection(
            isSendEnabled,
            isSending,
            onSendClick,
            modifier,
            isCancelEnabled,
            composer,
            updateChangedFlags,
            defaultFlags.toInt(),
        )
    }
}
