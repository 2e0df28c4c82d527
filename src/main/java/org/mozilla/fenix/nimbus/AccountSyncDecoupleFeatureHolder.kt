/*
 * Each read of accountSyncDecouple creates a new FeatureHolder for the "account-sync-decouple-m1"
 * feature, whose builder turns the supplied variables into an AccountSyncDecouple.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * Return a FeatureHolder object wrapping `accountSyncDecouple`.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
val FxNimbus.Features.accountSyncDecouple: FeatureHolder<AccountSyncDecouple>
    get() {
        return FeatureHolder(FxNimbus.getSdk, "account-sync-decouple-m1") {
                variables, _ -> AccountSyncDecouple(variables)
        }
    }
