package com.bridedex.offercal.view.calendar;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import org.lucasr.twowayview.TwoWayView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A horizontal strip of days, from 30 days back to 90 days ahead (the range of the calendar's
 * events), on a TwoWayView.
 */
public class CalendarView implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final TwoWayView twoWayView;
    private final CalendarDateListener listener;
    /**
     * One entry per day, in order; a day's position here is its position in the strip and the
     * adapter.
     */
    private final List<Date> days = new ArrayList<Date>();
    private CalendarAdapter calendarAdapter;

    public CalendarView(Activity activity, TwoWayView twoWayView, CalendarDateListener listener) {
        this.activity = activity;
        this.twoWayView = twoWayView;
        this.listener = listener;
    }

    /**
     * The day of the given time, at midnight, as DateUtil.parseDate gives it.
     */
    private static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public void init() {
        Calendar day = dayOf(new Date());
        day.add(Calendar.DAY_OF_MONTH, -30);
        // Makes 121 days with today at index 30; adding a calendar day rather than 24 hours keeps
        // each entry at local midnight.
        for (int i = 0; i <= 120; i++) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendarAdapter = new CalendarAdapter(activity, days);
        twoWayView.setAdapter(calendarAdapter);
        twoWayView.setOnItemClickListener(this);
    }

    public CalendarAdapter getCalendarAdapter() {
        return calendarAdapter;
    }

    /**
     * Marks the day of the given time and scrolls the strip to it; days outside the strip are
     * only passed on to the listener.
     */
    public void selectDate(Date date) {
        Date day = dayOf(date).getTime();
        // Dates compare equal only to the millisecond, so only a time already cut to midnight can
        // be found.
        int position = days.indexOf(day);
        if (position != -1) {
            calendarAdapter.setSelectedPosition(position);
            twoWayView.setSelection(position);
        }
        listener.onDateChanged(day);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        calendarAdapter.setSelectedPosition(position);
        // The adapter was built on this same list, so the clicked position indexes it directly.
        listener.onDateSelected(days.get(position));
    }
}
