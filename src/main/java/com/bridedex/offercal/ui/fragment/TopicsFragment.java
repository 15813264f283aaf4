/*
 * Shows topics in a paged staggered grid backed by a local store. Pages are fetched from the
 * topics endpoint and written to the store by TopicsLoadTask, and a cursor loader on that store
 * feeds the adapter. offset counts the topics received so far. It is the next request's offset
 * and, when zero, marks a page as a refresh. Pull-to-refresh, resume and the error footer's retry
 * all go through reload, which restarts at offset 0. The grid's load-next callback requests the
 * page at the current offset.
 */
package com.bridedex.offercal.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.api.UrlBuilder;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.model.Topic.TopicRequestData;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.net.RequestManager;
import com.bridedex.offercal.ui.adapter.TopicsAdapter;
import com.bridedex.offercal.view.LoadNextListener;
import com.bridedex.offercal.view.PageStaggeredGridView;
import com.bridedex.offercal.view.RefreshListener;
import com.bridedex.offercal.view.LoadState;

import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class TopicsFragment extends BaseFragment implements LoaderCallbacks<Cursor>, RefreshListener, LoadNextListener, OnRefreshListener {

    @InjectView(R.id.list_view)
    PageStaggeredGridView mGridView;

    @InjectView(R.id.ptr_layout)
    PullToRefreshLayout mPullToRefreshLayout;

    TopicsAdapter adapter;

    CategoryDao<Topic> dao;

    /**
     * topicType comes from the extra_type argument and is passed on to the detail screen.
     * TopicsLoadTask writes offset and endReached.
     */
    String topicType;
    int offset;
    boolean endReached;

    private void readArguments() {
        topicType = getArguments().getString("extra_type");
    }

    @Override
    public void onLoadNext() {
        loadPage(offset);
    }

    @Override
    public void onRefreshComplete() {
    }

    private void setupPullToRefresh() {
        ActionBarPullToRefresh.from(getActivity()).allChildrenArePullable().listener(this).setup(mPullToRefreshLayout);
    }

    /**
     * Resetting offset before loadPage makes createResponseListener see offset 0 and mark the
     * response as a refresh.
     */
    final void reload() {
        offset = 0;
        // 首页请求未返回前 footer 保持 Loading，滚动不会再请求别的页
        mGridView.setState(LoadState.Loading);
        loadPage(offset);
    }

    private com.android.volley.Response.Listener<TopicRequestData> createResponseListener() {
        // refresh is fixed when the request is built, so later changes to offset don't alter it.
        boolean refresh = offset == 0;
        return new TopicsCallback(this, refresh);
    }

    @Override
    protected com.android.volley.Response.ErrorListener createErrorListener() {
        return new TopicsErrorCallback(this);
    }

    /**
     * Acts only while the pull-to-refresh spinner is showing; it then hides the spinner and
     * cancels this fragment's requests through RequestManager.
     */
    private void stopRefreshing() {
        if (mPullToRefreshLayout.isRefreshing()) {
            setRefreshing(false);
            RequestManager.cancelRequests(this);
        }
    }

    @Override
    public void onRefreshStarted(View view) {
        // Reattaches load-next first, since an error callback may have cleared it.
        mGridView.setLoadNextListener(this);
        reload();
    }

    @Override
    public void onRefresh() {
        stopRefreshing();
    }

    public static TopicsFragment newInstance(String topicType) {
        TopicsFragment fragment = new TopicsFragment();
        Bundle args = new Bundle();
        args.putString("extra_type", topicType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * page is an item offset, not a page number. limit is 10 and offset is the count already
     * received, so the third request sends offset 20 after two full pages. The spinner is turned
     * on only for offset 0, and only if it is not already showing.
     */
    private void loadPage(int page) {
        if (!mPullToRefreshLayout.isRefreshing()) {
            if (page == 0) {
                setRefreshing(true);
            }
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(page));
        String targetUrl = UrlBuilder.buildUrl("https://api.sample-app.example/core/v1/topics", params);
        GsonRequest<TopicRequestData> request = new GsonRequest<TopicRequestData>(targetUrl, TopicRequestData.class, createResponseListener(), createErrorListener());
        addRequest(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page.
        reload();
    }

    @Override
    public void onPause() {
        stopRefreshing();
        super.onPause();
    }

    void setRefreshing(boolean refreshing) {
        mPullToRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return dao.createLoader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topics, container, false);
        ButterKnife.inject(this, view);
        readArguments();

        // The DAO must exist before initLoader, because onCreateLoader builds the cursor loader
        // from it.
        dao = new CategoryDao<Topic>(App.getContext(), "topic");
        adapter = new TopicsAdapter(getActivity(), mGridView, dao);
        mGridView.setAdapter(adapter);
        mGridView.setLoadNextListener(this);
        mGridView.getFooterView().setVisibility(View.INVISIBLE);
        mGridView.setOnItemClickListener(new TopicClickListener(this));

        setupPullToRefresh();
        getLoaderManager().initLoader(0, null, this);

        return view;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Each finished load swaps the store's latest cursor into the adapter.
        adapter.changeCursor(data);
    }

}
