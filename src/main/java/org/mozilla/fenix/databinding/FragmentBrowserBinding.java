/*
 * Holds the browser screen's views: the engine view that shows page content, swipe and refresh
 * wrappers, a tab preview and reload cover, a reader-view control bar, a snackbar container, and
 * several stubs for bars and panels that are inflated only when needed.
 */
package org.mozilla.fenix.databinding;

import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import mozilla.components.concept.engine.EngineView;
import mozilla.components.feature.readerview.view.ReaderViewControlsBar;
import mozilla.components.ui.widgets.VerticalSwipeRefreshLayout;

import org.mozilla.fenix.browser.SwipeGestureLayout;
import org.mozilla.fenix.browser.TabPreview;

public final class FragmentBrowserBinding {
    /**
     * Each ViewStub field stays empty until inflated, and Android replaces a stub in the hierarchy
     * once it is inflated, so these references never point at the inflated bars themselves.
     */
    public final ViewStub addressSelectBarStub;
    public final CoordinatorLayout browserLayout;
    public final ViewStub crashReporterViewStub;
    public final ViewStub creditCardSelectBarStub;
    public final ConstraintLayout dynamicSnackbarContainer;
    public final ViewStub emailMaskBarStub;
    public final EngineView engineView;
    public final ViewStub findInPageViewStub;
    public final SwipeGestureLayout gestureLayout;
    public final ViewStub loginSelectBarStub;
    public final ReaderViewControlsBar readerViewControlsBar;
    /**
     * rootView and gestureLayout are both SwipeGestureLayout; the constructor takes the root first
     * and the gesture layout as its tenth argument.
     */
    public final SwipeGestureLayout rootView;
    public final ViewStub suggestStrongPasswordBarStub;
    public final VerticalSwipeRefreshLayout swipeRefresh;
    public final TabPreview tabPreview;
    public final ImageView tabReloadCover;
    public final ViewStub translationsBannerStub;

    /**
     * Seventeen positional arguments, eight of them ViewStubs told apart only by order, so a
     * swapped pair still compiles but wires the wrong bar to a field.
     */
    public FragmentBrowserBinding(SwipeGestureLayout swipeGestureLayout, ViewStub viewStub, CoordinatorLayout coordinatorLayout, ViewStub viewStub2, ViewStub viewStub3, ConstraintLayout constraintLayout, ViewStub viewStub4, EngineView engineView, ViewStub viewStub5, SwipeGestureLayout swipeGestureLayout2, ViewStub viewStub6, ReaderViewControlsBar readerViewControlsBar, ViewStub viewStub7, VerticalSwipeRefreshLayout verticalSwipeRefreshLayout, TabPreview tabPreview2, ImageView imageView, ViewStub viewStub8) {
        this.rootView = swipeGestureLayout;
        this.addressSelectBarStub = viewStub;
        this.browserLayout = coordinatorLayout;
        this.crashReporterViewStub = viewStub2;
        this.creditCardSelectBarStub = viewStub3;
        this.dynamicSnackbarContainer = constraintLayout;
        this.emailMaskBarStub = viewStub4;
        this.engineView = engineView;
        this.findInPageViewStub = viewStub5;
        this.gestureLayout = swipeGestureLayout2;
        this.loginSelectBarStub = viewStub6;
        this.readerViewControlsBar = readerViewControlsBar;
        this.suggestStrongPasswordBarStub = viewStub7;
        this.swipeRefresh = verticalSwipeRefreshLayout;
        this.tabPreview = tabPreview2;
        this.tabReloadCover = imageView;
        this.translationsBannerStub = viewStub8;
    }
}
