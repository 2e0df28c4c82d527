/*
 * Binds a history list row by looking up its child views under a given root and storing them in
 * final fields. bind checks the required IDs in a fixed order. The nested recently-closed row is
 * itself bound through RecentlyClosedNavItemBinding.bind, so a missing view in either layout ends
 * in an exception naming the first absent ID.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import org.mozilla.fenix.R;
import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryListItemBinding {
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LibrarySiteItemView historyLayout;

  @NonNull
  public final RecentlyClosedNavItemBinding recentlyClosedNavEmpty;

  @NonNull
  public final View topSpacer;

  public HistoryListItemBinding(@NonNull View bottomSpacer, @NonNull TextView headerTitle,
      @NonNull LibrarySiteItemView historyLayout,
      @NonNull RecentlyClosedNavItemBinding recentlyClosedNavEmpty, @NonNull View topSpacer) {
    this.bottomSpacer = bottomSpacer;
    this.headerTitle = headerTitle;
    this.historyLayout = historyLayout;
    this.recentlyClosedNavEmpty = recentlyClosedNavEmpty;
    this.topSpacer = topSpacer;
  }

  public static HistoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each lookup first writes its ID into id. A break therefore leaves id
    // holding the missing view's ID, and the code after the block reports it.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LibrarySiteItemView historyLayout =
          (LibrarySiteItemView) ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.recently_closed_nav_empty;
      View recentlyClosedNavEmpty = ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedNavEmpty == null) {
        break missingId;
      }
      // This delegates to the nested binding, which runs its own required-view checks. If one of
      // its children is absent, that method throws with its own ID instead of breaking out here.
      RecentlyClosedNavItemBinding binding_recentlyClosedNavEmpty = RecentlyClosedNavItemBinding.bind(recentlyClosedNavEmpty);

      // top_spacer is checked last. For example, if both header_title and top_spacer are missing,
      // the message names header_title because the search stops at the first miss.
      id = R.id.top_spacer;
      View topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The root is required to be a LinearLayout.
      LinearLayout layout = (LinearLayout) rootView;
      return new HistoryListItemBinding(bottomSpacer, headerTitle, historyLayout,
          binding_recentlyClosedNavEmpty, topSpacer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // id/top_spacer rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
