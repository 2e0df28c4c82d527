/*
 * Holds what the add-login flow needs: the typed host, user name and password, plus whether they
 * clash with a saved login. Every field has a default, so LoginsState() starts with empty fields
 * and no clash.
 */
package org.mozilla.fenix.settings.logins.ui

/**
 * The state of the saved-logins screens.
 *
 * @property loginsAddLoginState The add-login screen's fields.
 * @property newLoginState What the user has typed for the new login.
 */
data class LoginsState(
    val loginsAddLoginState: LoginsAddLoginState = LoginsAddLoginState(),
    val newLoginState: NewLoginState = NewLoginState.None,
)

/**
 * The add-login screen: the site, user name and password typed so far.
 */
data class LoginsAddLoginState(
    val host: String = "",
    val username: String = "",
    val password: String = "",
)

/**
 * Whether the new login can be saved: a user name already saved for the site clashes with it.
 */
enum class NewLoginState {
    None,
    Duplicate,
}
