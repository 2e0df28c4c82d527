/*
 * Holds the two views of a history-metadata group screen: the list of entries and the text view
 * used as its empty state, both set once in the constructor.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ComponentHistoryMetadataGroupBinding {
    public final TextView historyMetadataGroupEmptyView;
    public final RecyclerView historyMetadataGroupList;

    public ComponentHistoryMetadataGroupBinding(TextView textView, RecyclerView recyclerView) {
        this.historyMetadataGroupEmptyView = textView;
        this.historyMetadataGroupList = recyclerView;
    }
}
