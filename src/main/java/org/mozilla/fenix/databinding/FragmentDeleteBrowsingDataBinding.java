/*
 * Holds the delete-browsing-data screen's views: one option row per kind of data (history,
 * cookies, cached files, downloads, open tabs and site permissions) inside a scroll view, plus the
 * delete button and a progress bar.
 */
package org.mozilla.fenix.databinding;

import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.android.material.button.MaterialButton;

import org.mozilla.fenix.settings.deletebrowsingdata.DeleteBrowsingDataItem;

public final class FragmentDeleteBrowsingDataBinding {
    public final DeleteBrowsingDataItem browsingHistoryItem;
    public final DeleteBrowsingDataItem cachedFilesItem;
    public final DeleteBrowsingDataItem cookiesAndSiteDataItem;
    public final ScrollView deleteBrowsingDataWrapper;
    public final MaterialButton deleteData;
    public final DeleteBrowsingDataItem downloadsItem;
    public final DeleteBrowsingDataItem openTabsItem;
    public final ProgressBar progressBar;
    public final DeleteBrowsingDataItem sitePermissionsItem;

    /**
     * The six DeleteBrowsingDataItem arguments share a type and map by position in alphabetical
     * field order: history, cached files and cookies; then, after the scroll view and button,
     * downloads and open tabs; and, after the progress bar, site permissions.
     */
    public FragmentDeleteBrowsingDataBinding(DeleteBrowsingDataItem deleteBrowsingDataItem, DeleteBrowsingDataItem deleteBrowsingDataItem2, DeleteBrowsingDataItem deleteBrowsingDataItem3, ScrollView scrollView, MaterialButton materialButton, DeleteBrowsingDataItem deleteBrowsingDataItem4, DeleteBrowsingDataItem deleteBrowsingDataItem5, ProgressBar progressBar2, DeleteBrowsingDataItem deleteBrowsingDataItem6) {
        this.browsingHistoryItem = deleteBrowsingDataItem;
        this.cachedFilesItem = deleteBrowsingDataItem2;
        this.cookiesAndSiteDataItem = deleteBrowsingDataItem3;
        this.deleteBrowsingDataWrapper = scrollView;
        this.deleteData = materialButton;
        this.downloadsItem = deleteBrowsingDataItem4;
        this.openTabsItem = deleteBrowsingDataItem5;
        this.progressBar = progressBar2;
        this.sitePermissionsItem = deleteBrowsingDataItem6;
    }
}
