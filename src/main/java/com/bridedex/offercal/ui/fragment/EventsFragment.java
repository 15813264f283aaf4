/*
 * Shows a paged, pull-to-refresh grid of events for one category, limited to the next 90 days and
 * optionally to the selected venue. loadPage builds a category-specific URL and queues a
 * GsonRequest answered by EventsLoadCallback or EventsErrorCallback, while a cursor loader over
 * the category's store fills the grid. onCreateView must run first, since it reads the category
 * and creates the store, adapter and loader. Each resume and each pull restarts at offset 0, and
 * onPause hides the spinner and cancels tagged requests when a refresh shows.
 */
package com.bridedex.offercal.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.api.UrlBuilder;
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.model.Event.EventRequestData;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.net.RequestManager;
import com.bridedex.offercal.ui.adapter.EventsAdapter;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.view.PageStaggeredGridView;
import com.bridedex.offercal.view.RefreshListener;
import com.bridedex.offercal.view.LoadNextListener;
import com.bridedex.offercal.view.LoadState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class EventsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        LoadNextListener, RefreshListener, OnRefreshListener {
    String category;
    /**
     * Sent as "offset"; reload resets it to 0 and createResponseListener reads it to mark a
     * first-page response.
     */
    int offset;
    boolean endReached;
    CategoryDao<Event> eventStore;
    EventsAdapter adapter;
    @InjectView(R.id.pull_to_refresh) PullToRefreshLayout mPullToRefreshLayout;
    @InjectView(R.id.base_staggered_list_view) PageStaggeredGridView mListView;
    @InjectView(R.id.empty_view) TextView mEmptyView;

    /**
     * getArguments() is null unless the fragment came from newInstance, and then this line throws.
     */
    private void loadCategory() {
        category = getArguments().getString("extra_category");
    }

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
        adapter.swapCursor(null);
    }

    public static EventsFragment newInstance(String category) {
        EventsFragment fragment = new EventsFragment();
        Bundle args = new Bundle();
        args.putString("extra_category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return eventStore.createLoader();
    }

    /**
     * "suggested_events" adds type=suggested and uses the user's events when logged in, or the
     * public events filtered by guide topics when not; any other category goes URL-encoded as
     * topics to the public events. Example: category "music" with venue id "7" sends offset=0,
     * order=desc, venues=7, from, to and topics=music to the events endpoint.
     */
    private void loadPage(final int page) {
        // Tests the offset field rather than page; every call here passes offset, so the two
        // agree.
        if (!mPullToRefreshLayout.isRefreshing() && offset == 0) {
            setRefreshing(true);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("offset", String.valueOf(page));
        params.put("order", "desc");
        // A selected venue id of "0" adds no venues filter.
        if (!App.getSelectedVenue().id.equals("0")) {
            params.put("venues", App.getSelectedVenue().id);
        }
        // Upcoming events for the next 90 days
        GregorianCalendar cal = new GregorianCalendar();
        // The window starts at the current moment and ends 90 days later, both sent in UTC.
        params.put("from", DateUtil.toIsoUtc(new Date()));
        cal.setTime(new Date());
        cal.add(Calendar.DATE, 90);
        params.put("to", DateUtil.toIsoUtc(cal.getTime()));

        // Each branch below rebuilds this URL; if an encode throws, the put is skipped and this
        // user-events URL is kept.
        String url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/users/me/events", params);

        if (category.equals("suggested_events")) {
            // Put before the login check, so the logged-out request to the public events also
            // carries type=suggested.
            params.put("type", "suggested");
            if (App.isLoggedIn()) {
                url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/users/me/events", params);
            } else {
                try {
                    params.put("topics", URLEncoder.encode(App.getGuideTopics(), "utf-8"));
                    url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/events", params);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                params.put("topics", URLEncoder.encode(category, "utf-8"));
                url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/events", params);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        GsonRequest eventsRequest = new GsonRequest(url,
                EventRequestData.class,
                createResponseListener(),
                createErrorListener());

        addRequest(eventsRequest);
    };

    @Override
    protected Response.ErrorListener createErrorListener() {
        return new EventsErrorCallback(this);
    };

    private Response.Listener<EventRequestData> createResponseListener() {
        // Read when the request is built: offset 0 gives true.
        boolean isFirstPage = (offset == 0);
        return new EventsLoadCallback(this, isFirstPage);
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
     * Acts only while the spinner shows: it hides it and cancels every request tagged with this
     * fragment; otherwise requests continue until onDestroy.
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

    @Override
    public void onRefresh() {
        stopRefreshing();
    }

    @Override
    public void onRefreshComplete() {
    }

    /**
     * Order matters: views are injected before use, the category is read before the store and
     * adapter that take it, and initLoader comes last because onCreateLoader needs eventStore.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View layout = inflater.inflate(R.layout.fragment_staggered_list, container, false);
        ButterKnife.inject(this, layout);

        loadCategory();

        // The store name adds a suffix to the category, so "suggested_events" is stored as
        // "suggested_events_events".
        eventStore = new CategoryDao<Event>(App.getContext(), category + "_events");
        adapter = new EventsAdapter(getActivity(), mListView, category);

        mListView.setAdapter(adapter);
        mListView.setLoadNextListener(this);
        mListView.getFooterView().setVisibility(View.INVISIBLE);
        mListView.setOnItemClickListener(new EventItemClickListener(this));
        // The suggested tab's empty text prompts the user to follow more topics; every other
        // category gets a plain no-events message.
        if (category.equals("suggested_events")) {
            mEmptyView.setText("关注更多话题以获取推荐日程");
        } else {
            mEmptyView.setText("暂无日程");
        }
        mListView.setEmptyView(mEmptyView);

        setupPullToRefresh();

        getLoaderManager().initLoader(0, null, this);

        return layout;
    }

    @Override
    public void onRefreshStarted(View v) {
        // Re-registers the load-next listener, then reloads from offset 0.
        mListView.setLoadNextListener(this);
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment refetches the first page.
        reload();
    }

    @Override
    public void onPause() {
        stopRefreshing();

        super.onPause();
    }
}
