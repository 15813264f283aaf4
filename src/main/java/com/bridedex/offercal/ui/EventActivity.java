/*
 * Shows one event on a swipe-back screen. onCreate inflates the layout, injects the views, decodes
 * the event from the "event_json" extra, chooses the follow listener by the "event_type" extra,
 * wires the three buttons, then fills the texts and loads the banner. followEvent and
 * showShareDialog are the entry points the click listeners call back into. The share callbacks
 * post toasts through runOnUiThread, so they show on the UI thread whichever thread reports the
 * result.
 */
package com.bridedex.offercal.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.net.ImageHelper;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.util.ImageUrlUtil;
import com.bridedex.offercal.view.share.ShareListener;
import com.bridedex.offercal.view.share.ShareContent;
import com.bridedex.offercal.view.share.SharePopup;
import com.bridedex.offercal.view.swipeback.SwipeBackActivity;

/**
 * Screen for one event, from the JSON passed in the intent. The follow button deletes the event
 * when it is one of my events ("my_event"), and otherwise adds it to my calendar.
 */
public class EventActivity extends SwipeBackActivity implements ShareListener {
    @InjectView(R.id.event_back)
    Button mBackButton;

    @InjectView(R.id.event_share_button)
    Button mShareButton;

    @InjectView(R.id.event_banner)
    ImageView mBannerView;

    @InjectView(R.id.event_title)
    TextView mTitleView;

    @InjectView(R.id.event_time)
    TextView mTimeView;

    @InjectView(R.id.event_place)
    TextView mPlaceView;

    @InjectView(R.id.event_description)
    TextView mDescriptionView;

    @InjectView(R.id.event_follow_button)
    Button mFollowButton;

    /**
     * Set once in onCreate; showShareDialog and the follow listeners read it afterwards.
     */
    Event event;

    ProgressDialog progressDialog;

    /**
     * Chosen in onCreate; followEvent relies on it being set, so it must not run before onCreate.
     */
    private View.OnClickListener followListener;

    /**
     * The follow button's own listener comes through here, so the add/delete choice made in
     * onCreate stays in one place.
     */
    final void followEvent() {
        followListener.onClick(mFollowButton);
    }

    /**
     * The share image is a 128x128 version of the vertical banner, as for articles.
     */
    final void showShareDialog() {
        String imageUrl = ImageUrlUtil.addSizeSuffix(event.bannerVertical, "iOSShare", 128, 128);
        // The shared link is built from the event id alone.
        ShareContent shareContent = new ShareContent(this, event.title,
                event.summary, "https://www.sample.example/events/" + event.id, imageUrl);
        SharePopup sharePopup = new SharePopup(this, shareContent, this);
        // The popup sits at the bottom centre of the window, with no offset.
        sharePopup.showAtLocation(mShareButton, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onShareStart(int platformType) {
    }

    @Override
    public void onShareSuccess(int platformType) {
        // ShowResultToastRunnable reads 5 as success and anything else as cancelled.
        runOnUiThread(new ShowResultToastRunnable(this, 5));
    }

    @Override
    public void onShareCancel(int platformType) {
        runOnUiThread(new ShowResultToastRunnable(this, 0));
    }

    @Override
    public void onShareError(int platformType, Throwable error) {
        runOnUiThread(new ShowErrorToastRunnable(this, error));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // Views are looked up in the layout just set, so this must follow setContentView.
        ButterKnife.inject(this);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Swiping back can start anywhere in the left half: on a 1080-pixel-wide screen the edge
        // zone is 540 pixels.
        getSwipeBackLayout().setEdgeSize(displayMetrics.widthPixels / 2);

        Intent intent = getIntent();
        String eventJson = intent.getStringExtra("event_json");
        event = new Event().fromJson(eventJson);
        if ("my_event".equals(intent.getStringExtra("event_type"))) {
            mFollowButton.setText("删除日程");
            followListener = new DeleteEventClickListener(this);
        } else {
            mFollowButton.setText("添加到我的日程");
            // The raw JSON is handed on as received, not re-serialised from the parsed event.
            followListener = new AddEventClickListener(this, eventJson);
        }

        mBackButton.setOnClickListener(new EventBackClickListener(this));
        mFollowButton.setOnClickListener(new EventButtonClickListener(this));
        mShareButton.setOnClickListener(new EventShareClickListener(this));

        mTitleView.setText(event.title);
        // The day is parsed from startTime only to get its weekday name; date and time are cut
        // from the same string.
        mTimeView.setText(DateUtil.datePart(event.startTime) + " 周" + DateUtil.weekdayName(DateUtil.parseDate(event.startTime))
                + " " + DateUtil.timePart(event.startTime));
        mPlaceView.setText(event.place);
        mDescriptionView.setText(event.description);
        // With no banner the image view keeps whatever the layout gives it.
        if (event.banner != null) {
            ColorDrawable placeholder = new ColorDrawable(getResources().getColor(R.color.default_background_image));
            // The same colour drawable goes in as both placeholder arguments, and the image is
            // loaded at most at screen size.
            ImageHelper.loadImage(event.banner, ImageHelper.createDisplayListener(mBannerView,
                    placeholder, placeholder), displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
    }

}
