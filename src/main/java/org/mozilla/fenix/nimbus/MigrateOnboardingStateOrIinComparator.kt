package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import mozilla.components.support.utils.CreditCardIIN
import org.mozilla.experiments.nimbus.Variables

// classId 0 creates the onboarding state migration feature, any other value compares IINs by start range.
class MigrateOnboardingStateOrIinComparator(private val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? = when (classId) {
        0.toByte() -> {
            val variables = (a as Variables)
            // This cast only checks the type; prefs are never used.
            b as SharedPreferences?
            MigrateOnboardingState(variables)
        }
        else -> {
            val iin1 = (a as CreditCardIIN)
            val iin2 = (b as CreditCardIIN)
            // Larger start ranges sort first: comparing 400000 against 300000 gives a negative
            // result.
            iin2.startRange - iin1.startRange
        }
    }
}
