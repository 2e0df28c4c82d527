/*
 * Holds the add-on details screen views that callers touch: the rating bar with its label and
 * review count, the version label, and the dividers between detail rows.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentAddOnDetailsBinding {
    public final View authorDivider;
    public final View detailUrlDivider;
    public final View homePageDivider;
    public final View lastUpdatedDivider;
    public final TextView ratingLabel;
    public final RatingBar ratingView;
    public final TextView reviewCount;
    public final View versionDivider;
    public final TextView versionLabel;

    /**
     * Eighteen positional arguments, eleven of them TextViews and five plain Views, so a call must
     * follow the exact order; for example, ratingLabel is the eighth TextView and versionLabel the
     * tenth.
     */
    public FragmentAddOnDetailsBinding(ScrollView scrollView, View view, TextView textView, TextView textView2, TextView textView3, View view2, TextView textView4, View view3, TextView textView5, View view4, TextView textView6, TextView textView7, TextView textView8, RatingBar ratingBar, TextView textView9, View view5, TextView textView10, TextView textView11) {
        this.authorDivider = view;
        this.detailUrlDivider = view2;
        this.homePageDivider = view3;
        this.lastUpdatedDivider = view4;
        this.ratingLabel = textView8;
        this.ratingView = ratingBar;
        this.reviewCount = textView9;
        this.versionDivider = view5;
        this.versionLabel = textView10;
    }
}
