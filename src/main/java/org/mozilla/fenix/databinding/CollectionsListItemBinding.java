/*
 * Holds the card and views of one entry in a list of collections: an icon and two lines of text.
 */
package org.mozilla.fenix.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CollectionsListItemBinding {
    public final TextView collectionDescription;
    public final ImageView collectionIcon;
    public final TextView collectionItem;
    public final CardView rootView;

    /**
     * Both text arguments are TextViews, so order alone decides the mapping: description first,
     * item second.
     */
    public CollectionsListItemBinding(CardView cardView, TextView textView, ImageView imageView, TextView textView2) {
        this.rootView = cardView;
        this.collectionDescription = textView;
        this.collectionIcon = imageView;
        this.collectionItem = textView2;
    }
}
