/*
 * Holds the studies settings views: the ConstraintLayout root, the title and description texts, an
 * on/off switch and the RecyclerView listing the studies.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsStudiesBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView studiesDescription;

  @NonNull
  public final RecyclerView studiesList;

  @NonNull
  public final MaterialSwitch studiesSwitch;

  @NonNull
  public final TextView studiesTitle;

  /**
   * The description comes before the title even though both are TextViews. Swapping them at the
   * call site compiles but puts each text in the other view.
   */
  public SettingsStudiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView studiesDescription, @NonNull RecyclerView studiesList,
      @NonNull MaterialSwitch studiesSwitch, @NonNull TextView studiesTitle) {
    this.rootView = rootView;
    this.studiesDescription = studiesDescription;
    this.studiesList = studiesList;
    this.studiesSwitch = studiesSwitch;
    this.studiesTitle = studiesTitle;
  }
}
