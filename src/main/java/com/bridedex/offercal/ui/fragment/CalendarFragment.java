/*
 * Shows the logged-in user's events from 30 days back to 90 days ahead in a sticky-header list
 * tied to a horizontal calendar strip. loadPage sends pages to CalendarEventsCallback, while a
 * cursor loader over the "my_event" store fills the list; each load records in dateToPosition, a
 * map taken from the calendar adapter, the first list row for each parsed start time. Selecting or
 * changing a date on the calendar scrolls the list to that row. onCreateView must run before the
 * loader, reload and the date callbacks, since it creates the calendar, map, store and adapter
 * they use.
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
import com.bridedex.offercal.ui.adapter.CalendarEventsAdapter;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.view.PageStickyListHeadersListView;
import com.bridedex.offercal.view.RefreshListener;
import com.bridedex.offercal.view.calendar.CalendarAdapter;
import com.bridedex.offercal.view.calendar.CalendarDateListener;
import com.bridedex.offercal.view.calendar.CalendarView;
import com.bridedex.offercal.view.LoadNextListener;
import com.bridedex.offercal.view.LoadState;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.lucasr.twowayview.TwoWayView;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class CalendarFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        CalendarDateListener, LoadNextListener, RefreshListener, OnRefreshListener {
    /**
     * Sent as "offset"; reload resets it to 0 and createResponseListener reads it to mark a
     * first-page response.
     */
    int offset;
    boolean endReached;
    CalendarEventsAdapter adapter;
    CategoryDao<Event> eventStore;
    CalendarView calendarView;
    CalendarAdapter calendarAdapter;
    /**
     * Parsed start time to the first cursor position with that value; filled in onLoadFinished and
     * emptied by clearDateIndex.
     */
    HashMap<Date, Integer> dateToPosition;
    /**
     * Told when the day strip is attached and detached; it must be set before onCreateView to see
     * the attach.
     */
    private TwoWayViewListener calendarListener;
    @InjectView(R.id.kb_calendar_list) TwoWayView kbCalendarList;
    @InjectView(R.id.pull_to_refresh_layout) PullToRefreshLayout mPullToRefreshLayout;
    @InjectView(R.id.list) PageStickyListHeadersListView mListView;
    @InjectView(R.id.calendar_empty_view) TextView mEmptyView;

    private void setupPullToRefresh() {
        ActionBarPullToRefresh.from(getActivity())
                .listener(this)
                .setup(mPullToRefreshLayout);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return eventStore.createLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Existing keys are never overwritten, so only the first row per parsed start time is
        // kept. Example: rows 0 and 1 parse to one Date and row 2 to another, giving entries
        // pointing to 0 and 2.
        adapter.swapCursor(data);
        // Remember the first list position of each day for calendar navigation
        for (int i = 0; i < data.getCount(); i++) {
            data.moveToPosition(i);
            Event event = Event.fromCursor(data);
            if (dateToPosition.get(DateUtil.parseDate(event.startTime)) == null) {
                dateToPosition.put(DateUtil.parseDate(event.startTime), i);
            }
        }
        // Redraws the calendar so it reflects the rebuilt index.
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clearing the index as well keeps the calendar from pointing at rows of the released
        // cursor.
        adapter.swapCursor(null);
        clearDateIndex();
    }

    private Response.Listener<EventRequestData> createResponseListener() {
        boolean isFirstPage = (offset == 0);
        return new CalendarEventsCallback(this, isFirstPage);
    }

    /**
     * Always calls the user's own events endpoint in ascending order, so reload only calls it when
     * logged in.
     */
    private void loadPage(final int page) {
        if (!mPullToRefreshLayout.isRefreshing() && page == 0) {
            setRefreshing(true);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("offset", String.valueOf(page));
        params.put("order", "asc");

        // Events from 30 days ago up to 90 days ahead
        GregorianCalendar from = new GregorianCalendar();
        from.setTime(new Date());
        // GregorianCalendar.add carries over month and year ends, so the window spans 120 days
        // whatever today's date; both ends are sent in UTC.
        from.add(Calendar.DAY_OF_MONTH, -30);
        params.put("from", DateUtil.toIsoUtc(from.getTime()));

        GregorianCalendar to = new GregorianCalendar();
        to.setTime(new Date());
        to.add(Calendar.DAY_OF_MONTH, 90);
        params.put("to", DateUtil.toIsoUtc(to.getTime()));
        String url = UrlBuilder.buildUrl("https://api.campus-events.example/core/v1/users/me/events", params);

        GsonRequest eventsRequest = new GsonRequest(url,
                EventRequestData.class,
                createResponseListener(),
                createErrorListener());
        addRequest(eventsRequest);
    }

    @Override
    protected Response.ErrorListener createErrorListener() {
        return new CalendarErrorCallback(this);
    }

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
     * Runs before each reload and when the loader resets.
     */
    private void clearDateIndex() {
        dateToPosition.clear();
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * When logged out, no request is made and the footer state is left unchanged, so the list
     * shows only what the store already holds.
     */
    final void reload() {
        offset = 0;
        clearDateIndex();
        if (App.isLoggedIn()) {
            // 首页请求未返回前 footer 保持 Loading，滚动不会再请求别的页
            mListView.setState(LoadState.Loading);
            loadPage(offset);
        }
    }

    void setRefreshing(boolean value) {
        mPullToRefreshLayout.setRefreshing(value);
    }

    @Override
    public void onDateSelected(Date date) {
        // The null check covers calls before onCreateView; a date with no entry leaves the list
        // where it is, and the lookup uses Date.equals, so the date must match a parsed start time
        // to the millisecond.
        if(dateToPosition!=null&&dateToPosition.get(date)!=null)
            mListView.setSelection(dateToPosition.get(date));
    }

    @Override
    public void onDateChanged(Date date) {
        if(dateToPosition!=null&&dateToPosition.get(date)!=null)
            mListView.setSelection(dateToPosition.get(date));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.inject(this, view);

        // Runs right after injection, so the listener receives the new day strip before the
        // calendar is built on it.
        if (calendarListener != null) calendarListener.onAttached(kbCalendarList);

        calendarView = new CalendarView(getActivity(), kbCalendarList, this);
        calendarView.init();
        calendarAdapter = calendarView.getCalendarAdapter();
        dateToPosition = calendarAdapter.getDateIndex();

        eventStore = new CategoryDao<Event>(App.getContext(), "my_event");
        // With no user logged in, stored "my_event" rows are deleted, so the list starts empty.
        if (!App.isLoggedIn()) eventStore.deleteCategory();
        adapter = new CalendarEventsAdapter(getActivity());

        mListView.setAdapter(adapter);
        mListView.setLoadNextListener(this);
        mListView.getFooterView().setVisibility(View.INVISIBLE);
        mListView.setEmptyView(mEmptyView);
        mListView.setOnItemClickListener(new CalendarEventClickListener(this));
        mListView.setOnStickyHeaderChangedListener(new CalendarHeaderChangedListener(this));

        setupPullToRefresh();
        // initLoader comes last because onCreateLoader needs eventStore.
        getLoaderManager().initLoader(0, null, this);

        return view;
    }

    @Override
    public void onRefreshStarted(View v) {
        mListView.setLoadNextListener(this);
        reload();
    }

    public void setCalendarListener(TwoWayViewListener listener) {
        calendarListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
        // Today is selected after the reload has been started.
        calendarView.selectDate(new Date());
    }

    @Override
    public void onPause() {
        stopRefreshing();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The listener is told before super.onDestroyView, while kbCalendarList still refers to
        // the strip.
        if (calendarListener != null) calendarListener.onDetached(kbCalendarList);
        super.onDestroyView();
    }
}
