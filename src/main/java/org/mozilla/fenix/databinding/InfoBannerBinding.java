/*
 * Holds the info banner's views: the ConstraintLayout root, the message TextView and the action
 * and dismiss MaterialButtons.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class InfoBannerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView bannerInfoMessage;

  @NonNull
  public final MaterialButton dismiss;

  /**
   * The message TextView comes first and the root second. action comes before dismiss, and
   * swapping those two compiles but reverses the buttons.
   */
  public InfoBannerBinding(@NonNull TextView bannerInfoMessage, @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull MaterialButton dismiss) {
    this.rootView = rootView;
    this.action = action;
    this.bannerInfoMessage = bannerInfoMessage;
    this.dismiss = dismiss;
  }
}
