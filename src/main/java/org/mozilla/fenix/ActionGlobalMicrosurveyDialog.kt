/*
 * Describes a navigation move to the microsurvey dialog destination for one survey id, which is
 * stored in the Bundle under microsurvey_id. Equality and hashing rely on that id alone, so two
 * instances with the same id are interchangeable.
 */
package org.mozilla.fenix

import android.os.Bundle
import org.mozilla.fennec_fdroid.R
import androidx.navigation.NavDirections

public class ActionGlobalMicrosurveyDialog(
  public val microsurveyId: String
) : NavDirections {
  override val actionId: Int = R.id.action_global_microsurvey_dialog

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("microsurvey_id", this.microsurveyId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionGlobalMicrosurveyDialog

    if (microsurveyId != other.microsurveyId) return false

    return true
  }

  override fun hashCode(): Int {
    return microsurveyId.hashCode()
  }

  override fun toString(): String {
    return "ActionGlobalMicrosurveyDialog(microsurveyId=$microsurveyId)"
  }
}
