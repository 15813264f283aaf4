/*
 * Takes a successful events response and runs an EventsLoadTask with it through TaskExecutor, so
 * storing happens in that task's doInBackground; clearExisting tells the task whether to wipe
 * stored events first.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.util.TaskExecutor;

/**
 * 活动列表加载成功Listener
 */
class EventsLoadCallback implements com.android.volley.Response.Listener<Event.EventRequestData> {

    final boolean clearExisting;
    final EventsFragment fragment;

    EventsLoadCallback(EventsFragment fragment, boolean clearExisting) {
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onResponse(Event.EventRequestData response) {
        TaskExecutor.executeTask(new EventsLoadTask(this, response));
    }

}
