/*
 * Stores the loaded venue list on the venue screen and sets a new adapter over it on the list
 * view. The item click listener later reads venues through this adapter.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.Venue;
import com.bridedex.offercal.ui.adapter.VenueAdapter;

class VenueLoadResponseListener implements Listener<Venue.VenueRequestData> {
    final VenueActivity activity;

    VenueLoadResponseListener(VenueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Venue.VenueRequestData venueRequestData) {
        this.activity.venues = venueRequestData.data.venues;
        this.activity.venueAdapter = new VenueAdapter(this.activity, this.activity.venues);
        this.activity.mListView.setAdapter(this.activity.venueAdapter);
    }
}
