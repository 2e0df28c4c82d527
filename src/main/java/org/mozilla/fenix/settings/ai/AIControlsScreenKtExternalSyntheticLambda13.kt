/*
 * Emits the scrollable body of the block dialog: a column holding an explanatory paragraph, a bold
 * heading and one icon row per entry in features. The column's LayoutNode is built step by step:
 * the node is opened, its measure policy, composition locals, key hash and modifier are set, its
 * children are emitted, and endNode closes it. These calls must stay paired and in this order.
 * Both texts use body2 from the default typography, colored onSurfaceVariant, and the heading is a
 * W700 copy of it. With an empty features list, only the two texts and their two spacers appear.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import mozilla.components.compose.base.theme.AcornTypographyKt
import mozilla.components.concept.ai.controls.AIControllableFeature
import org.mozilla.fenix.R
import org.mozilla.fenix.compose.list.ListItemKt

class AIControlsScreenKtExternalSyntheticLambda13(
    val features: List<AIControllableFeature>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Everything is skipped when (changed and 3) equals 2, for example changed = 2 or 6. Any
        // other value rebuilds the column.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val scrollState = ScrollKt.rememberScrollState(composer)
            val companion = Modifier.Companion
            // The scroll state is remembered, so the position survives recomposition and the body
            // can scroll when its content is taller than the space it gets.
            val modifier = ScrollKt.`verticalScroll$default`(companion, scrollState, 14)
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Companion.Start, composer, 0)
            // The composite key hash is narrowed to an Int through hashCode before it is set on
            // the node.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            // An applier is needed to insert the node, so this check runs before
            // startReusableNode.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // During insertion a new LayoutNode is created; on later passes the existing node is
            // reused through useNode.
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer)
            Updater.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            val appName = StringResources_androidKt.stringResource(R.string.app_name, composer)
            // Both format arguments are the app name, so the body string receives it twice.
            val body = StringResources_androidKt.stringResource(
                R.string.ai_controls_block_dialog_body,
                arrayOf<Any>(appName, appName),
                composer,
            )
            val whatWillBeBlocked = StringResources_androidKt.stringResource(
                R.string.ai_controls_block_dialog_what_will_be_blocked,
                composer,
            )
            val typography = AcornTypographyKt.defaultTypography
            val body2 = typography.body2
            val colorSchemeLocal = ColorSchemeKt.LocalColorScheme
            TextKt.Text_Nvy7gAk(
                body, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, body2, composer, 0, 0, 131066,
            )
            SpacerKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
            val boldBody2 = TextStyle.`copy_p1EtxEg$default`(
                typography.body2, 0L, 0L, FontWeight.W700, null, 0L,
                0, 0L, null, null, 16777211,
            )
            TextKt.Text_Nvy7gAk(
                whatWillBeBlocked, null, composer.consume(colorSchemeLocal).onSurfaceVariant, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, boldBody2, composer, 0, 0, 131066,
            )
            SpacerKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
            // A replace group brackets the loop, so the number of rows may differ between
            // compositions. endReplaceGroup must close it before the node ends.
            composer.startReplaceGroup(17542236)
            for (feature in features) {
                // Each row shows the feature's title and icon, both resolved from the resource ids
                // in its description.
                ListItemKt.IconListItem_XfM40Ao(
                    StringResources_androidKt.stringResource(feature.description.titleRes, composer),
                    null, null, null, 0, null, 0, false, 0.0f, null, 0L,
                    PainterResources_androidKt.painterResource(feature.description.iconRes, 0, composer),
                    null, false, false, 0L, null, null, null, null, null, composer, 0, 512, 0, 4190206,
                )
            }
            composer.endReplaceGroup()
            // Closes the column node opened by startReusableNode. Every child must be emitted
            // before this call.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
