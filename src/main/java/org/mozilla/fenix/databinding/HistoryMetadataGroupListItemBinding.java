/*
 * Holds the single LibrarySiteItemView that makes up a history metadata group list row, passed in
 * by the caller.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;

import org.mozilla.fenix.library.LibrarySiteItemView;

public final class HistoryMetadataGroupListItemBinding {
  @NonNull
  public final LibrarySiteItemView historyLayout;

  public HistoryMetadataGroupListItemBinding(@NonNull LibrarySiteItemView historyLayout) {
    this.historyLayout = historyLayout;
  }
}
