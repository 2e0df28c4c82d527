/*
 * Holds the credit-card screen's root layout, the card list, a progress bar and a nested binding
 * for the add-card button.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ComponentCreditCardsBinding {
    /**
     * A nested binding rather than a view, so the button's own child views are reached through it.
     */
    public final LayoutAddCreditCardBinding addCreditCardButton;
    public final RecyclerView creditCardsList;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;

    public ComponentCreditCardsBinding(ConstraintLayout constraintLayout, LayoutAddCreditCardBinding layoutAddCreditCardBinding, RecyclerView recyclerView, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.addCreditCardButton = layoutAddCreditCardBinding;
        this.creditCardsList = recyclerView;
        this.progressBar = progressBar;
    }
}
