/*
 * For classId 0, returns max-suggestions, or 4 when unset. Otherwise casts f0 to a Context and
 * sets nimbusExperimentsFetched to true in its settings.
 */
package org.mozilla.fenix.nimbus

import android.content.Context
import org.mozilla.fenix.ext.settings

class RecentSearchesLambda1(private val f0:Any,private val classId:Int):Function0<Any?>{override fun invoke():Any?{
return when(classId){
0 -> (f0 as RecentSearches)._variables.getInt("max-suggestions") ?: 4
else ->{
(f0 as Context).settings().nimbusExperimentsFetched = true
Unit}}}}
