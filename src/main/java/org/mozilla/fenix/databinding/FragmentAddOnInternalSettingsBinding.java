/*
 * Binds an add-on settings screen by finding an engine view and a snackbar container under a given
 * root view. bind looks them up by ID in a fixed order and stops at the first one that is absent.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import mozilla.components.concept.engine.EngineView;

import org.mozilla.fenix.R;

public final class FragmentAddOnInternalSettingsBinding {
    public final EngineView addonSettingsEngineView;
    public final ConstraintLayout dynamicSnackbarContainer;

    public FragmentAddOnInternalSettingsBinding(EngineView engineView, ConstraintLayout constraintLayout) {
        this.addonSettingsEngineView = engineView;
        this.dynamicSnackbarContainer = constraintLayout;
    }

    public static FragmentAddOnInternalSettingsBinding bind(View view) {
        // i always holds the ID currently being looked up, so the exception below names whichever
        // view was missing.
        int i = R.id.addonSettingsEngineView;
        EngineView addonSettingsEngineView = ViewBindings.findChildViewById(view, i);
        if (addonSettingsEngineView != null) {
            i = R.id.dynamicSnackbarContainer;
            ConstraintLayout dynamicSnackbarContainer = ViewBindings.findChildViewById(view, i);
            if (dynamicSnackbarContainer != null) {
                // The root view is required to be a CoordinatorLayout.
                CoordinatorLayout root = (CoordinatorLayout) view;
                // A root of any other type fails the cast above with ClassCastException, after
                // both children were found and before this return.
                return new FragmentAddOnInternalSettingsBinding(addonSettingsEngineView, dynamicSnackbarContainer);
            }
        }
        // Reached when either lookup returns null; for example, a missing engine view reports that
        // ID and the snackbar container is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
