/*
 * Holds a tab-history panel's list and a separate handle view, both fixed at construction so
 * callers reach them without view lookups.
 */
package org.mozilla.fenix.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ComponentTabhistoryBinding {
    public final View handle;
    public final RecyclerView tabHistoryRecyclerView;

    public ComponentTabhistoryBinding(View view, RecyclerView recyclerView) {
        this.handle = view;
        this.tabHistoryRecyclerView = recyclerView;
    }
}
