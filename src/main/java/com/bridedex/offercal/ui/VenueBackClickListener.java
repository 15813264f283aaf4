/*
 * Back button handler on the venue screen; it calls the activity's normal back handling.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class VenueBackClickListener implements View.OnClickListener {
    final VenueActivity activity;

    VenueBackClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
