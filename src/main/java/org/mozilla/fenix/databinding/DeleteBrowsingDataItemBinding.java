/*
 * Holds the checkbox and two text lines of one delete-browsing-data option row.
 */
package org.mozilla.fenix.databinding;

import android.widget.CheckBox;
import android.widget.TextView;

import org.mozilla.fenix.settings.deletebrowsingdata.DeleteBrowsingDataItem;

public final class DeleteBrowsingDataItemBinding {
    public final CheckBox checkbox;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Text arguments are positional: the first TextView becomes subtitle and the second title.
     */
    public DeleteBrowsingDataItemBinding(DeleteBrowsingDataItem deleteBrowsingDataItem, CheckBox checkBox, TextView textView, TextView textView2) {
        this.checkbox = checkBox;
        this.subtitle = textView;
        this.title = textView2;
    }
}
