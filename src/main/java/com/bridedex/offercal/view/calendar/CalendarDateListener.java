package com.bridedex.offercal.view.calendar;

import java.util.Date;

/**
 * Told about the calendar strip's days; each date is a day at midnight.
 */
public interface CalendarDateListener {

    /**
     * A day was tapped on the strip.
     */
    void onDateSelected(Date date);

    /**
     * The strip's current day was changed by selectDate.
     */
    void onDateChanged(Date date);
}
