package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.view.LoadState;

/**
 * 活动列表加载完成后的的异步任务
 */
class EventsLoadTask extends AsyncTask<Object, Object, Object> {

    final EventsLoadCallback outer;
    final Event.EventRequestData requestData;

    EventsLoadTask(EventsLoadCallback callback, Event.EventRequestData requestData) {
        outer = callback;
        this.requestData = requestData;
    }

    @Override
    protected Object doInBackground(Object args[]) {
        // Clearing must come first, so a refresh replaces the list instead of appending to it.
        if (outer.clearExisting) {
            outer.fragment.eventStore.deleteCategory();
        }
        int size = requestData.data.events.size();
        EventsFragment fragment = outer.fragment;
        // offset advances by the page size. After pages of 20 and 20 it is 40, and an empty page
        // leaves it unchanged.
        fragment.offset = size + fragment.offset;
        // An empty page marks the list as finished, so the footer shows the end state and
        // scrolling starts no more loads.
        if (size > 0) {
            outer.fragment.endReached = false;
            outer.fragment.eventStore.insertAll(requestData.data.events);
        } else {
            outer.fragment.endReached = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        outer.fragment.setRefreshing(false);
        // Runs only while no events at all have been counted in offset.
        if (outer.fragment.offset == 0) {
            outer.fragment.getLoaderManager().restartLoader(0, null, outer.fragment);
        }
        // TheEnd blocks further scroll-triggered loads, and Idle allows the next one.
        if (outer.fragment.endReached) {
            outer.fragment.mListView.setState(LoadState.TheEnd);
            return;
        } else {
            outer.fragment.mListView.setState(LoadState.Idle);
            return;
        }
    }
}
