/*
 * Holds the single title text view of an about-list row.
 */
package org.mozilla.fenix.databinding;

import android.widget.TextView;

public final class AboutListItemBinding {
    public final TextView aboutItemTitle;

    public AboutListItemBinding(TextView textView) {
        this.aboutItemTitle = textView;
    }
}
