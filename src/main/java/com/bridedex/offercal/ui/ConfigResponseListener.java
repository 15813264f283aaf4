/*
 * Handles the fetched remote config on the splash screen. It may first adopt the config's default
 * venue. It then opens the main screen with the latest and local versions as JSON extras, or the
 * guide screen when no guide topics are stored, and finishes the splash activity.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Venue;
import com.bridedex.offercal.model.Version;

class ConfigResponseListener implements Listener<Version> {
    final LoadConfigTask parent;

    ConfigResponseListener(LoadConfigTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Version version) {
        // The default venue is applied only when its id and name are both non-empty and the
        // selected venue id equals "0"; any other selected venue is kept.
        if (!(version.defaultVenueId.isEmpty() || version.defaultVenueName.isEmpty() || !App.getSelectedVenue().id.equals("0"))) {
            Venue venue = new Venue();
            venue.id = version.defaultVenueId;
            venue.name = version.defaultVenueName;
            App.setSelectedVenue(venue);
        }
        Intent intent = new Intent(this.parent.activity, MainActivity.class);
        intent.putExtra("latest_version", version.toJson());
        intent.putExtra("local_version", this.parent.version.toJson());
        if (App.getGuideTopics() == null) {
            intent = new Intent(this.parent.activity, GuideActivity.class);
        }
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
