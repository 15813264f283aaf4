package com.bridedex.offercal.ui.fragment;

import android.view.View;

import java.util.Date;

/**
 * Tapping a date header selects that date; the header id is used as a time in milliseconds.
 */
class CalendarHeaderClickListener implements se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnStickyHeaderChangedListener {
    final CalendarFragment fragment;

    CalendarHeaderClickListener(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public void onStickyHeaderChanged(se.emilsjolander.stickylistheaders.StickyListHeadersListView parent, View view, int position, long id) {
        fragment.calendarView.selectDate(new Date(id));
    }
}
