/*
 * Lists venues in a plain adapter over the given list, with one text row per venue. Each row
 * checks the app's currently selected venue, so the mark and the highlight follow whatever the app
 * holds as selected when the row is drawn.
 */
package com.bridedex.offercal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Venue;

import java.util.ArrayList;

/**
 * The venue names; the selected venue (matched by id) is marked.
 */
public class VenueAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Venue> venues;

    public VenueAdapter(Context context, ArrayList<Venue> venues) {
        this.context = context;
        // The list is held, not copied, so later changes to it show after notifyDataSetChanged.
        this.venues = venues;
    }

    @Override
    public int getCount() {
        return venues.size();
    }

    @Override
    public Venue getItem(int position) {
        return venues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list reorders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_venue, parent, false);
        }
        Venue venue = getItem(position);
        // Matching is by id, so a different Venue object with the same id is still marked; both
        // ids must be non-null.
        boolean selected = venue.id.equals(App.getSelectedVenue().id);
        TextView name = (TextView) convertView;
        // The selected venue gets a check mark before its name and the first background colour;
        // others get white.
        name.setText(selected ? "✓ " + venue.name : venue.name);
        name.setBackgroundColor(selected ? 0xFFD6EAF8 : 0xFFFFFFFF);
        return convertView;
    }
}
