/*
 * Holds the add-ons management screen's views under a coordinator layout: the add-on list, an
 * empty-state message, a loading progress bar and a nested binding for a progress overlay.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAddOnsManagementBinding {
    public final TextView addOnsEmptyMessage;
    public final RecyclerView addOnsList;
    public final ProgressBar addOnsProgressBar;
    /**
     * A nested binding, so the overlay's own child views are reached through it rather than
     * through this class.
     */
    public final OverlayAddOnProgressBinding addonProgressOverlay;
    public final CoordinatorLayout rootView;

    public FragmentAddOnsManagementBinding(CoordinatorLayout coordinatorLayout, TextView textView, RecyclerView recyclerView, ProgressBar progressBar, OverlayAddOnProgressBinding overlayAddOnProgressBinding) {
        this.rootView = coordinatorLayout;
        this.addOnsEmptyMessage = textView;
        this.addOnsList = recyclerView;
        this.addOnsProgressBar = progressBar;
        this.addonProgressOverlay = overlayAddOnProgressBinding;
    }
}
