/*
 * Holds typed references to the history fragment's views: a ViewStub that can be inflated later
 * and the FrameLayout holding the history content.
 */
package org.mozilla.fenix.databinding;

import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FragmentHistoryBinding {
  @NonNull
  public final ViewStub composeViewStub;

  @NonNull
  public final FrameLayout historyLayout;

  public FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub composeViewStub, @NonNull FrameLayout historyLayout) {
    this.composeViewStub = composeViewStub;
    this.historyLayout = historyLayout;
  }
}
