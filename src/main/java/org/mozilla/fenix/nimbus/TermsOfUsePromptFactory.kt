/*
 * A function value that builds a TermsOfUsePrompt from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val TermsOfUsePromptFactory = fun(variables: Variables, preferences: SharedPreferences?): TermsOfUsePrompt {
    return TermsOfUsePrompt(variables)
}
