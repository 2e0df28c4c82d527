package org.mozilla.fenix.nimbus

import org.mozilla.fenix.settings.logins.ui.LoginsListSortMenuAction
import org.mozilla.fenix.settings.logins.ui.LoginsStore

// Sorts the logins list by name.
val PrivateBrowsingSortLambda =

    fun LoginsStore.() {

        // Always requests name ordering, through the store's action rather than by reordering
        // directly.
        dispatch(LoginsListSortMenuAction.OrderByNameClicked)
    }
