/*
 * Binds the recently closed navigation row from its root view. It first checks that the icon,
 * description and header children all exist. Only the root ConstraintLayout and the description
 * TextView are kept. HistoryListItemBinding.bind calls this method for its nested row.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.mozilla.fenix.R;

public final class RecentlyClosedNavItemBinding {
  @NonNull
  public final ConstraintLayout recentlyClosedNav;

  @NonNull
  public final TextView recentlyClosedTabsDescription;

  public RecentlyClosedNavItemBinding(@NonNull ConstraintLayout recentlyClosedNav,
      @NonNull TextView recentlyClosedTabsDescription) {
    this.recentlyClosedNav = recentlyClosedNav;
    this.recentlyClosedTabsDescription = recentlyClosedTabsDescription;
  }

  public static RecentlyClosedNavItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself is the navigation ConstraintLayout. If the root is another type, this cast
      // throws ClassCastException rather than the missing-ID error, but only after the icon check
      // has passed.
      ConstraintLayout recentlyClosedNav = (ConstraintLayout) rootView;

      id = R.id.recently_closed_tabs_description;
      TextView recentlyClosedTabsDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedTabsDescription == null) {
        break missingId;
      }

      // The header must be present for bind to succeed. If the description exists but the header
      // does not, the message names recently_closed_tabs_header.
      id = R.id.recently_closed_tabs_header;
      TextView recentlyClosedTabsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentlyClosedTabsHeader == null) {
        break missingId;
      }

      return new RecentlyClosedNavItemBinding(recentlyClosedNav, recentlyClosedTabsDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
