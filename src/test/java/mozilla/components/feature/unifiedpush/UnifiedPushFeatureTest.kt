/*
 * Drives `UnifiedPushFeature` and the `UnifiedPushProcessor` push service against a distributor
 * that exists only as an installed receiver package. `setUp` installs `AndroidKeyStoreStandIn` and
 * registers that receiver for REGISTER. The tests read the REGISTER broadcasts sent to it, then
 * answer either with connector broadcasts or by calling the service directly. Observer callbacks,
 * crash reports and subscribe results all go into one `events` queue, which `next` reads in
 * arrival order. `feature` and `service` are lazy, so each test can save a distributor first and
 * has them built only on first use.
 */
package mozilla.components.feature.unifiedpush

import android.app.Application
import android.app.NotificationManager
import android.content.ContentValues
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.crypto.tink.apps.fixed_webpush.WebPushHybridEncrypt
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.base.crash.CrashReporting
import mozilla.components.concept.push.PushError
import mozilla.components.concept.push.PushSubscription
import mozilla.components.concept.push.Pusher
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.unifiedpush.android.connector.FailedReason
import org.unifiedpush.android.connector.PushService
import org.unifiedpush.android.connector.UnifiedPush
import org.unifiedpush.android.connector.data.PublicKeySet
import org.unifiedpush.android.connector.data.PushEndpoint
import org.unifiedpush.android.connector.data.PushMessage
import org.unifiedpush.standin.AndroidKeyStoreStandIn

