/*
 * Shows the list of venues. After inflating the layout and binding views it widens the swipe-back
 * edge, wires the back button, starts a venues request whose listeners handle the result, and sets
 * the empty view and item taps on the list.
 */
package com.bridedex.offercal.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Venue;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.ui.adapter.VenueAdapter;
import com.bridedex.offercal.view.swipeback.SwipeBackActivity;

import java.util.ArrayList;

public class VenueActivity extends SwipeBackActivity {

    @InjectView(R.id.back_button)
    ImageButton mBackButton;

    @InjectView(R.id.list_view)
    ListView mListView;

    @InjectView(R.id.empty_view)
    TextView mEmptyView;

    ArrayList<Venue> venues;

    VenueAdapter venueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        // Views must be bound after setContentView and before any of the view fields are used
        // below.
        ButterKnife.inject(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Example: on a 1080-pixel-wide screen the swipe-back edge becomes 540 pixels, half the
        // screen width.
        getSwipeBackLayout().setEdgeSize(dm.widthPixels / 2);

        mBackButton.setOnClickListener(new VenueBackClickListener(this));

        // The response listener receives the parsed VenueRequestData and the error listener any
        // failure; both hold this activity.
        addRequest(new GsonRequest<Venue.VenueRequestData>("https://api.service.example/core/v1/venues"
                , Venue.VenueRequestData.class
                , new VenueLoadResponseListener(this)
                , new VenueLoadErrorListener(this)));

        // The empty view is shown whenever the list's adapter is missing or has no items.
        mListView.setEmptyView(mEmptyView);

        mListView.setOnItemClickListener(new VenueItemClickListener(this));

    }

}
