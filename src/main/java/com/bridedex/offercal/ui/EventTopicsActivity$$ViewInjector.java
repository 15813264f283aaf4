/*
 * Binds EventTopicsActivity's back button and venue label by id through ButterKnife's Finder,
 * failing if either id is missing. reset sets both fields back to null.
 */
package com.bridedex.offercal.ui;

import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

public class EventTopicsActivity$$ViewInjector {
  public static void inject(Finder finder, final com.bridedex.offercal.ui.EventTopicsActivity target, Object source) {
    target.mBackButton = (ImageButton) finder.findRequiredView(source, R.id.back, "field 'mBackButton'");
    target.mVenueView = (TextView) finder.findRequiredView(source, R.id.venue_view, "field 'mVenueView'");
  }

  public static void reset(com.bridedex.offercal.ui.EventTopicsActivity target) {
    target.mBackButton = null;
    target.mVenueView = null;
  }
}
