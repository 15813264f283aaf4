/*
 * Opens VenueActivity from the event topics screen on tap; no extras are passed, and the venue
 * screen loads its whole list itself.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

class OpenVenueClickListener implements View.OnClickListener {

    final EventTopicsActivity activity;

    OpenVenueClickListener(EventTopicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, VenueActivity.class);
        activity.startActivity(intent);
    }
}
