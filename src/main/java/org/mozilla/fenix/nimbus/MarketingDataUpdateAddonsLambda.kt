/*
 * A callback that asks the given add-on updater to update each installed extension that is not
 * built in, passing the extension's id.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.addons.update.AddonUpdater
import mozilla.components.support.webextensions.WebExtensionSupport

@SuppressWarnings("MaxLineLength")
class MarketingDataUpdateAddonsLambda(
    private val updater: AddonUpdater,
) : () -> Unit {
    override operator fun invoke() {
        // With no installed extensions, nothing is requested.
        WebExtensionSupport.installedExtensions
            .filter { !it.value.isBuiltIn() }
            .forEach { entry ->
                updater.update(entry.value.id)
            }
    }
}
