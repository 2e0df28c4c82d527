/*
 * Carries one optional string navigation argument, and rebuilds it from a Bundle through the
 * static fromBundle factory.
 */
package org.mozilla.fenix.settings.ai

import android.os.Bundle
import androidx.navigation.NavArgs

data class AIControlsFragmentArgs(
    val preferenceToScrollTo: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AIControlsFragmentArgs {
            bundle.setClassLoader(AIControlsFragmentArgs::class.java.classLoader)
            // An absent key yields null, the same as the constructor default.
            val preferenceToScrollTo = if (bundle.containsKey("preference_to_scroll_to")) bundle.getString("preference_to_scroll_to") else null
            return AIControlsFragmentArgs(preferenceToScrollTo = preferenceToScrollTo)
        }
    }
}
