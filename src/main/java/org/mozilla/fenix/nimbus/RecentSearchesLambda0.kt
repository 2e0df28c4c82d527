/*
 * For classId 0, returns the enabled flag, or false when unset. Otherwise opens the synced tabs
 * page through f0.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.tabstray.Page

class RecentSearchesLambda0(private val f0:Any,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 -> (f0 as RecentSearches)._variables.getBool("enabled")
?: false
else ->{
(f0 as (Page) -> Unit)(Page.SyncedTabs)
Unit}}}}
