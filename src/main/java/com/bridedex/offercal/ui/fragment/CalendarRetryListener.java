/*
 * Handles a retry click on the calendar list's error footer. It reloads the fragment and
 * reattaches it as the load-next listener that CalendarErrorCallback removed.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

class CalendarRetryListener implements android.view.View.OnClickListener {

    final CalendarErrorCallback parent;

    CalendarRetryListener(CalendarErrorCallback calendarErrorCallback) {
        parent = calendarErrorCallback;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.reload();
        parent.fragment.mListView.setLoadNextListener(parent.fragment);
    }
}
