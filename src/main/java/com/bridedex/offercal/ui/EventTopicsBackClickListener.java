/*
 * Sends a tap on the event topics screen's back button to onBackPressed, matching the system back
 * key.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class EventTopicsBackClickListener implements View.OnClickListener {

    final EventTopicsActivity activity;

    EventTopicsBackClickListener(EventTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
