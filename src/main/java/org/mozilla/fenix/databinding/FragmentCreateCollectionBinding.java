/*
 * Holds two frame layouts of the create-collection screen, the root first and the wrapper second;
 * both share a type, so argument order decides which is which.
 */
package org.mozilla.fenix.databinding;

import android.widget.FrameLayout;

public final class FragmentCreateCollectionBinding {
    public final FrameLayout createCollectionWrapper;
    public final FrameLayout rootView;

    public FragmentCreateCollectionBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.createCollectionWrapper = frameLayout2;
    }
}
