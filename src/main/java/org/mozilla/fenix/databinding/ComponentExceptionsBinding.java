/*
 * Holds the views of an exceptions list screen: the list itself and an empty state built from a
 * layout, a message and a link-styled text view.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.mozilla.fenix.utils.LinkTextView;

public final class ComponentExceptionsBinding {
    public final TextView exceptionsEmptyMessage;
    /**
     * Typed as ConstraintLayout rather than View, so callers can use its layout-specific API
     * without a cast.
     */
    public final ConstraintLayout exceptionsEmptyView;
    public final LinkTextView exceptionsLearnMore;
    public final RecyclerView exceptionsList;

    public ComponentExceptionsBinding(TextView textView, ConstraintLayout constraintLayout, LinkTextView linkTextView, RecyclerView recyclerView, FrameLayout frameLayout) {
        this.exceptionsEmptyMessage = textView;
        this.exceptionsEmptyView = constraintLayout;
        this.exceptionsLearnMore = linkTextView;
        this.exceptionsList = recyclerView;
    }
}
