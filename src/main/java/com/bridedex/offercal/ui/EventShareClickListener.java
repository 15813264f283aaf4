package com.bridedex.offercal.ui;

import android.view.View;

/**
 * Share button on the event screen; opens the share popup for the event.
 */
class EventShareClickListener implements View.OnClickListener {

    final EventActivity activity;

    EventShareClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // showShareDialog reads event, so it needs onCreate to have parsed it first.
        activity.showShareDialog();
    }
}
