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

    public PageStaggeredGridView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initFooter();
    }

    public PageStaggeredGridView(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        initFooter();
    }

    /**
     * The footer is added once at construction, and the view listens to its own scrolling to
     * decide when to load.
     */
    private void initFooter() {
        footer = new LoadMoreFooter(getContext());
        addFooterView(footer.getView());
        setOnScrollListener(this);
    }

    public View getFooterView() {
        return footer.getView();
    }

    public void hideFooterSpace() {
        // A negative bottom padding equal to the footer height pulls the footer out of view.
        // setState resets the padding to 0.
        setPadding(0, 0, 0, -getFooterView().getHeight());
    }

    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        LoadState loadstate = footer.getState();
        // Skipping Loading prevents duplicate requests while one is in flight, and skipping TheEnd
        // stops requests after the last page.
        if (loadstate != LoadState.Loading && loadstate != LoadState.TheEnd) {
            // Fires when the last item is visible. For example, first 10, visible 5 and total 15
            // triggers a load. A total of 0, or one holding only headers and footers, means no
            // data, so nothing loads.
            if (i + j >= k && k != 0 && k != getHeaderViewsCount() + getFooterViewsCount() && loadNextListener != null) {
                // The state is set before the call, so further scroll events during the request do
                // not fire it again.
                footer.setState(LoadState.Loading);
                loadNextListener.onLoadNext();
                return;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {}

    public void setLoadNextListener(LoadNextListener loadnextlistener) {
        loadNextListener = loadnextlistener;
    }

    public void setState(LoadState loadstate) {
        setPadding(0, 0, 0, 0);
        footer.setState(loadstate);
    }

    // ExtendableListView calls fillGap while the grid scrolls, so it keeps the grid's own filling.
    protected void fillGap(boolean arg0) {
        super.fillGap(arg0);
    }

    protected int findMotionRow(int arg0) {
        throw new AbstractMethodError();
    }

    protected void setSelectionInt(int arg0) {
        throw new AbstractMethodError();
    }
}
