/*
 * Draws the trailing icon of a list item in one of two ways. Without a click handler, it draws a
 * plain tinted icon. With a click handler, it draws a 24-sized icon button whose content is drawn
 * by ListItemKtExternalSyntheticLambda9 with the same painter and tint. With no painter it draws
 * nothing, whatever onClick holds. The description reaches only the plain icon, because the button
 * branch clears and replaces the semantics.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import mozilla.components.compose.base.button.IconButtonKt

class ListItemKtExternalSyntheticLambda4(
    val painter: Painter?,
    val onClick: Function0<Any?>?,
    val description: String,
    val tint: Long
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = flagsArg as Int
        // The first argument is false when the flags masked with 0x11 equal 16, such as 16 or 18,
        // and true otherwise.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val painter = this.painter
            if (painter == null) {
                return Unit
            }
            val onClick = this.onClick
            if (onClick == null) {
                composer.startReplaceGroup(-2110043664)
                IconKt.Icon_ww6aTOc(8, 4, tint, composer, null, painter, description)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2109863182)
                val modifier = SizeKt.size_3ABfNKs(Modifier.Companion.`$$INSTANCE`, 24.0f)
                // The semantics lambda is stored in the composer's slot on the first composition,
                // when the slot reads Empty. Later recompositions reuse that same instance instead
                // of building a new one each time.
                var clearSemantics = composer.rememberedValue()
                if (clearSemantics === Composer.Companion.Empty) {
                    clearSemantics = ListItemKtExternalSyntheticLambda8(0.toByte())
                    composer.updateRememberedValue(clearSemantics)
                }
                IconButtonKt.IconButton(
                    onClick,
                    null,
                    SemanticsModifierKt.clearAndSetSemantics(
                        modifier,
                        clearSemantics as (SemanticsPropertyReceiver) -> Unit
                    ),
                    null,
                    null,
                    false,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(
                        -148555505,
                        ListItemKtExternalSyntheticLambda9(painter, tint),
                        composer
                    ),
                    composer,
                    12582960,
                    120
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
