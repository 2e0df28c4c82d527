/*
 * Selector 0 builds a DefaultPinnedSitesBinding from the browser store, top-site and pinned-site
 * storage, the default top-sites provider, the blocklist handler, settings, resources and the
 * crash reporter. Any other selector reads the "in-app-messages-enabled" flag.
 */
package org.mozilla.fenix

import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.home.topsites.DefaultPinnedSitesBinding
import org.mozilla.fenix.nimbus.EnablePopups

class `HomeActivity$$ExternalSyntheticLambda27`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val browserStore = activity.fenixApplication.components.core.store
                val topSitesStorage = activity.fenixApplication.components.core.topSitesStorage
                val pinnedSiteStorage = activity.fenixApplication.components.core.pinnedSiteStorage
                val defaultTopSitesProvider = activity.fenixApplication.components.core.defaultTopSitesProvider
                val blocklistHandler = activity.fenixApplication.components.blocklistHandler
                val settings = activity.fenixApplication.components.settings
                val resources = activity.resources
                // All eight dependencies are looked up on each call, so every invocation produces
                // a separate binding.
                return DefaultPinnedSitesBinding(browserStore, topSitesStorage, pinnedSiteStorage, defaultTopSitesProvider, blocklistHandler, settings, resources, activity.fenixApplication.components.analytics.crashReporter)
            }
            else -> {
                val popups = captured as EnablePopups
                val enabled = popups._variables.getBool("in-app-messages-enabled")
                // This reads a different key on the same EnablePopups type used for
                // "cfr-popups-enabled" in the neighbouring file, and it also falls back to true
                // when unset.
                return if (enabled != null) enabled else true
            }
        }
    }
}
