/*
 * Holds final references to the top and bottom toolbar ComposeViews and the thumbnail view of a
 * tab preview, each set once in the constructor.
 */
package org.mozilla.fenix.databinding;

import androidx.compose.ui.platform.ComposeView;

import mozilla.components.browser.tabstray.thumbnail.TabThumbnailView;

import org.mozilla.fenix.browser.TabPreview;

public final class TabPreviewBinding {
    public final ComposeView composableBottomToolbar;

    public final ComposeView composableTopToolbar;

    public final TabThumbnailView previewThumbnail;

    /**
     * The rootView argument is accepted but not stored; only the three child views become fields.
     */
    public TabPreviewBinding(TabPreview rootView, ComposeView composableBottomToolbar, ComposeView composableTopToolbar, TabThumbnailView previewThumbnail) {
        this.composableBottomToolbar = composableBottomToolbar;
        this.composableTopToolbar = composableTopToolbar;
        this.previewThumbnail = previewThumbnail;
    }
}
