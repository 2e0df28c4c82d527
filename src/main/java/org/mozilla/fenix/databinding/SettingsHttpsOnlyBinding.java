/*
 * Holds the RadioGroup of HTTPS-only modes from its settings layout. The constructor takes the
 * root, the all-tabs PreferenceBackedRadioButton, the group, the private-tabs text and the summary
 * switch in that order.
 */
package org.mozilla.fenix.databinding;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

import org.mozilla.fenix.settings.PreferenceBackedRadioButton;

public final class SettingsHttpsOnlyBinding {
  @NonNull
  public final RadioGroup httpsOnlyModes;

  public SettingsHttpsOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreferenceBackedRadioButton httpsOnlyAllTabs, @NonNull RadioGroup httpsOnlyModes,
      @NonNull TextView httpsOnlyPrivateTabs, @NonNull MaterialSwitch httpsOnlySummary) {
    this.httpsOnlyModes = httpsOnlyModes;
  }
}
