/*
 * Captures nothing, and classId picks what to return. 0 returns the map from theme strings to
 * ThemeType values. 1 returns the messaging feature. Any other classId creates an event metric.
 */
package org.mozilla.fenix.nimbus

import kotlin.collections.mapOf
import mozilla.components.service.nimbus.messaging.FxNimbusMessaging
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

class ThemeTypeLambda0(private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
1 ->{
FxNimbusMessaging.features.messaging
}
0 ->{
mapOf("theme-dark" to ThemeType.THEME_DARK,
"theme-light" to ThemeType.THEME_LIGHT,
"theme-system" to ThemeType.THEME_SYSTEM)
}
else ->{
// A new "entered_url" event in the "events" category, sent only in the "events" ping, with
// "autocomplete" as its one extra key.
EventMetricType<NoExtras>(
CommonMetricData(
category = "events",
name = "entered_url",
sendInPings = listOf("events"),
lifetime = Lifetime.PING,
disabled = false,
),
listOf("autocomplete"),
)
}}}}
