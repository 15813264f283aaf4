/*
 * Forwards a tap on the event screen's button to EventActivity.followEvent; this listener keeps no
 * state beyond the activity.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class EventButtonClickListener implements View.OnClickListener {

    final EventActivity activity;

    EventButtonClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.followEvent();
    }
}
