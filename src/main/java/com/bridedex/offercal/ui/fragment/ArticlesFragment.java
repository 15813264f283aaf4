/*
 * Shows a paged, pull-to-refresh grid of articles for one category read from the fragment
 * arguments. Network pages go out through loadPage as a GsonRequest answered by ArticlesCallback
 * or ArticlesErrorCallback, while a cursor loader over the category's CategoryDao feeds the
 * adapter through onLoadFinished. onCreateView must run first, because it reads the category and
 * creates the store, adapter and loader the other methods use. Each resume and each pull restarts
 * at offset 0, and onPause hides the spinner and cancels the requests tagged with this fragment.
 */
package com.bridedex.offercal.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.api.UrlBuilder;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.model.Article.ArticleRequestData;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.net.RequestManager;
import com.bridedex.offercal.ui.adapter.ArticlesAdapter;
import com.bridedex.offercal.view.PageStaggeredGridView;
import com.bridedex.offercal.view.RefreshListener;
import com.bridedex.offercal.view.LoadNextListener;
import com.bridedex.offercal.view.LoadState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class ArticlesFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        LoadNextListener, RefreshListener, OnRefreshListener {
    /**
     * Set by loadCategory; picks the endpoint and filter in loadPage and names the CategoryDao
     * store.
     */
    String category;
    /**
     * Sent as the "offset" parameter; reload resets it to 0, and createResponseListener reads it
     * to mark a first-page response.
     */
    int offset;
    boolean endReached;
    boolean hasMore;
    CategoryDao<Article> articleStore;
    ArticlesAdapter adapter;
    @InjectView(R.id.pull_to_refresh) PullToRefreshLayout mPullToRefreshLayout;
    @InjectView(R.id.base_staggered_list_view) PageStaggeredGridView mListView;

    /**
     * getArguments() is null for a fragment built without arguments, so this line throws unless
     * the fragment came from newInstance.
     */
    private void loadCategory() {
        category = getArguments().getString("extra_category");
    }

    /**
     * allChildrenArePullable lets a pull on any child start a refresh, which arrives in
     * onRefreshStarted.
     */
    private void setupPullToRefresh() {
        ActionBarPullToRefresh.from(getActivity())
                .allChildrenArePullable()
                .listener(this)
                .setup(mPullToRefreshLayout);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The adapter drops its cursor before the loader releases it, so the grid never reads a
        // released cursor.
        adapter.swapCursor(null);
    }

    /**
     * The framework keeps the arguments bundle when it recreates the fragment, so loadCategory
     * finds the category again after a restore.
     */
    public static ArticlesFragment newInstance(String category) {
        ArticlesFragment fragment = new ArticlesFragment();
        Bundle args = new Bundle();
        args.putString("extra_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return articleStore.createLoader();
    }

    /**
     * "subscribed_articles" uses the user's article feed with type=subscribed when logged in, else
     * the public list filtered by the guide topics; "hot_articles" adds type=popularWeekly;
     * "article" keeps the plain list; any other category is sent URL-encoded as topics. Example:
     * category "design", page 0 gives offset=0 and topics=design on the articles endpoint.
     */
    private void loadPage(final int page) {
        // Only a first-page load turns the spinner on, and not when a pull already shows it.
        if (!mPullToRefreshLayout.isRefreshing() && page == 0) {
            setRefreshing(true);
        }

        // The endpoint and filter depend on the tab category
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("offset", String.valueOf(page));
        // Each branch rebuilds the URL because params changes after this call; if an encode
        // throws, the put is skipped and this unfiltered URL is used.
        String url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/articles", params);
        if (category.equals("subscribed_articles")) {
            if (App.isLoggedIn()) {
                params.put("type", "subscribed");
                url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/users/me/articles", params);
            } else {
                try {
                    params.put("topics", URLEncoder.encode(App.getGuideTopics(), "utf-8"));
                    url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/articles", params);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (category.equals("hot_articles")) {
            params.put("type", "popularWeekly");
            url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/articles", params);
        } else if (!category.equals("article")) {
            try {
                params.put("topics", URLEncoder.encode(category, "utf-8"));
                url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/articles", params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        GsonRequest articlesRequest = new GsonRequest(url,
                Article.ArticleRequestData.class,
                createResponseListener(),
                createErrorListener());

        // addRequest queues the request with this fragment as its cancel tag.
        addRequest(articlesRequest);
    }

    @Override
    protected Response.ErrorListener createErrorListener() {
        return new ArticlesErrorCallback(this);
    };

    private Response.Listener<ArticleRequestData> createResponseListener() {
        // Read when the request is built, not when it answers: offset 0 gives true.
        boolean isFirstPage = (offset == 0);
        return new ArticlesCallback(this, isFirstPage);
    }

    void setRefreshing(boolean value) {
        mPullToRefreshLayout.setRefreshing(value);
    }

    final void reload() {
        offset = 0;
        // 首页请求未返回前 footer 保持 Loading，滚动不会再请求别的页
        mListView.setState(LoadState.Loading);
        loadPage(offset);
    }

    /**
     * Acts only while the spinner shows: it hides it and cancels every request queued with this
     * fragment as tag, including a pending first page; otherwise running requests continue.
     */
    private void stopRefreshing() {
        if (mPullToRefreshLayout.isRefreshing()) {
            setRefreshing(false);

            RequestManager.cancelRequests(this);
        }
    }

    @Override
    public void onLoadNext() {
        loadPage(offset);
    }

    /**
     * Only stops a refresh; new loads start in onRefreshStarted.
     */
    @Override
    public void onRefresh() {
        stopRefreshing();
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Order matters: views are injected before use, the category is read before the store keyed on
     * it, and initLoader comes last because onCreateLoader needs articleStore.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View layout = inflater.inflate(R.layout.fragment_staggered_list, container, false);
        ButterKnife.inject(this, layout);

        loadCategory();

        articleStore = new CategoryDao<Article>(App.getContext(), category);
        adapter = new ArticlesAdapter(getActivity(), mListView);

        mListView.setAdapter(adapter);
        mListView.setLoadNextListener(this);
        mListView.getFooterView().setVisibility(View.INVISIBLE);
        mListView.setOnItemClickListener(new ArticleItemClickListener(this));

        setupPullToRefresh();

        getLoaderManager().initLoader(0, null, this);

        return layout;
    }

    /**
     * Re-registers the load-next listener on the grid, then reloads from offset 0.
     */
    @Override
    public void onRefreshStarted(View v) {
        mListView.setLoadNextListener(this);
        reload();
    }

    /**
     * Every return to the fragment refetches the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    /**
     * Requests left running here are cancelled later by BaseFragment.onDestroy.
     */
    @Override
    public void onPause() {
        stopRefreshing();

        super.onPause();
    }
}
