/*
 * Wraps the ConstraintLayout root of the locale settings fragment and exposes no child views.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentLocaleSettingsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentLocaleSettingsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }
}
