/*
 * Lists event topics for the selected venue. onCreate sets up the layout, a half-width swipe-back
 * edge, and the back and venue click handlers. It then puts a TopicsFragment created with
 * "type_event_topics" into the topics_fragment container.
 */
package com.bridedex.offercal.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.TopicsFragment;
import com.bridedex.offercal.view.swipeback.SwipeBackActivity;

public class EventTopicsActivity extends SwipeBackActivity {
    @InjectView(R.id.back)
    ImageButton mBackButton;

    @InjectView(R.id.venue_view)
    TextView mVenueView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_topics);
        ButterKnife.inject(this);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        getSwipeBackLayout().setEdgeSize(displayMetrics.widthPixels / 2);
        mBackButton.setOnClickListener(new EventTopicsBackClickListener(this));
        // App.getSelectedVenue() has to return a venue here; reading name from null would throw.
        mVenueView.setText(App.getSelectedVenue().name);
        mVenueView.setOnClickListener(new OpenVenueClickListener(this));
        TopicsFragment topicsFragment = TopicsFragment.newInstance("type_event_topics");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.topics_fragment, topicsFragment)
                .commit();
    }

    /**
     * The venue name is read again on every resume, so a venue changed while this screen was
     * hidden shows when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVenueView.setText(App.getSelectedVenue().name);
    }
}
