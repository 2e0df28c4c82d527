/*
 * Binds a root view to the engine view found beneath it, and fails fast with an exception naming
 * the resource when that child is absent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import mozilla.components.concept.engine.EngineView;

import org.mozilla.fennec_fdroid.R;

public final class OnboardingSectionHeaderBinding {
  public final Object sectionHeaderText;

  public OnboardingSectionHeaderBinding(final CoordinatorLayout refView,
      final EngineView sectionHeaderText) {
    this.sectionHeaderText = sectionHeaderText;
  }

  /**
   * Searches the given view's children by resource ID; the view itself must be a
   * CoordinatorLayout, or the cast on return throws ClassCastException.
   */
  public static OnboardingSectionHeaderBinding bind$1(final View view) {
    final EngineView sectionHeaderText = ViewBindings.findChildViewById(view, R.id.addonSettingsEngineView);
    if (sectionHeaderText == null) {
      // The resource name is looked up only on this failure path, so the message shows a readable
      // ID name.
      final String missingId = view.getResources().getResourceName(R.id.addonSettingsEngineView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new OnboardingSectionHeaderBinding((CoordinatorLayout) view, sectionHeaderText);
  }
}
