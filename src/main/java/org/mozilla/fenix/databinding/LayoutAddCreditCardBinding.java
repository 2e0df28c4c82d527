/*
 * Wraps the ConstraintLayout of the add credit card layout, the only view this binding exposes.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutAddCreditCardBinding {
  @NonNull
  public final ConstraintLayout addCreditCardLayout;

  public LayoutAddCreditCardBinding(@NonNull ConstraintLayout addCreditCardLayout) {
    this.addCreditCardLayout = addCreditCardLayout;
  }
}
