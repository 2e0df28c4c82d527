/*
 * Four callbacks share one class, and classId picks the body; each branch casts f0 to the type it
 * needs.
 */
package org.mozilla.fenix.nimbus

import androidx.compose.runtime.MutableState
import org.mozilla.fenix.bookmarks.LifecycleHolder
import org.mozilla.fenix.browser.browsingmode.DefaultBrowsingModeManager
import org.mozilla.fenix.settings.logins.SavedLoginsSortingStrategyMenu
import org.mozilla.fenix.settings.logins.SortingStrategy

class ShipLambda0(private val f0:Any,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 ->{
val ship = f0 as Ship
// When the variable is absent, the default of true is used.
ship._variables.getBool("disabled") ?: ship._defaults.disabled}
2 ->{
// Set the sorting order to 'Last Used'
(f0 as SavedLoginsSortingStrategyMenu)
.savedLoginsInteractor.onSortingStrategyChanged(SortingStrategy.LastUsed)
Unit}
// Returns the current browsing mode itself rather than Unit.
1 ->{
((f0 as LifecycleHolder)
.homeActivity.browsingModeManager as DefaultBrowsingModeManager).mode
}
else ->{
(f0 as MutableState<Boolean>).value = false
Unit}}}}
