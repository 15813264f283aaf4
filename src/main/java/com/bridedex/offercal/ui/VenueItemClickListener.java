/*
 * Makes the tapped venue the app-wide selected venue and redraws the list, but only when it
 * differs from the current selection.
 */
package com.bridedex.offercal.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Venue;

class VenueItemClickListener implements AdapterView.OnItemClickListener {
    final VenueActivity activity;

    VenueItemClickListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted: with one header,
        // tapping position 3 reads adapter item 2.
        Venue venue = this.activity.venueAdapter.getItem(position - this.activity.mListView.getHeaderViewsCount());
        if (!venue.equals(App.getSelectedVenue())) {
            App.setSelectedVenue(venue);
            this.activity.venueAdapter.notifyDataSetChanged();
        }
    }
}
