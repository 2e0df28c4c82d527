/*
 * Groups the views of the installed add-on details screen so callers reach them through final
 * fields instead of repeated lookups. The constructor receives every view already resolved and
 * stores each one as given. No lookup or inflation happens here, so whoever constructs it must
 * pass views from the same inflated FrameLayout root.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class FragmentInstalledAddOnDetailsBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar addOnProgressBar;

  @NonNull
  public final RelativeLayout addonContainer;

  /**
   * allowInPrivateBrowsingSwitch and enableSwitch share the MaterialSwitch type and are matched by
   * argument position, so swapping them at the call site compiles but silently exchanges the two
   * toggles.
   */
  @NonNull
  public final MaterialSwitch allowInPrivateBrowsingSwitch;

  @NonNull
  public final TextView details;

  @NonNull
  public final MaterialSwitch enableSwitch;

  @NonNull
  public final TextView permissions;

  @NonNull
  public final MaterialButton removeAddOn;

  /**
   * Typed as a ComposeView, so content set on it is Compose UI embedded inside this view
   * hierarchy.
   */
  @NonNull
  public final ComposeView removeAddonDialogHost;

  /**
   * removeAddOn and reportAddOn are both MaterialButtons and are matched by position, so their
   * argument order must be kept.
   */
  @NonNull
  public final MaterialButton reportAddOn;

  @NonNull
  public final TextView settings;

  public FragmentInstalledAddOnDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar addOnProgressBar, @NonNull RelativeLayout addonContainer,
      @NonNull MaterialSwitch allowInPrivateBrowsingSwitch, @NonNull TextView details,
      @NonNull MaterialSwitch enableSwitch, @NonNull TextView permissions,
      @NonNull MaterialButton removeAddOn, @NonNull ComposeView removeAddonDialogHost,
      @NonNull MaterialButton reportAddOn, @NonNull TextView settings) {
    this.rootView = rootView;
    this.addOnProgressBar = addOnProgressBar;
    this.addonContainer = addonContainer;
    this.allowInPrivateBrowsingSwitch = allowInPrivateBrowsingSwitch;
    this.details = details;
    this.enableSwitch = enableSwitch;
    this.permissions = permissions;
    this.removeAddOn = removeAddOn;
    this.removeAddonDialogHost = removeAddonDialogHost;
    this.reportAddOn = reportAddOn;
    this.settings = settings;
  }
}
