/*
 * Checks that the messaging feature reads a JSON override from a JSON-backed features source,
 * merges it over the feature defaults and writes it back out. The source is installed with
 * FxNimbus.initialize before the feature value is read. Fields absent from the JSON, such as
 * experiment and the OPEN_URL action, come from the defaults, while fields present in the JSON
 * replace or add to them.
 */
package mozilla.components.service.nimbus.messaging

import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.experiments.nimbus.JSONFeatures
import org.mozilla.fenix.nimbus.FxNimbus
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    @Test
    fun `messages and their surveys are read and merged over the defaults`() {
        val sdk = JSONFeatures(
            ApplicationProvider.getApplicationContext(),
            JSONObject(
                """{"messaging": {
                "${'$'}${'$'}surfaces": ["survey"], "actions": {"SURVEY": "://survey"}, "on-control": "show-none",
                "styles": {"SURVEY": {"priority": 70}},
                "messages": {"m1": {"text": "Are you happy?", "surface": "survey", "microsurvey-config": {
                    "answer-ordering-type": "pinned-randomized", "max-number-lines": "three", "icon": "nova_onboarding_sync",
                    "answers": [{"text": "Yes", "ordering": 1}, {"text": "No"}]}}}
            }}""",
            ),
        )
        FxNimbus.initialize { sdk }

        val messaging = FxNimbusMessaging.features.messaging.value()
        assertEquals(listOf("survey"), messaging.surfaces)
        assertEquals("{experiment}", messaging.experiment)
        // Maps merge: the default OPEN_URL entry stays and the SURVEY entry from the JSON is added
        // beside it.
        assertEquals(mapOf("OPEN_URL" to "://open", "SURVEY" to "://survey"), messaging.actions)
        assertEquals(ControlMessageBehavior.SHOW_NONE, messaging.onControl)
        assertEquals(70, messaging.styles.getValue("SURVEY").priority)
        val message = messaging.messages.getValue("m1")
        assertEquals("Are you happy?", message.text)
        val survey = message.microsurveyConfig!!
        assertEquals(MicrosurveyOrdering.PINNED_RANDOMIZED, survey.answerOrderingType)
        assertEquals(2, survey.maxNumberLines)
        // An answer with no ordering in the JSON reads back as 0.
        assertEquals(listOf("Yes" to 1, "No" to 0), survey.answers.map { it.text to it.ordering })

        val json = messaging.toJSONObject()
        // Written back, the key keeps its two dollar signs, here escaped with backslashes in an
        // ordinary string.
        assertEquals("survey", json.getJSONArray("\$\$surfaces").getString(0))
        val written = json.getJSONObject("messages").getJSONObject("m1").getJSONObject("microsurvey-config")
        assertEquals("pinned-randomized", written.getString("answer-ordering-type"))
        assertEquals("nova_onboarding_sync", written.getString("icon"))
        // A name that matches no ordering gives null rather than throwing.
        assertNull(MicrosurveyOrdering.enumValue("RANDOMIZED"))
    }
}
