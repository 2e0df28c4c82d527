/*
 * Holds the group dot image and title text of the share close layout. The constructor takes the
 * root image view, the dot, a RecyclerView and the title, in that order.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareCloseBinding {
  @NonNull
  public final AppCompatImageView groupDot;

  @NonNull
  public final AppCompatTextView title;

  public ShareCloseBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView groupDot, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView title) {
    this.groupDot = groupDot;
    this.title = title;
  }
}
