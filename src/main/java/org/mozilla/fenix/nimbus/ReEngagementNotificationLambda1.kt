/*
 * For classId 0, returns the notification type, or the default 0 when unset. Any other classId
 * tests whether f0, a tabs tray mode, is Select.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.tabstray.TabsTrayState

class ReEngagementNotificationLambda1(private val f0:Any,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 ->{
val notification = f0 as ReEngagementNotification
notification._variables.getInt("type") ?: notification._defaults.type}
else -> (f0 as TabsTrayState.Mode) is TabsTrayState.Mode.Select
}}}
