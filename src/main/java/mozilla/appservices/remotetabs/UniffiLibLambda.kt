/*
 * Maps a numeric class id to a no-argument lambda: id 0 goes to UniffiLib, any other to
 * Collections.
 */
package mozilla.appservices.remotetabs

import org.mozilla.fenix.GleanMetrics.Collections

internal class UniffiLibLambda(@JvmField val classId: Byte): Function0<Any> {
    override fun invoke(): Any {
        when (classId.toInt()) {
            0 -> return UniffiLib.lambda0()
        }

        return Collections.lambda0()
    }
}
