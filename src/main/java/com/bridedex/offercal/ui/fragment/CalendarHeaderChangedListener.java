package com.bridedex.offercal.ui.fragment;

import android.view.View;

import java.util.Date;

/**
 * When another date header reaches the top, that date is selected; the header id is its time in
 * milliseconds.
 */
class CalendarHeaderChangedListener implements se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderChangedListener {
    final CalendarFragment fragment;

    CalendarHeaderChangedListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStickyHeaderChanged(se.emilsjolander.stickylistheaders.StickyListHeadersListView parent, View view, int position, long id) {
        // The id comes from CalendarEventsAdapter.getHeaderId; this holds only while that id stays
        // a time in milliseconds.
        fragment.calendarView.selectDate(new Date(id));
    }
}
