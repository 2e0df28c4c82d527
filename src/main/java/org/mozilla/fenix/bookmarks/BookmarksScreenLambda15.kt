/*
 * Runs one of three zero-argument actions chosen by kind: calling a string callback with an empty
 * string, computing the middle of a list item offset, or reading the banned port list.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.compose.draggable.ListItemOffset
import org.mozilla.fenix.nimbus.NetworkingBannedPorts

// Shared lambda body; [kind] selects how [target] is used.
class BookmarksScreenLambda15(@JvmField val target: Any?, kind: Byte) : () -> Any? {
    @JvmField val kind: Byte = kind

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val b = kind
        val o = target
        return when (b.toInt()) {
            0 -> {
                (o as (String) -> Any?).invoke("")
                Unit
            }
            1 -> {
                val offset = o as ListItemOffset
                // The middle of the offset range is computed: start 10 and end 30 give (30 - 10) /
                // 2 + 10 = 20.
                val start = offset.start
                (offset.end - offset.start) / 2.0f + start
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so target must then be a
                // NetworkingBannedPorts.
                val ports = o as NetworkingBannedPorts
                val string = ports._variables.getString("bannedPortList")
                string ?: ports._defaults.bannedPortList
            }
        }
    }
}
