/*
 * Holds the about screen's views inside a nested scroll view: a wordmark image, several text
 * blocks including the build date, a divider and a list of about entries.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentAboutBinding {
    public final TextView aboutContent;
    public final RecyclerView aboutList;
    public final TextView aboutText;
    public final TextView buildDate;
    public final View divider;
    public final NestedScrollView rootView;
    public final ImageView wordmark;

    /**
     * The three TextView arguments map by position to aboutContent, aboutText and buildDate, with
     * the RecyclerView between the first and the second.
     */
    public FragmentAboutBinding(NestedScrollView nestedScrollView, TextView textView, RecyclerView recyclerView, TextView textView2, TextView textView3, View view, ImageView imageView) {
        this.rootView = nestedScrollView;
        this.aboutContent = textView;
        this.aboutList = recyclerView;
        this.aboutText = textView2;
        this.buildDate = textView3;
        this.divider = view;
        this.wordmark = imageView;
    }
}
