/*
 * Shows a paged list of articles for one category taken from the arguments, backed by a local
 * store for that category and refreshed from the server. A cursor loader over that store feeds the
 * list, and onLoadFinished and onLoaderReset swap the adapter's cursor. loadArticles requests
 * network pages on resume, on pull-to-refresh and when the list asks for more. Responses go to
 * SubscribedArticlesCallback with a clean flag, and failures go to
 * SubscribedArticlesErrorCallback. The category string decides both the store name and which
 * endpoint is called.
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
import com.bridedex.offercal.ui.adapter.SubscribedArticleAdapter;
import com.bridedex.offercal.view.RefreshListener;
import com.bridedex.offercal.view.PageStickyListHeadersListView;
import com.bridedex.offercal.view.LoadNextListener;

import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class SubscribedArticlesFragment extends BaseFragment implements LoaderCallbacks<Cursor>,LoadNextListener, RefreshListener,
        OnRefreshListener {

    @InjectView(R.id.subscribed_ptr_layout) PullToRefreshLayout mPullToRefreshLayout;
    @InjectView(R.id.subscribed_list) PageStickyListHeadersListView mListView;
    @InjectView(R.id.subscribed_empty_view) TextView mEmptyView;

    int offset;
    boolean endReached;

    CategoryDao<Article> dao;

    /**
     * Set from the extra_category argument in onCreateView before anything reads it. loadArticles
     * calls equals on it, so that argument must be present.
     */
    private String category;
    SubscribedArticleAdapter adapter;

    private void loadCategory() {
        category = getArguments().getString("extra_category");
    }

    private void setupPullToRefresh() {
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPullToRefreshLayout);
    }

    /**
     * Unlike the saved-articles screen, this does not put the list footer into a loading state
     * before requesting.
     */
    final void reloadFromStart() {
        offset = 0;
        loadArticles(offset);
    }

    private Listener<Article.ArticleRequestData> createResponseListener() {
        // Reads the field offset, not loadArticles' parameter; every caller passes the field, so
        // clean is true exactly for a request from offset 0.
        boolean clean = (offset == 0);
        return new SubscribedArticlesCallback(this, clean);
    }

    private void stopRefreshIfActive() {
        if (mPullToRefreshLayout.isRefreshing()) {
            setRefreshing(false);
            RequestManager.cancelRequests(this);
        }
    }

    private void loadArticles(int offset) {
        if(!mPullToRefreshLayout.isRefreshing() && offset == 0) {
            setRefreshing(true);
        }
        HashMap< String, String > params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        // The general endpoint URL is built before any type is added, so it carries only offset.
        // For category subscribed_articles it is replaced by the user's own articles endpoint,
        // with type=subscribed added. At offset 0 that gives offset=0 and type=subscribed; any
        // other category gives just offset=0 on the general endpoint.
        String url = UrlBuilder.buildUrl("https://api.jobhunt.example/core/v1/articles", params);
        if (category.equals("subscribed_articles")) {
            params.put("type", "subscribed");
            url = UrlBuilder.buildUrl("https://api.jobhunt.example/core/v1/users/me/articles", params);
        }

        GsonRequest request = new GsonRequest(url, Article.ArticleRequestData.class,
                createResponseListener(), createErrorListener());

        addRequest(request);
    }

    void setRefreshing(boolean refreshing) {
        mPullToRefreshLayout.setRefreshing(refreshing);
    }
    @Override
    protected ErrorListener createErrorListener() {
        return new SubscribedArticlesErrorCallback(this);
    }

    @Override
    public void onLoadNext() {
        // Requests from the current offset. This class never raises offset, so at 0 the request is
        // built as a first page.
        loadArticles(offset);
    }

    @Override
    public void onRefresh() {
        // Ends any active refresh and cancels this fragment's pending requests instead of loading;
        // a pull gesture loads through onRefreshStarted.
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
        View view = inflater.inflate(R.layout.fragment_subscribed_articles, container, false);
        ButterKnife.inject(this, view);
        // Must run before the dao is built, since the store name is the category.
        loadCategory();

        // The store is keyed by category, and the callback writes to this same store.
        dao = new CategoryDao<>(App.getContext(), category);

        adapter = new SubscribedArticleAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setLoadNextListener(this);
        mListView.getFooterView().setVisibility(View.INVISIBLE);
        mListView.setOnItemClickListener(new SubscribedArticleClickListener(this));

        mListView.setEmptyView(mEmptyView);

        setupPullToRefresh();

        // Needs the dao set above, because onCreateLoader calls it.
        getLoaderManager().initLoader(0, null, this);

        return view;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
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
        // Every return to the screen requests the first page again.
        reloadFromStart();
    }
    @Override
    public void onPause() {
        // Stops an active refresh and its pending requests before the base pause runs, so they do
        // not carry on while the fragment is paused.
        stopRefreshIfActive();
        super.onPause();
    }
}
