/*
 * Holds the history screen's views: the history list with its swipe-to-refresh wrapper, a progress
 * bar, an empty-state text, a top spacer and a nested binding for a recently-closed row.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ComponentHistoryBinding {
    public final TextView historyEmptyView;
    public final RecyclerView historyList;
    public final ProgressBar progressBar;
    /**
     * A nested binding rather than a view, so the recently-closed row's own child views are
     * reached through it.
     */
    public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;
    public final SwipeRefreshLayout swipeRefresh;
    public final View topSpacer;

    public ComponentHistoryBinding(TextView textView, RecyclerView recyclerView, ProgressBar progressBar, RecentlyClosedNavItemBinding recentlyClosedNavItemBinding, SwipeRefreshLayout swipeRefreshLayout, View view) {
        this.historyEmptyView = textView;
        this.historyList = recyclerView;
        this.progressBar = progressBar;
        this.recentlyClosedNavEmpty = recentlyClosedNavItemBinding;
        this.swipeRefresh = swipeRefreshLayout;
        this.topSpacer = view;
    }
}
