/*
 * Drives the article screen's header and bottom tab bar from scroll events. On each scroll change
 * it applies header padding if the activity's headerPadded flag is unset, offsets the header by
 * scrollY, and shows or hides the tab bar only once the scroll leaves a middle band. The
 * activity's tabBarUpdated flag stops that toggle from repeating until the scroll re-enters the
 * band. When a touch ends inside the band, the last scroll direction decides instead.
 */
package com.bridedex.offercal.ui;

class ArticleScrollListener implements com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks {

    final ArticleActivity activity;

    ArticleScrollListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        if (!activity.headerPadded) {
            activity.applyHeaderPadding();
        }
        activity.applyScrollOffset(scrollY);

        // Band example: headerHeight 400 and toolbarHeight 100 give a lower edge of 150; with a
        // web view measured at 2000, scrollY from 150 to 2000 inclusive is inside the band.
        if (scrollY >= (activity.headerHeight - activity.toolbarHeight) / 2.0f
                && scrollY <= activity.mWebView.getMeasuredHeight()) {
            // Inside the band the flag is cleared, so the next scroll outside it toggles the tab
            // bar once again.
            activity.tabBarUpdated = false;
        } else if (!activity.tabBarUpdated) {
            // Past the web view's end the tab bar is shown; above the lower edge it is hidden.
            if (scrollY > activity.mWebView.getMeasuredHeight()) {
                activity.showTabBar();
            } else {
                activity.hideTabBar();
            }
            activity.tabBarUpdated = true;
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState scrollState) {
        int scrollY = activity.mScrollView.getCurrentScrollY();
        float edgeOffset = (activity.headerHeight - activity.toolbarHeight) / 2.0f;
        float endOffset = activity.mWebView.getMeasuredHeight();

        // These bounds are exclusive, unlike onScrollChanged, so a release exactly at either edge
        // leaves the tab bar as it is.
        if (scrollY > edgeOffset && scrollY < endOffset) {
            if (scrollState == com.github.ksoichiro.android.observablescrollview.ScrollState.UP) {
                activity.showTabBar();
            } else if (scrollState == com.github.ksoichiro.android.observablescrollview.ScrollState.DOWN) {
                activity.hideTabBar();
            }
        }
    }
}
