/*
 * Bundles the home activity's outer frame layout with its debug overlay, the inner root container
 * and a stub for the navigation toolbar.
 */
package org.mozilla.fenix.databinding;

import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import org.mozilla.fenix.perf.HomeActivityRootLinearLayout;

public final class ActivityHomeBinding {
    public final ComposeView debugOverlay;
    /**
     * A ViewStub stays empty until inflated, and once inflated Android replaces it in the
     * hierarchy, so this reference does not point at the toolbar itself.
     */
    public final ViewStub navigationToolbarStub;
    public final HomeActivityRootLinearLayout rootContainer;
    public final FrameLayout rootView;

    public ActivityHomeBinding(FrameLayout frameLayout, ComposeView composeView, ViewStub viewStub, HomeActivityRootLinearLayout homeActivityRootLinearLayout) {
        this.rootView = frameLayout;
        this.debugOverlay = composeView;
        this.navigationToolbarStub = viewStub;
        this.rootContainer = homeActivityRootLinearLayout;
    }
}
