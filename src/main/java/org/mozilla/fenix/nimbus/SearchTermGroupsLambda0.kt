/*
 * For classId 0, returns the enabled flag, or false when unset. Any other value runs f0 as a
 * callback.
 */
package org.mozilla.fenix.nimbus

class SearchTermGroupsLambda0(private val f0:Any,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 -> (f0 as SearchTermGroups)._variables.getBool("enabled")
?: false
else ->{
(f0 as () -> Unit)()
Unit}}}}
