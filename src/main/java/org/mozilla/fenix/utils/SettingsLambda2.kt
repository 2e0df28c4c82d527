/*
 * Yields either whether the homescreen header section is enabled (id 0) or a new labeled metric
 * for problems in the remote bookmarks tree (any other id). The primary constructor is private, so
 * the id comes only from the public constructors. The no-argument constructor picks 1 and the
 * Settings one picks 0, which leaves no way to create an out-of-range id.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.LabeledMetricType
import org.mozilla.appservices.syncmanager.GleanMetrics.BookmarksSyncV2
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.nimbus.HomeScreenSection

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda2 private constructor(val classId: Int) : () -> Any? {
    /**
     * Fixes id 1, which falls to the else branch and so builds the metric.
     */
    constructor() : this(1)

    // The settings instance only selects the branch; it is not used.
    constructor(settings: Settings) : this(0)

    /**
     * Both branches run fresh on each call; nothing is stored between invocations.
     */
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // A header entry missing from sectionsEnabled gives null, which becomes false. For
                // example, a map listing only other sections returns false here.
                FxNimbus.features.homescreen.value().sectionsEnabled[HomeScreenSection.HEADER] ?: false
            }

            else -> {
                // Seven declared labels under bookmarks_sync_v2, reported in the bookmarks-sync
                // ping.
                LabeledMetricType(
                    false,
                    "bookmarks_sync_v2",
                    Lifetime.PING,
                    "remote_tree_problems",
                    setOf(
                        "misparented_roots",
                        "missing_children",
                        "missing_parent_guids",
                        "multiple_parents_by_children",
                        "non_folder_parent_guids",
                        "orphans",
                        "parent_child_disagreements",
                    ),
                    listOf("bookmarks-sync"),
                    BookmarksSyncV2.remoteTreeProblemsLabel,
                )
            }
        }
}
