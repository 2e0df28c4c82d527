/*
 * Holds the history metadata group fragment's root LinearLayout and its group layout, both passed
 * in through the constructor and fixed afterwards.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class FragmentHistoryMetadataGroupBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyMetadataGroupLayout;

  public FragmentHistoryMetadataGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyMetadataGroupLayout) {
    this.rootView = rootView;
    this.historyMetadataGroupLayout = historyMetadataGroupLayout;
  }
}
