/*
 * Binds a row's view hierarchy to typed fields. bind$2 looks up an ImageView and two TextViews by
 * ID under a given root, then passes them with the root to the constructor. Lookups run in order
 * and stop at the first missing view, which raises a NullPointerException naming that view's
 * resource.
 */
package org.mozilla.fenix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import org.mozilla.fennec_fdroid.R;

public final class ShareTabItemBinding {

    @NonNull
    public final ImageView shareTabFavicon;

    @NonNull
    public final TextView shareTabTitle;

    @NonNull
    public final TextView shareTabUrl;

    // The variant only selects between layouts sharing this binding; every variant stores the same views.
    public ShareTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView shareTabFavicon, @NonNull TextView shareTabTitle, @NonNull TextView shareTabUrl, int variant) {
        this.shareTabFavicon = shareTabFavicon;
        this.shareTabTitle = shareTabTitle;
        this.shareTabUrl = shareTabUrl;
    }

    @NonNull
    public static ShareTabItemBinding bind$2(@NonNull View rootView) {
        // id always holds the ID being searched, so the exception names the failing view; for
        // example, a missing locale_subtitle_text leaves id set to it.
        int id = R.id.locale_selected_icon;
        ImageView shareTabFavicon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.locale_selected_icon);
        if (shareTabFavicon != null) {
            id = R.id.locale_subtitle_text;
            TextView shareTabTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.locale_subtitle_text);
            if (shareTabTitle != null) {
                id = R.id.locale_title_text;
                TextView shareTabUrl = (TextView) ViewBindings.findChildViewById(rootView, R.id.locale_title_text);
                if (shareTabUrl != null) {
                    // A root that is not a ConstraintLayout fails this cast with
                    // ClassCastException instead of the missing-view error.
                    return new ShareTabItemBinding((ConstraintLayout) rootView, shareTabFavicon, shareTabTitle, shareTabUrl, 2);
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
