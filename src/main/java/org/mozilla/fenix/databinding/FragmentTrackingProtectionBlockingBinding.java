/*
 * Collects the six TrackingProtectionCategoryItem views of the tracking protection blocking
 * screen, one per blocked category. All of them are passed in already resolved and kept in final
 * fields.
 */
package org.mozilla.fenix.databinding;

import androidx.annotation.NonNull;

import org.mozilla.fenix.trackingprotection.TrackingProtectionCategoryItem;

public final class FragmentTrackingProtectionBlockingBinding {
  @NonNull
  public final TrackingProtectionCategoryItem categoryCookies;

  @NonNull
  public final TrackingProtectionCategoryItem categoryCryptominers;

  /**
   * categoryFingerprinters and categorySuspectedFingerprinters are separate views, and each must
   * receive its own item.
   */
  @NonNull
  public final TrackingProtectionCategoryItem categoryFingerprinters;

  @NonNull
  public final TrackingProtectionCategoryItem categoryRedirectTrackers;

  @NonNull
  public final TrackingProtectionCategoryItem categorySuspectedFingerprinters;

  @NonNull
  public final TrackingProtectionCategoryItem categoryTrackingContent;

  /**
   * All six parameters share one type and are assigned in declaration order, which is alphabetical
   * by category name. Any permutation at the call site compiles but attaches each item to the
   * wrong category.
   */
  public FragmentTrackingProtectionBlockingBinding(
      @NonNull TrackingProtectionCategoryItem categoryCookies,
      @NonNull TrackingProtectionCategoryItem categoryCryptominers,
      @NonNull TrackingProtectionCategoryItem categoryFingerprinters,
      @NonNull TrackingProtectionCategoryItem categoryRedirectTrackers,
      @NonNull TrackingProtectionCategoryItem categorySuspectedFingerprinters,
      @NonNull TrackingProtectionCategoryItem categoryTrackingContent) {
    this.categoryCookies = categoryCookies;
    this.categoryCryptominers = categoryCryptominers;
    this.categoryFingerprinters = categoryFingerprinters;
    this.categoryRedirectTrackers = categoryRedirectTrackers;
    this.categorySuspectedFingerprinters = categorySuspectedFingerprinters;
    this.categoryTrackingContent = categoryTrackingContent;
  }
}
