/*
 * Fills EventActivity's view fields from its inflated layout and clears them again. Each lookup
 * casts the found view to the field's type, so a view whose class differs from the field fails
 * with a cast error. The string passed with each id names the field in the error when the id is
 * absent.
 */
package com.bridedex.offercal.ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

/**
 * Binds every annotated view of EventActivity by id; a missing id fails at inject time.
 */
public class EventActivity$$ViewInjector {
  /**
   * Runs from ButterKnife.inject(this) in EventActivity.onCreate, with the activity itself as
   * source, so it must come after setContentView.
   */
  public static void inject(Finder finder, final com.bridedex.offercal.ui.EventActivity target, Object source) {
    target.mBackButton = (Button) finder.findRequiredView(source, R.id.event_back, "field 'mBackButton'");
    target.mShareButton = (Button) finder.findRequiredView(source, R.id.event_share_button, "field 'mShareButton'");
    target.mBannerView = (ImageView) finder.findRequiredView(source, R.id.event_banner, "field 'mBannerView'");
    target.mTitleView = (TextView) finder.findRequiredView(source, R.id.event_title, "field 'mTitleView'");
    target.mTimeView = (TextView) finder.findRequiredView(source, R.id.event_time, "field 'mTimeView'");
    target.mPlaceView = (TextView) finder.findRequiredView(source, R.id.event_place, "field 'mPlaceView'");
    target.mDescriptionView = (TextView) finder.findRequiredView(source, R.id.event_description, "field 'mDescriptionView'");
    target.mFollowButton = (Button) finder.findRequiredView(source, R.id.event_follow_button, "field 'mFollowButton'");
  }

  /**
   * Clears every bound view.
   */
  public static void reset(com.bridedex.offercal.ui.EventActivity target) {
    // Clearing the fields lets the activity stop holding its views; any use of them after reset
    // throws NullPointerException.
    target.mBackButton = null;
    target.mShareButton = null;
    target.mBannerView = null;
    target.mTitleView = null;
    target.mTimeView = null;
    target.mPlaceView = null;
    target.mDescriptionView = null;
    target.mFollowButton = null;
  }
}
