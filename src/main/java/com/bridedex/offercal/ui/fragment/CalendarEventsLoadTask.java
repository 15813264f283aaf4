/*
 * Stores one page of calendar events in the fragment's event store in the background and records,
 * for each date, the list position of its first event. On the main thread it then refreshes the
 * calendar adapter and the footer state. offset, endReached and dateToPosition are fragment fields
 * shared across pages. offset is advanced only after the loop, so positions are counted from the
 * page's starting offset.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.model.Event.EventRequestData;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.view.LoadState;

class CalendarEventsLoadTask extends AsyncTask<Object, Object, Object> {

    final EventRequestData request;
    final CalendarEventsCallback callback;

    CalendarEventsLoadTask(CalendarEventsCallback callback, EventRequestData request) {
        super();
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object... args) {

        // Refresh
        if (callback.refresh) {
            callback.fragment.eventStore.deleteCategory();
        }

        // "endReached" here marks no more pages: false while events arrive, true after an empty
        // page.
        final int size = request.data.events.size();
        // (There is still more)
        if (size > 0) {
            callback.fragment.endReached = false;
            // Insert the received events

            callback.fragment.eventStore.insertAll(request.data.events);
            for (int i = 0; i < size; i++) {
                Event event = request.data.events.get(i);
                // Remember the first position of each date
                if (callback.fragment.dateToPosition.get(DateUtil.parseDate(event.startTime)) == null) {
                    callback.fragment.dateToPosition.put(DateUtil.parseDate(event.startTime),
                            callback.fragment.offset + i);
                }
            }
        } else {
            callback.fragment.endReached = true;
        }
        callback.fragment.offset += size;
        return null;
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);
        // Tells calendarAdapter its data changed before the footer state is set.
        callback.fragment.calendarAdapter.notifyDataSetChanged();
        callback.fragment.setRefreshing(false);
        if (callback.fragment.endReached) {
            callback.fragment.mListView.setState(LoadState.TheEnd);
        } else {
            callback.fragment.mListView.setState(LoadState.Idle);
        }
    }
}
