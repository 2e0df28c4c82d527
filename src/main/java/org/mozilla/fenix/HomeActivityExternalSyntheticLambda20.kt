/*
 * Turns a captured value into something selected by classId. Selector 0 builds the ordered list of
 * home intent processors for a HomeActivity, and any other selector reads a DefaultBrowserPrompt
 * limit. Every processor's dependencies are read from the application's components each time
 * invoke runs, so each call yields new processor instances.
 */
package org.mozilla.fenix

import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.ext.getIntentSessionId
import org.mozilla.fenix.home.intent.AssistIntentProcessor
import org.mozilla.fenix.home.intent.HomeDeepLinkIntentProcessor
import org.mozilla.fenix.home.intent.HomeIntentProcessor
import org.mozilla.fenix.home.intent.LensResultIntentProcessor
import org.mozilla.fenix.home.intent.OpenBrowserIntentProcessor
import org.mozilla.fenix.home.intent.OpenHomeIntentProcessor
import org.mozilla.fenix.home.intent.OpenPasswordManagerIntentProcessor
import org.mozilla.fenix.home.intent.OpenRecentlyClosedIntentProcessor
import org.mozilla.fenix.home.intent.OpenSpecificTabIntentProcessor
import org.mozilla.fenix.home.intent.SpeechProcessingIntentProcessor
import org.mozilla.fenix.home.intent.StartSearchIntentProcessor
import org.mozilla.fenix.nimbus.DefaultBrowserPrompt

class `HomeActivity$$ExternalSyntheticLambda20`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        // The classId cast picks the branch. Passing a captured object whose type does not match
        // the selector fails with ClassCastException.
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                // The list keeps the order written here, from deep links first to recently closed
                // last. AssistIntentProcessor, OpenPasswordManagerIntentProcessor and
                // OpenRecentlyClosedIntentProcessor take no arguments.
                // activity::getIntentSessionId is bound to this activity, so the session id is
                // read from it only when the processor calls the reference.
                return listOf<HomeIntentProcessor>(
                    HomeDeepLinkIntentProcessor(activity, activity.fenixApplication.components.useCases.shareUseCases),
                    SpeechProcessingIntentProcessor(activity, activity.fenixApplication.components.core.store),
                    AssistIntentProcessor(),
                    StartSearchIntentProcessor(activity.fenixApplication.components.useCases.fenixBrowserUseCases, activity.browsingModeManager),
                    LensResultIntentProcessor(activity),
                    OpenHomeIntentProcessor(activity.fenixApplication.components.useCases.fenixBrowserUseCases, activity.browsingModeManager),
                    OpenBrowserIntentProcessor(activity, activity::getIntentSessionId),
                    OpenSpecificTabIntentProcessor(activity),
                    OpenPasswordManagerIntentProcessor(),
                    OpenRecentlyClosedIntentProcessor(),
                )
            }
            else -> {
                val prompt = captured as DefaultBrowserPrompt
                val maxPromptsShown = prompt._variables.getInt("maxPromptsShown")
                // A null from getInt falls back to 3. A stored 0 is not null, so it is returned as
                // 0 and is not replaced by the default.
                return if (maxPromptsShown != null) maxPromptsShown else 3
            }
        }
    }
}
