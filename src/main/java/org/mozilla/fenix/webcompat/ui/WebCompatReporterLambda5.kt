/*
 * Runs one of two composable screens, chosen by classId. With 0, value is treated as the reporter
 * store and WebCompatReporter is shown. With any other id, value is treated as a no-argument
 * callback for NoInternetConnectionScreen.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.components.share.NoInternetConnectionScreen
import org.mozilla.fenix.webcompat.store.WebCompatReporterStore

public class WebCompatReporterLambda5(
    private val value: Any,
    // The flags argument is not used.
    changed: Int,
    private val classId: Byte,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, force: Int) {
        when (this.classId.toInt()) {
            0 -> {
                val store = this.value as WebCompatReporterStore
                WebCompatReporter(store, composer, updateChangedFlags(9))
            }
            else -> {
                // A value of the wrong type for the chosen id throws ClassCastException at this
                // cast.
                val function = this.value as () -> Unit
                // Here the flags come first and the composer second, unlike in the
                // WebCompatReporter call above.
                NoInternetConnectionScreen(updateChangedFlags(1), composer, function)
            }
        }
    }
}
