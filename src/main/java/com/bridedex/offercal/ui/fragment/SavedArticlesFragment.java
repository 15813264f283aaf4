/*
 * Shows the user's saved articles in a paging staggered grid backed by a local store, and requests
 * fresh pages from the server. The grid is fed by a cursor loader over the saved_articles store:
 * initLoader leads to onCreateLoader, and onLoadFinished and onLoaderReset swap the adapter's
 * cursor. loadArticles requests network pages on resume, on pull-to-refresh and when the grid asks
 * for the next page. Responses go to a SavedArticlesLoadCallback and failures to a
 * SavedArticlesErrorCallback. The offset field is the paging position, and it decides the clear
 * flag handed to the response callback.
 */
package com.bridedex.offercal.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.api.UrlBuilder;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.net.RequestManager;
import com.bridedex.offercal.ui.adapter.SavedArticleAdapter;
import com.bridedex.offercal.view.RefreshListener;
import com.bridedex.offercal.view.PageStaggeredGridView;
import com.bridedex.offercal.view.LoadNextListener;
import com.bridedex.offercal.view.LoadState;

import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class SavedArticlesFragment extends BaseFragment implements LoaderCallbacks<Cursor>,LoadNextListener, RefreshListener,
        OnRefreshListener {

    SavedArticleAdapter adapter;

    CategoryDao<Article> dao;

    boolean endReached;

    @InjectView(R.id.ptr_layout) PullToRefreshLayout mPullToRefreshLayout;
    @InjectView(R.id.list) PageStaggeredGridView mListView;
    @InjectView(R.id.empty_view) TextView mEmptyView;

    /**
     * Sent as the offset query value. This class only ever sets it to 0 and otherwise reads it, in
     * onLoadNext and createResponseListener.
     */
    int offset;

    private void setupPullToRefresh() {
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPullToRefreshLayout);
    }

    /**
     * Runs on every resume and every pull-to-refresh, so each return to the screen requests the
     * first page again.
     */
    final void reloadFromStart() {
        offset = 0;
        // 首页请求未返回前 footer 保持 Loading，滚动不会再请求别的页
        mListView.setState(LoadState.Loading);
        loadArticles(offset);
    }

    private Listener<Article.ArticleRequestData> createResponseListener() {
        // Reads the field offset at the moment the request is built, not loadArticles' parameter;
        // the two agree because every caller passes the field. clear is true only for a request
        // from offset 0.
        boolean clear = (offset == 0);
        return new SavedArticlesLoadCallback(this, clear);
    }

    /**
     * Acts only while the refresh indicator is showing: it hides the indicator and cancels the
     * requests RequestManager holds for this fragment. So a pause in the middle of a refresh also
     * stops its pending requests.
     */
    private void stopRefreshIfActive() {
        if (mPullToRefreshLayout.isRefreshing()) {
            setRefreshing(false);
            RequestManager.cancelRequests(this);
        }
    }
    private void loadArticles(int offset) {
        // The spinner is turned on only for a first-page load, so fetching further pages while
        // scrolling does not show it. The isRefreshing check skips turning it on again when a pull
        // gesture already did.
        if(!mPullToRefreshLayout.isRefreshing() && offset == 0) {
            setRefreshing(true);
        }
        // For offset 0, the query holds offset=0 and type=saved.
        HashMap< String, String > params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("type", "saved");

        String url = UrlBuilder.buildUrl("https://api.jobhunt.example/core/v1/users/me/articles", params);
        GsonRequest request = new GsonRequest(url, Article.ArticleRequestData.class,
                createResponseListener(), createErrorListener());

        addRequest(request);
    }

    void setRefreshing(boolean refreshing) {
        mPullToRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Overrides BaseFragment's hook so that failed requests from this fragment go to
     * SavedArticlesErrorCallback.
     */
    @Override
    protected ErrorListener createErrorListener() {
        return new SavedArticlesErrorCallback(this);
    }

    @Override
    public void onLoadNext() {
        loadArticles(offset);
    }

    @Override
    public void onRefresh() {
        // Ends an active refresh and cancels pending requests instead of starting a load; a pull
        // gesture loads through onRefreshStarted.
        stopRefreshIfActive();
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return dao.createLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_articles, container, false);
        ButterKnife.inject(this, view);

        // The dao must exist before initLoader below, because onCreateLoader calls it.
        dao = new CategoryDao<>(App.getContext(), "saved_articles");

        adapter = new SavedArticleAdapter(getActivity(), mListView);

        mListView.setAdapter(adapter);
        mListView.setLoadNextListener(this);
        // The footer starts hidden; reloadFromStart later puts the grid into the Loading state.
        mListView.getFooterView().setVisibility(View.INVISIBLE);
        mListView.setOnItemClickListener(new SavedArticlesItemClickListener(this));
        mEmptyView.setText("您还没有收藏任何资讯");
        mListView.setEmptyView(mEmptyView);

        mPullToRefreshLayout.setBackgroundColor(getResources().getColor(R.color.article_bg));
        setupPullToRefresh();

        // Loader id 0 with no arguments; onCreateLoader ignores both.
        getLoaderManager().initLoader(0, null, this);

        return view;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Passing null makes the adapter let go of its cursor before the loader's data goes away.
        adapter.changeCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        adapter.changeCursor(cursor);
    }

    @Override
    public void onRefreshStarted(View view) {
        mListView.setLoadNextListener(this);
        reloadFromStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadFromStart();
    }
    @Override
    public void onPause() {
        stopRefreshIfActive();
        super.onPause();
    }
}
