/*
 * Holds the cancel Button and the CardView of the add-on progress overlay, which the caller passes
 * in that order.
 */
package org.mozilla.fenix.databinding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class OverlayAddOnProgressBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CardView overlayCardView;

  public OverlayAddOnProgressBinding(@NonNull Button cancelButton,
      @NonNull CardView overlayCardView) {
    this.cancelButton = cancelButton;
    this.overlayCardView = overlayCardView;
  }
}
