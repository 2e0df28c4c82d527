/*
 * Builds a Nimbus feature holder for the "collections-to-tab-groups-migration" feature id, whose
 * factory wraps the variables in CollectionsToTabGroupsMigration and ignores preferences.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

internal class CollectionsToTabGroupsMigrationFeature : Function0<Any?> {
    fun collectionsToTabGroupsMigration(): FeatureHolder<CollectionsToTabGroupsMigration> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "collections-to-tab-groups-migration",
            { variables, prefs -> CollectionsToTabGroupsMigration(variables) }
        )
    }

    /**
     * Each invoke builds a fresh holder.
     */
    override fun invoke(): Any = collectionsToTabGroupsMigration()
}
