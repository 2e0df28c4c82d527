/*
 * Ties a new coroutine scope's life to the view's window through a one-shot attach listener.
 */
package mozilla.components.support.ktx.android.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A scope on [context] that is cancelled when this view is detached from its window.
 */
fun View.toScope(context: CoroutineContext): CoroutineScope {
    val scope = CoroutineScope(context)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = Unit

        override fun onViewDetachedFromWindow(view: View) {
            // If the view is never detached, the scope is never cancelled here.
            scope.cancel()
            // The listener removes itself after the first detach, so a later reattach neither
            // cancels again nor revives the scope.
            view.removeOnAttachStateChangeListener(this)
        }
    })
    return scope
}
