/*
 * Sends a tap on the event screen's back button to onBackPressed, matching the system back key.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class EventBackClickListener implements View.OnClickListener {

    final EventActivity activity;

    EventBackClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
