/*
 * Applies one page of events to the fragment: in the background it may clear the stored events,
 * adds the page size to the fragment's offset, stores the events and records whether the end was
 * reached, then on the UI thread it stops refreshing and sets the footer state.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.view.LoadState;

/**
 * 活动列表加载完成后的的异步任务
 */
class EventsLoadTask extends AsyncTask<Object, Object, Object> {

    final EventsLoadCallback callback;
    final Event.EventRequestData requestData;

    EventsLoadTask(EventsLoadCallback callback, Event.EventRequestData requestData) {
        this.callback = callback;
        this.requestData = requestData;
    }

    @Override
    protected Object doInBackground(Object args[]) {
        // Deleting before inserting makes this page replace the stored events rather than extend
        // them.
        if (callback.clearExisting) {
            callback.fragment.eventStore.deleteCategory();
        }
        int size = requestData.data.events.size();
        callback.fragment.offset += size;
        // An empty page marks the end: an offset of 40 plus 0 events stays 40 and endReached
        // becomes true, so the footer shows TheEnd.
        if (size > 0) {
            callback.fragment.endReached = false;
            callback.fragment.eventStore.insertAll(requestData.data.events);
        } else {
            callback.fragment.endReached = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        callback.fragment.setRefreshing(false);
        // Only when the offset is still 0, which means no events have arrived, is loader 0
        // restarted with the fragment as its callbacks.
        if (callback.fragment.offset == 0) {
            callback.fragment.getLoaderManager().restartLoader(0, null, callback.fragment);
        }
        if (callback.fragment.endReached) {
            callback.fragment.mListView.setState(LoadState.TheEnd);
            return;
        } else {
            callback.fragment.mListView.setState(LoadState.Idle);
            return;
        }
    }
}