@RunWith(RobolectricTestRunner::class)
class UnifiedPushFeatureTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * One queue for every kind of callback, so a test can check which event came first and that no
     * other arrived.
     */
    private val events = LinkedBlockingQueue<Any>()
    private val observer = object : Pusher.Observer {
        // Subscription changes arrive as the string "changed <scope>"; messages arrive as a
        // scope-and-bytes pair.
        override fun onSubscriptionChanged(scope: String) { events.add("changed $scope") }
        override fun onMessageReceived(scope: String, message: ByteArray?) { events.add(scope to message) }
    }
    /**
     * Built only after `setUp`, and after whatever distributor a test saved first. It registers
     * the observer and reports caught exceptions into `events`.
     */
    private val feature by lazy {
        UnifiedPushFeature(app, object : CrashReporting {
            override fun submitCaughtException(throwable: Throwable) { events.add(throwable) }
        }).apply { register(observer) }
    }
    // The distributor is another app: the tests install its package and read what is sent to it;
    // it answers with broadcasts, or the tests call the push service as it would.
    private val service by lazy { Robolectric.buildService(UnifiedPushProcessor::class.java).create().get() }

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Exported, so it can be found and reached from the app's package.
        val receiver = ActivityInfo().apply { packageName = DISTRIBUTOR; name = "$DISTRIBUTOR.Receiver"; exported = true }
        shadowOf(app.packageManager).addOrUpdateReceiver(receiver)
        // The REGISTER filter is what lets the connector find this package as a distributor.
        shadowOf(app.packageManager).addIntentFilterForReceiver(
            ComponentName(DISTRIBUTOR, receiver.name),
            IntentFilter("org.unifiedpush.android.distributor.REGISTER"),
        )
    }

    @After
    fun tearDown() = AndroidKeyStoreStandIn.uninstall()

    /**
     * Launches an empty job on the feature's scope and joins it; the tests read results only after
     * this returns.
     */
    private fun idle(push: UnifiedPushFeature = feature) = runBlocking { push.coroutineScope.launch {}.join() }

    private fun store(scope: String, push: UnifiedPushFeature = feature) {
        // Inserts a row with only the scope set, as if it had been subscribed before.
        push.db.writableDatabase.insert("subscriptions", null, ContentValues().apply { put("scope", scope) })
    }

    /** The REGISTER broadcasts the distributor received. */
    private fun registerIntents(push: UnifiedPushFeature = feature): List<Intent> {
        // Lets the feature's scope run first, so registrations it queued are already sent.
        idle(push)
        // Keeps only REGISTER broadcasts sent to the distributor's package, then clears the list
        // so the next call sees only new ones.
        return shadowOf(app).broadcastIntents.filter {
            it.action == "org.unifiedpush.android.distributor.REGISTER" && it.`package` == DISTRIBUTOR
        }.also { shadowOf(app).clearBroadcastIntents() }
    }

    /**
     * The "message" extra is the registration's name: "Default registration" or a scope.
     */
    private fun registrations() = registerIntents().map { it.getStringExtra("message") }

    /** A broadcast of the distributor to the app, delivered on the main looper like Android's. */
    private fun distributorSends(action: String, token: String?, extras: Intent.() -> Unit) {
        // Sent to the app's own package with the registration's token. The `extras` lambda adds
        // the endpoint or message fields.
        val intent = Intent("org.unifiedpush.android.connector.$action").setPackage(app.packageName)
        app.sendBroadcast(intent.putExtra("token", token).apply(extras))
        // Receivers run on the main looper, so idling it delivers the broadcast before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits up to 10 s. On timeout `poll` gives null, which then fails the caller's assertion.
     */
    private fun <T> next(): T {
        @Suppress("UNCHECKED_CAST")
        return events.poll(10, TimeUnit.SECONDS) as T
    }

    private fun subscription(scope: String, push: UnifiedPushFeature = feature): PushSubscription? {
        val result = LinkedBlockingQueue<Any>()
        // `LinkedBlockingQueue` rejects null, so a missing subscription is queued as "none" and
        // `as?` turns it back into null.
        push.getSubscription(scope) { result.add(it ?: "none") }
        return result.poll(10, TimeUnit.SECONDS) as? PushSubscription
    }

    private fun endpoint(url: String) = PushEndpoint(url, PublicKeySet("pub-$url", "auth-$url"))

    @Test
    fun `the app's start picks the installed distributor, whose endpoint and encrypted message reach the subscriber`() {
        // The processor instance already exists because the test application has started.
        val push = UnifiedPushProcessor.instance!!
        assertSame(app, push.context)
        push.register(observer)
        store("a", push)
        // Robolectric doesn't start a service that is bound: it hands the connector this binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(PushService.ACTION_PUSH_EVENT).setPackage(app.packageName),
            ComponentName(app, UnifiedPushProcessor::class.java),
            service.onBind(Intent()),
        )
        // No distributor is chosen before the activity starts.
        assertNull(UnifiedPush.getSavedDistributor(app))

        // `setup()` runs the activity through create, start and resume, and that start chooses the
        // only installed distributor.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val registered = registerIntents(push)
        // The default registration is sent first, then each stored scope.
        assertEquals(listOf("Default registration", "a"), registered.map { it.getStringExtra("message") })
        assertEquals(DISTRIBUTOR, UnifiedPush.getSavedDistributor(app))

        // Takes the tokens in the same order as the registrations.
        val (default, a) = registered.map { it.getStringExtra("token") }
        distributorSends("NEW_ENDPOINT", default) { putExtra("endpoint", "https://push.example/default") }
        distributorSends("NEW_ENDPOINT", a) { putExtra("endpoint", "https://push.example/a") }
        // Only the endpoint for scope "a" reaches the observers; the default registration's
        // endpoint adds no event.
        assertEquals("changed a", next())
        assertEquals(DISTRIBUTOR, UnifiedPush.getAckDistributor(app))
        // The app server encrypts for the subscription's keys (RFC 8291); the distributor forwards it.
        val keys = subscription("a", push)!!
        // Encrypts "hello" for the subscription's keys as an application server would, with no
        // context info.
        val sealed = WebPushHybridEncrypt.Builder()
            .withAuthSecret(Base64.getUrlDecoder().decode(keys.authKey))
            .withRecipientPublicKey(Base64.getUrlDecoder().decode(keys.publicKey))
            .build().encrypt("hello".toByteArray(), null)
        distributorSends("MESSAGE", a) { putExtra("bytesMessage", sealed).putExtra("id", "m1") }
        // The observer receives the decrypted text, not the sealed bytes.
        val (scope, message) = next<Pair<String, ByteArray>>()
        assertEquals("a", scope)
        assertEquals("hello", String(message))
    }

    @Test
    fun `start and renew register every scope`() {
        // With a distributor already saved, `initialize` registers at once without asking for a
        // choice.
        UnifiedPush.saveDistributor(app, DISTRIBUTOR)
        store("a")
        store("b")

        // Registers the default and every stored scope, in the order they were stored.
        feature.initialize()
        assertEquals(listOf("Default registration", "a", "b"), registrations())
        // Renewal sends the same three registrations again.
        feature.renewRegistration()
        assertEquals(listOf("Default registration", "a", "b"), registrations())
    }

    @Test
    fun `a subscribe gets the endpoint the distributor delivers, or times out`() {
        UnifiedPush.saveDistributor(app, DISTRIBUTOR)
        // Both the success and the error callback push into `events`.
        feature.subscribe("s", VAPID, { events.add(it) }, { events.add(it) })
        assertEquals(listOf("s"), registrations())
        // The second argument is the scope name the registration was made under.
        service.onNewEndpoint(endpoint("https://push.example/s"), "s")

        // The endpoint and keys come from the delivered endpoint, and the VAPID key comes from the
        // subscribe call.
        val expected = PushSubscription("https://push.example/s", "pub-https://push.example/s", "auth-https://push.example/s", VAPID, "s")
        assertEquals(expected, next())
        assertEquals(expected, subscription("s"))
        // taken by the subscribe, so observers hear nothing
        assertNull(events.poll(300, TimeUnit.MILLISECONDS))

        feature.subscribe("t", null, { events.add(it) }, { events.add(it) })
        // No endpoint ever comes for "t". The error is a `TimeoutException`, which must arrive
        // within `next`'s 10 s.
        assertTrue(next<Any>() is TimeoutException)
    }

    @Test
    fun `a scope is read and unsubscribed, and an endpoint nobody waits for tells the observers`() {
        store("x")
        // The stored row has no endpoint yet, so there is no subscription to return.
        assertNull(subscription("x"))
        // Nobody is waiting on a subscribe for "x", so the new endpoint goes to the observers.
        service.onNewEndpoint(endpoint("https://push.example/x"), "x")
        assertEquals("changed x", next())
        assertEquals("https://push.example/x", subscription("x")!!.endpoint)

        feature.unsubscribe("x", { events.add(it) }, { events.add(it) })
        // The unsubscribe's success callback receives `true`.
        assertEquals(true, next())
        assertNull(subscription("x"))
        // an endpoint for a scope no longer stored changes nothing
        service.onNewEndpoint(endpoint("https://push.example/x"), "x")
        assertNull(events.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun `messages reach the observers, and a dropped scope keeps its row without keys`() {
        store("m")
        service.onNewEndpoint(endpoint("https://push.example/m"), "m")
        assertEquals("changed m", next())

        // Only the second message, the one built with `true`, produces an event, and its bytes
        // arrive unchanged.
        service.onMessage(PushMessage(byteArrayOf(1, 2), false), "m")
        service.onMessage(PushMessage(byteArrayOf(3), true), "m")
        val (scope, message) = next<Pair<String, ByteArray>>()
        assertEquals("m", scope)
        assertArrayEquals(byteArrayOf(3), message)

        service.onUnregistered("m")
        idle()
        // Unregistering keeps the scope's row but clears its other four fields.
        assertEquals(listOf(SubscriptionsDB.Subscription("m", null, null, null, null)), feature.db.listSubscriptions())

        service.onRegistrationFailed(FailedReason.NETWORK, "m")
        // A failed registration reaches the crash reporter as a `PushError.Registration`.
        assertTrue(next<Any>() is PushError.Registration)
    }

    @Test
    fun `the distributor choice re-registers, and shutdown removes every row and the distributor`() {
        UnifiedPush.saveDistributor(app, DISTRIBUTOR)
        store("a")
        val chosen = LinkedBlockingQueue<Boolean>()
        // The lambda receives the result the callback reports.
        val callback = DistributorChoiceCallback(feature) { chosen.add(it) }

        // A positive choice is reported and sends the default and stored registrations again.
        callback(true)
        assertEquals(true, chosen.poll())
        assertEquals(listOf("Default registration", "a"), registrations())

        // Shutdown removes every row, the saved distributor and the processor instance.
        feature.shutdown()
        idle()
        assertEquals(emptyList<SubscriptionsDB.Subscription>(), feature.db.listSubscriptions())
        assertNull(UnifiedPush.getSavedDistributor(app))
        assertNull(UnifiedPushProcessor.instance)
        // After shutdown, the same choice sends no registration at all.
        callback(true)
        assertEquals(emptyList<String?>(), registrations())
    }

    @Test
    fun `the generic notification channel is created`() {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Only the channel is built by the helper; registering it is left to the caller.
        manager.createNotificationChannel(NotificationChannelHelper.createGenericChannel("Push"))

        val channel = manager.getNotificationChannel("mozac.feature.unifiedpush.generic")
        assertEquals("Push", channel.name)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.importance)
    }

    private companion object {
        /**
         * The package that `setUp` installs as the distributor.
         */
        const val DISTRIBUTOR = "org.example.distributor"
        /**
         * An 87-character key that `subscribe` copies into the subscription.
         */
        val VAPID = "B".repeat(87)
    }
}
