/*
 * The argument type depends on which instance is in use. Callers must pair each classId with the
 * matching argument, because invoke casts obj without checking first: a classId of 0 needs a
 * semantics receiver, and every other value needs a Context.
 */
package org.mozilla.fenix.webcompat.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import org.mozilla.gecko.search.SearchWidgetProvider

/**
 * Shared single-argument callback: [classId] 0 tags the problem description input
 * for tests, any other value refreshes all search widgets of the given context.
 */
class WebCompatReporterLambda0(@JvmField val classId: Byte) : (Any?) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(obj: Any?) {
        when (classId.toInt()) {
            0 -> {
                // The cast throws if a classId 0 instance is handed anything other than a
                // SemanticsPropertyReceiver, null included.
                val semantics = obj as SemanticsPropertyReceiver
                semantics.testTagsAsResourceId = true
                semantics.testTag = "broken.site.description.input"
            }
            else -> {
                // Every non-zero classId lands here, so obj must be a Context. Null or any other
                // type fails the cast.
                val context = obj as Context
                val appWidgetManagerInstance = AppWidgetManager.getInstance(context)
                // The widget manager is fetched on each call and passed along with the same
                // context.
                SearchWidgetProvider.updateAllWidgets(context, appWidgetManagerInstance)
            }
        }
    }
}
