/*
 * Holds the ScrollView root and the radio buttons of the feature-phone site permission screen.
 */
package org.mozilla.fenix.databinding;

import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class FragmentManageSitePermissionsFeaturePhoneBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RadioButton blockRadio;

  @NonNull
  public final RadioButton fourthRadio;

  @NonNull
  public final RadioButton thirdRadio;

  /**
   * Four arguments share the RadioButton type and are matched only by position, so passing them
   * out of order compiles but wires the wrong buttons to the fields.
   */
  public FragmentManageSitePermissionsFeaturePhoneBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton askToAllowRadio, @NonNull RadioButton blockRadio,
      @NonNull RadioButton fourthRadio, @NonNull RadioButton thirdRadio) {
    this.rootView = rootView;
    this.blockRadio = blockRadio;
    this.fourthRadio = fourthRadio;
    this.thirdRadio = thirdRadio;
  }
}
