/*
 * Gives a sticky-headers list the same scroll paging as the staggered grid: it adds a
 * LoadMoreFooter as a footer view and listens to its own scrolling. Reaching the end while the
 * footer is neither Loading nor TheEnd sets Loading and calls the LoadNextListener, and callers
 * report the result through setState.
 */
package com.bridedex.offercal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PageStickyListHeadersListView extends StickyListHeadersListView implements android.widget.AbsListView.OnScrollListener {

    private LoadMoreFooter footer;
    private LoadNextListener loadNextListener;

    public PageStickyListHeadersListView(Context context) {
        super(context);
        initFooter();
    }

    public PageStickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFooter();
    }

    public PageStickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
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

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        LoadState state = footer.getState();
        if (state != LoadState.Loading && state != LoadState.TheEnd) {
            // A total of 0, or one equal to the header plus footer count, means there are no data
            // rows, so an empty list requests no page.
            if (firstVisible + visibleCount >= totalCount && totalCount != 0 && totalCount != getHeaderViewsCount() + getFooterViewsCount() && loadNextListener != null) {
                footer.setState(LoadState.Loading);
                loadNextListener.onLoadNext();
                return;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    /**
     * Passing null stops scroll paging; the error callbacks pass null and the retry listeners
     * restore the fragment.
     */
    public void setLoadNextListener(LoadNextListener listener) {
        loadNextListener = listener;
    }

    public void setState(LoadState state) {
        setPadding(0, 0, 0, 0);
        footer.setState(state);
    }
}
