/*
 * Dispatches on classId across three branches. Selector 0 registers translations as an
 * AI-controllable feature, selector 1 runs the function held in a Compose MutableState, and any
 * other selector reads the "cfr-popups-enabled" flag.
 */
package org.mozilla.fenix

import androidx.compose.runtime.MutableState
import androidx.lifecycle.coroutineScope
import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.nimbus.EnablePopups
import org.mozilla.fenix.translations.DataStoreBackedTranslationsEnabledSettings
import org.mozilla.fenix.translations.TranslationsAIControllableFeatureRegistrar
import org.mozilla.fenix.translations.translationsDataStore

class `HomeActivity$$ExternalSyntheticLambda26`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val components = activity.fenixApplication.components
                val aiFeatureRegistry = components.aiFeatureRegistry
                val browserStore = components.core.store
                // The settings object is backed by the activity's translationsDataStore, so it
                // shares that store with any other reader of the extension.
                val dataStoreBackedTranslationsEnabledSettings = DataStoreBackedTranslationsEnabledSettings(activity.translationsDataStore)
                // This scope belongs to the activity lifecycle and is cancelled when that
                // lifecycle is destroyed, so the registrar's work cannot outlive the activity.
                val lifecycleScope = activity.lifecycle.coroutineScope
                return TranslationsAIControllableFeatureRegistrar(aiFeatureRegistry, browserStore, dataStoreBackedTranslationsEnabledSettings, lifecycleScope)
            }
            1 -> {
                ((captured as MutableState<*>).value as Function0<*>).invoke()
                return Unit
            }
            else -> {
                val popups = captured as EnablePopups
                val enabled = popups._variables.getBool("cfr-popups-enabled")
                // An unset flag is treated as true.
                return if (enabled != null) enabled else true
            }
        }
    }
}
