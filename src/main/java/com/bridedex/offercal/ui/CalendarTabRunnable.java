/*
 * Switches the main screen to the calendar: updates top bar and tab listeners for index 2, sets
 * the activity as the new CalendarFragment's listener, and swaps it in.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.CalendarFragment;

class CalendarTabRunnable implements Runnable {

    final TabClickListener owner;

    CalendarTabRunnable(TabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.updateTopBar(2);
        owner.activity.setupTabListeners(2);
        CalendarFragment calendarFragment = new CalendarFragment();
        calendarFragment.setCalendarListener(owner.activity);
        owner.activity.replaceFragment(R.id.main_content, calendarFragment);
    }
}
