/*
 * Binds three of VenueActivity's view fields and clears them: inject finds the back button, list
 * view and empty view by id through ButterKnife's Finder, and reset sets those fields to null.
 */
package com.bridedex.offercal.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.bridedex.offercal.R;

public class VenueActivity$$ViewInjector {
  public static void inject(Finder finder, final com.bridedex.offercal.ui.VenueActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the string names the field
    // for that error.
    view = finder.findRequiredView(source, R.id.back_button, "field 'mBackButton'");
    target.mBackButton = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (TextView) view;
  }

  /**
   * Nulls each bound field so the views can be released after the activity no longer needs them.
   */
  public static void reset(com.bridedex.offercal.ui.VenueActivity target) {
    target.mBackButton = null;
    target.mListView = null;
    target.mEmptyView = null;
  }
}
