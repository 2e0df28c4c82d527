/*
 * Holds lazily built Glean metric handles for the recent tabs section: two events sent in the
 * events ping and one boolean sent in the metrics ping. Each handle is built the first time its
 * property is read, so callers only read the property and record on it. The JvmName annotations
 * keep the getter names plain for Java callers.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object RecentTabs {

    /**
     * A recent tab was opened
     * 
     * Generated from `recent_tabs.recent_tab_opened`.
     */
    @get:JvmName("recentTabOpened")
    val recentTabOpened: EventMetricType<NoExtras> by lazy {  
        // The category and name form the identifier recent_tabs.recent_tab_opened. Lifetime.PING
        // clears the recorded data once the events ping is sent, and the empty list allows no
        // extra keys.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "recent_tabs",
                "recent_tab_opened",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

    /**
     * Generated from `recent_tabs.section_visible`.
     */
    @get:JvmName("sectionVisible")
    val sectionVisible: BooleanMetricType by lazy {  
        // Because this boolean has ping lifetime, a value set here is reported in the next metrics
        // ping and then reset.
        BooleanMetricType(
            CommonMetricData(
                "recent_tabs",
                "section_visible",
                listOf("metrics"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }

    /**
     * The "Show all tabs" button in Recent tabs was clicked.
     * 
     * Generated from `recent_tabs.show_all_clicked`.
     */
    @get:JvmName("showAllClicked")
    val showAllClicked: EventMetricType<NoExtras> by lazy {  
        // Built the same way as recentTabOpened; only the name differs.
        EventMetricType<NoExtras>(
            CommonMetricData(
                "recent_tabs",
                "show_all_clicked",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            emptyList()
        )
    }

}
