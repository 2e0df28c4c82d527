/*
 * Holds the share-to-apps views: the apps RecyclerView, a ProgressBar and the recent apps
 * container. The constructor's second RecyclerView argument, recentApps, comes after the
 * container.
 */
package org.mozilla.fenix.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ShareToAppsBinding {
  @NonNull
  public final RecyclerView appsList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recentAppsContainer;

  public ShareToAppsBinding(@NonNull RecyclerView appsList, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recentAppsContainer, @NonNull RecyclerView recentApps) {
    this.appsList = appsList;
    this.progressBar = progressBar;
    this.recentAppsContainer = recentAppsContainer;
  }
}
