/*
 * Base class for a push service. Subclasses implement subscription handling per scope, while this
 * class keeps the observer set and fans events out through notifyObservers.
 */
package mozilla.components.concept.push

import java.util.concurrent.CopyOnWriteArraySet

/**
 * A push service: keeps one subscription per scope and tells its observers about new messages
 * and changed subscriptions.
 */
abstract class Pusher {
    /**
     * A copy-on-write set, so registering an observer twice keeps one entry. notifyObservers
     * iterates a snapshot, so observers may register or unregister while they are being notified.
     */
    private val observers = CopyOnWriteArraySet<Observer>()

    /** Whether callers may renew registrations without limiting how often. */
    open val disableRateLimit: Boolean = false

    /** Starts the service, registering the subscriptions it already has. */
    abstract fun initialize()

    abstract fun renewRegistration()

    /** Gives [block] the subscription of [scope], or null if there is none with its keys. */
    abstract fun getSubscription(scope: String, block: (PushSubscription?) -> Unit)

    abstract fun subscribe(
        scope: String,
        appServerKey: String?,
        onSubscribeError: (Exception) -> Unit,
        onSubscribe: (PushSubscription) -> Unit,
    )

    abstract fun unsubscribe(
        scope: String,
        onUnsubscribeError: (Exception) -> Unit,
        onUnsubscribe: (Boolean) -> Unit,
    )

    fun register(observer: Observer) {
        observers.add(observer)
    }

    fun unregister(observer: Observer) {
        observers.remove(observer)
    }

    /**
     * Runs block on each registered observer synchronously on the caller's thread, in registration
     * order.
     */
    fun notifyObservers(block: Observer.() -> Unit) {
        observers.forEach(block)
    }

    /**
     * Told about the events of a [Pusher].
     */
    interface Observer {
        /** The endpoint or keys of [scope] changed without anyone asking for them. */
        fun onSubscriptionChanged(scope: String)

        fun onMessageReceived(scope: String, message: ByteArray?)
    }
}
