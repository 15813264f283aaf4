/*
 * A staggered grid that pages itself: each constructor adds a LoadMoreFooter as a footer view and
 * registers the grid as its own scroll listener. When scrolling reaches the last item while the
 * footer is neither Loading nor TheEnd, it sets Loading and calls the LoadNextListener; callers
 * then report the result through setState. A null listener turns paging off.
 */
package com.bridedex.offercal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import com.etsy.android.grid.StaggeredGridView;

/**
 * 瀑布流StaggeredGridView的”懒加载“实现
 */
public class PageStaggeredGridView extends StaggeredGridView implements android.widget.AbsListView.OnScrollListener {

    private LoadMoreFooter footer;
    private LoadNextListener loadNextListener;

    public PageStaggeredGridView(Context context) {
        super(context);
        initFooter();
    }

    public PageStaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
    }

    public PageStaggeredGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFooter();
    }

    private void initFooter() {
        footer = new LoadMoreFooter(getContext());
        addFooterView(footer.getView());
        setOnScrollListener(this);
    }

    public View getFooterView() {
        return footer.getView();
    }

    public void hideFooterSpace() {
        // Negative bottom padding equal to the footer's height moves the footer's space out of
        // view; setState resets the padding to 0.
        setPadding(0, 0, 0, -getFooterView().getHeight());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        LoadState state = footer.getState();
        if (state != LoadState.Loading && state != LoadState.TheEnd) {
            // Fires when the last visible position reaches the total, the list isn't empty and has
            // more than its header and footer views; with 1 header, 1 footer and 10 items the
            // total is 12, so first 8 plus 4 visible fires.
            if (firstVisible + visibleCount >= totalCount && totalCount != 0 && totalCount != getHeaderViewsCount() + getFooterViewsCount() && loadNextListener != null) {
                // Setting Loading before the callback makes later scroll events skip this branch
                // until the outcome is reported.
                footer.setState(LoadState.Loading);
                loadNextListener.onLoadNext();
                return;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    public void setLoadNextListener(LoadNextListener listener) {
        loadNextListener = listener;
    }

    public void setState(LoadState state) {
        setPadding(0, 0, 0, 0);
        footer.setState(state);
    }

    // ExtendableListView calls fillGap while the grid scrolls, so it keeps the grid's own filling.
    protected void fillGap(boolean down) {
        super.fillGap(down);
    }

    protected int findMotionRow(int y) {
        throw new AbstractMethodError();
    }

    protected void setSelectionInt(int position) {
        throw new AbstractMethodError();
    }
}
