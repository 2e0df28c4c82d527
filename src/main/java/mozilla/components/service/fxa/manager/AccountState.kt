/*
 * Lists the sign-in states in order, from signed out through signed in to a problem.
 */
package mozilla.components.service.fxa.manager

/**
 * Where the account's sign-in stands.
 */
enum class AccountState {
    NotAuthenticated,
    Authenticating,
    Authenticated,
    AuthenticationProblem,
}
