/*
 * Routes a no-argument sign-in click to the interactor's onSignInClicked, casting the stored
 * receiver every time.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class SignInClicked    (
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        (this.receiver as TabManagerInteractor).onSignInClicked()
    }
}
