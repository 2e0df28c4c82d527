/*
 * Several no-argument callbacks share one class, and classId picks the body. The cast on f0 throws
 * unless f0 has the type that branch expects.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.mapKeysNotNull
import org.mozilla.experiments.nimbus.internal.mergeWith
import org.mozilla.fenix.exceptions.trackingprotection.DefaultTrackingProtectionExceptionsInteractor
import org.mozilla.fenix.tabstray.Page

class QueryParameterStrippingLambda0(private val f0:Any,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 ->{
val stripping = f0 as QueryParameterStripping
// Reads the section map from the variables, and returns the defaults unchanged when there is no
// "sections-enabled" map.
stripping._variables.getStringMap("sections-enabled")
?.mapKeysNotNull { QueryParameterStrippingSection.enumValue(it) }
?.mergeWith(stripping._defaults.sectionsEnabled)
?: stripping._defaults.sectionsEnabled}
1 ->{
(f0 as DefaultTrackingProtectionExceptionsInteractor).reloadExceptions()
Unit}
2 ->{
(f0 as () -> Unit)()
Unit}
else ->{
(f0 as (Page) -> Unit)(Page.PrivateTabs)
Unit}}}}
