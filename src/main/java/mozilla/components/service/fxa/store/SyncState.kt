package mozilla.components.service.fxa.store

import mozilla.components.service.fxa.manager.AccountState

/**
 * The signed-in account as the app's account store holds it.
 */
data class SyncState(
    val account: Account? = null,
    val accountState: AccountState? = null,
)

/**
 * The signed-in account's profile.
 */
data class Account(
    val email: String?,
)
