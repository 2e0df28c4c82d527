/*
 * Holds the NestedScrollView root of the turn-on-sync screen, its create-account and instruction
 * texts and the email sign-in button.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class FragmentTurnOnSyncBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final MaterialButton signInEmailButton;

  @NonNull
  public final TextView signInInstructions;

  /**
   * Argument order is root, createAccount, signInEmailButton, signInInstructions, then a second
   * MaterialButton, signInButton. The two buttons are the same type, so swapping them still
   * compiles.
   */
  public FragmentTurnOnSyncBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView createAccount, @NonNull MaterialButton signInEmailButton,
      @NonNull TextView signInInstructions, @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.signInEmailButton = signInEmailButton;
    this.signInInstructions = signInInstructions;
  }
}
