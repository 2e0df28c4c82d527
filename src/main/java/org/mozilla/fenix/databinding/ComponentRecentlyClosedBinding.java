/*
 * Holds the recently-closed screen's list and the text view that stands in for it when empty; both
 * are final and set once at construction.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class ComponentRecentlyClosedBinding {
    public final TextView recentlyClosedEmptyView;
    public final RecyclerView recentlyClosedList;

    public ComponentRecentlyClosedBinding(TextView textView, RecyclerView recyclerView, LibrarySiteItemView librarySiteItemView) {
        this.recentlyClosedEmptyView = textView;
        this.recentlyClosedList = recyclerView;
    }
}
