/*
 * Holds the views of one selectable tab row in a collection list, from its card container to the
 * checkbox that marks the tab as chosen.
 */
package org.mozilla.fenix.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CollectionTabListRowBinding {
    public final CardView collectionItemTab;
    public final ImageView faviconImage;
    public final TextView hostname;
    public final CardView rootView;
    public final CheckBox tabSelectedCheckbox;
    public final TextView tabTitle;

    /**
     * Both CardView arguments share a type: the first becomes rootView and the second
     * collectionItemTab, so swapping them compiles but binds the wrong card.
     */
    public CollectionTabListRowBinding(CardView cardView, CardView cardView2, ImageView imageView, TextView textView, CheckBox checkBox, TextView textView2) {
        this.rootView = cardView;
        this.collectionItemTab = cardView2;
        this.faviconImage = imageView;
        this.hostname = textView;
        this.tabSelectedCheckbox = checkBox;
        this.tabTitle = textView2;
    }
}
