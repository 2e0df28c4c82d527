/*
 * Holds the sign-out dialog's ConstraintLayout root and its cancel and disconnect buttons.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentSignOutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton signOutCancel;

  @NonNull
  public final MaterialButton signOutDisconnect;

  /**
   * A TextView comes first and the root second. Cancel and then disconnect follow as same-typed
   * MaterialButtons, so mixing those two up compiles but swaps the buttons.
   */
  public FragmentSignOutBinding(@NonNull TextView filenameText,
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton signOutCancel,
      @NonNull MaterialButton signOutDisconnect) {
    this.rootView = rootView;
    this.signOutCancel = signOutCancel;
    this.signOutDisconnect = signOutDisconnect;
  }
}
