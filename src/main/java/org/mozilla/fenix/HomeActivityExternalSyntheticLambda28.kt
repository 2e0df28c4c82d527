/*
 * Selector 0 builds an AboutHomeBinding from the browser store and nav controller. Any other
 * selector resolves the "marketing-data" entry of ExtraCardData against its defaults.
 */
package org.mozilla.fenix

import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.nimbus.ExtraCardData
import org.mozilla.fenix.nimbus.MarketingData

class `HomeActivity$$ExternalSyntheticLambda28`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val store = activity.fenixApplication.components.core.store
                val navHostController = activity.navHost.navController
                return AboutHomeBinding(store, navHostController)
            }
            else -> {
                val data = captured as ExtraCardData
                val marketingVariables = data._variables.getVariables("marketing-data")
                if (marketingVariables == null) {
                    // With no entry present, the default is returned as is, and that default may
                    // itself be null.
                    return data._defaults.marketingData
                }
                // Parsing wraps the raw variables. Whether the defaults are then attached depends
                // on the next check.
                val marketingData = MarketingData(marketingVariables)
                // Example: when both parsed data and a default exist, the result keeps the parsed
                // _variables and takes _defaults from the default object. When the default is
                // null, the bare parsed object is returned.
                val defaultMarketingData = data._defaults.marketingData
                // Layer the parsed values over the defaults when there are any.
                return if (defaultMarketingData != null) MarketingData(marketingData._variables, defaultMarketingData._defaults) else marketingData
            }
        }
    }
}
