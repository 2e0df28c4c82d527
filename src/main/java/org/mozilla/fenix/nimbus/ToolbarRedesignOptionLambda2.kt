/*
 * For classId 0, returns show-simple-customization, or the default false when unset. Any other
 * classId returns f0 cast to MessageData, so f0 must be one.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.service.nimbus.messaging.MessageData
import org.mozilla.experiments.nimbus.internal.FMLObjectInterface

class ToolbarRedesignOptionLambda2(private val f0:FMLObjectInterface,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 ->{
val option = f0 as ToolbarRedesignOption
option._variables.getBool("show-simple-customization") ?: option._defaults.showSimpleCustomization}
else -> (f0 as MessageData)
}}}
