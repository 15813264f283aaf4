/*
 * Hands each successful calendar page from Volley to a CalendarEventsLoadTask through
 * TaskExecutor, so storage runs in the background. The refresh flag tells the task to clear stored
 * events first.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.model.Event.EventRequestData;
import com.bridedex.offercal.util.TaskExecutor;

class CalendarEventsCallback implements com.android.volley.Response.Listener<EventRequestData> {
    final CalendarFragment fragment;
    final boolean refresh;

    CalendarEventsCallback(CalendarFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(EventRequestData response) {
        TaskExecutor.executeTask(new CalendarEventsLoadTask(this, response));
    }

}
