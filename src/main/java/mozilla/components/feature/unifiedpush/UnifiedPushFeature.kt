/*
 * Implements the Pusher contract on top of UnifiedPush, keeping one row per scope in a local
 * SQLite "subscriptions" table. Every public operation is launched on a scope backed by a single
 * named thread. Subscribing first writes a row with null endpoint and keys. It then waits on
 * subscriptionFlow for a matching subscription while the scope is registered with the distributor
 * in a separate launch. A match is acknowledged on ackFlow and handed to the caller. Constructing
 * an instance makes it the processor's current instance.
 */
package mozilla.components.feature.unifiedpush

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import mozilla.components.concept.base.crash.CrashReporting
import mozilla.components.concept.push.PushError
import mozilla.components.concept.push.PushSubscription
import mozilla.components.concept.push.Pusher
import mozilla.components.support.base.log.logger.Logger
import mozilla.components.support.base.utils.NamedThreadFactory
import org.unifiedpush.android.connector.UnifiedPush

/**
 * UnifiedPush backed [Pusher] implementation.
 *
 * @param context The application [Context].
 * @param crashReporter An optional [CrashReporting] implementation.
 */
class UnifiedPushFeature(
    internal val context: Context,
    private val crashReporter: CrashReporting? = null,
) : Pusher() {
    internal val logger = Logger("UnifiedPushFeature")

    /**
     * SupervisorJob keeps one failing child from cancelling the others. The handler sends
     * SQLExceptions to onError as PushError.DB and only logs every other uncaught throwable.
     */
    internal val coroutineScope = CoroutineScope(
        Executors.newSingleThreadExecutor(NamedThreadFactory("UnifiedPushFeature")).asCoroutineDispatcher(),
    ) + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        if (throwable is android.database.SQLException) {
            // An SQLException without a message is reported with an empty string.
            val msg = throwable.message ?: ""
            onError(PushError.DB(msg, throwable))
        } else {
            logger.warn("Internal error occurred in UnifiedPushFeature.", throwable)
        }
    }

    override val disableRateLimit = true

    private val timeoutSubscriptionCallback = 5.seconds
    /**
     * Neither flow replays, so an emission reaches only collectors that are active when it is
     * emitted.
     */
    internal val subscriptionFlow = MutableSharedFlow<Pair<UUID, PushSubscription>>()
    internal val ackFlow = MutableSharedFlow<UUID>()

    internal val db = SubscriptionsDB(
        context,
        "feature_unifiedpush_subscriptions",
        null,
        1,
    )

    internal val up = DefaultDistributorManager()

    /**
     * Makes this instance the one used by the push processor.
     */
    init {
        // Any later construction replaces this reference, and shutdown clears it.
        UnifiedPushProcessor.instance = this
    }

    /**
     * Registers the default instance and every stored scope with the distributor.
     */
    internal fun registerKnownInstances(context: Context) {
        // The "default" instance is registered before every stored scope, each with its stored
        // appServerKey.
        UnifiedPush.register(context, "default", "Default registration", null)
        db.listSubscriptions().forEach { subscription ->
            up.registerScope(context, subscription.scope, subscription.appServerKey)
        }
    }

    fun onError(error: PushError) {
        // For example, a DB error is logged with its class name, such as "DB error: ...", and is
        // then passed to the crash reporter, if one was given.
        val msg = "${error::class.simpleName} error: $error"
        logger.error(msg)
        crashReporter?.submitCaughtException(error)
    }

    override fun initialize() {
        coroutineScope.launch { registerKnownInstances(context) }
    }

    /**
     * This forces a registration renewal.
     */
    override fun renewRegistration() {
        logger.warn("Forcing registration renewal.")
        coroutineScope.launch { registerKnownInstances(context) }
    }

    override fun getSubscription(scope: String, block: (PushSubscription?) -> Unit) {
        coroutineScope.launch {
            // Only the first row matching the scope is read.
            val subscription = db.readableDatabase.query(
                "subscriptions",
                null,
                "scope = ?",
                arrayOf(scope),
                null, null, null,
            ).use { cursor ->
                var subscription: PushSubscription? = null
                if (cursor.moveToNext()) {
                    subscription = SubscriptionsDB.subscription(cursor)?.let { subscription ->
                        val endpoint = subscription.endpoint
                        val pubKey = subscription.publicKey
                        val authKey = subscription.authKey
                        // A row written by subscribe before the distributor answers still has null
                        // endpoint and keys, so it yields null here.
                        if (endpoint != null && pubKey != null && authKey != null) {
                            PushSubscription(
                                endpoint = endpoint,
                                publicKey = pubKey,
                                authKey = authKey,
                                appServerKey = subscription.appServerKey,
                                scope = subscription.scope,
                            )
                        } else {
                            null
                        }
                    }
                }
                subscription
            }

            // The block runs on the feature's thread and receives null when there is no row or the
            // row is incomplete.
            block(subscription)
        }
    }

    override fun subscribe(
        scope: String,
        appServerKey: String?,
        onSubscribeError: (Exception) -> Unit,
        onSubscribe: (PushSubscription) -> Unit,
    ) {
        coroutineScope.launch {
            // Clear the entry first as we don't have the endpoint & keys yet
            try {
                val db = db.writableDatabase
                val cv = ContentValues().apply {
                    put("scope", scope)
                    putNull("endpoint")
                    putNull("pubkey")
                    putNull("auth")
                    put("vapid", appServerKey)
                }
                // With CONFLICT_REPLACE, any row the new one conflicts with is replaced instead of
                // failing the insert.
                db.insertWithOnConflict(
                    "subscriptions",
                    null,
                    cv,
                    SQLiteDatabase.CONFLICT_REPLACE,
                )
            } catch (error: android.database.SQLException) {
                // Returning here skips the wait, so a failed write never ends in a timeout as
                // well.
                return@launch onSubscribeError(error)
            }

            // The shared flow never completes, so this ends only on the first subscription for
            // this scope or after five seconds.
            withTimeoutOrNull(timeoutSubscriptionCallback) {
                // Emitting the id on ackFlow lets awaitAck stop without raising
                // onSubscriptionChanged for a subscription this caller already receives.
                subscriptionFlow
                    .filter { (_, subscription) ->
                        subscription.scope == scope
                    }.firstOrNull()
            }?.also { (id, subscription) ->
                ackFlow.emit(id)
                logger.info("Got a registration for the subscription")
                // The appServerKey passed by the caller is used, not the one carried by the
                // received subscription.
                onSubscribe(
                    PushSubscription(
                        endpoint = subscription.endpoint,
                        publicKey = subscription.publicKey,
                        authKey = subscription.authKey,
                        appServerKey = appServerKey,
                        scope = subscription.scope,
                    ),
                )
            } ?: run {
                logger.info("No registration received for the subscription")
                // A timeout is reported as TimeoutException, and the row keeps its null keys.
                onSubscribeError(TimeoutException())
            }
        }

        // This is launched after the waiting coroutine. On the single-thread dispatcher, that
        // coroutine runs first and is already collecting when registration starts.
        coroutineScope.launch { up.registerScope(context, scope, appServerKey) }
    }

    override fun unsubscribe(
        scope: String,
        onUnsubscribeError: (Exception) -> Unit,
        onUnsubscribe: (Boolean) -> Unit,
    ) {
        coroutineScope.launch {
            // Delete the current subscription & keys
            try {
                val db = db.writableDatabase
                db.delete(
                    "subscriptions",
                    "scope = ?",
                    arrayOf(scope),
                )
                // Success is reported once the row is deleted, before the distributor is told to
                // unregister. If the delete throws an SQLException, unregister is skipped and only
                // onUnsubscribeError is called.
                onUnsubscribe(true)

                UnifiedPush.unregister(context, scope)
            } catch (error: android.database.SQLException) {
                onUnsubscribeError(error)
            }
        }
    }
}
