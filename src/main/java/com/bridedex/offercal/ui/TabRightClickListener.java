/*
 * Handles the right tab of the main activity by tab index. Index 1 shows subscribed articles. Any
 * other index shows suggested events, makes the right button visible and wires it to open event
 * topics. The right tab button is checked in both branches, and the left tab listener's calendar
 * branch hides that button again.
 */
package com.bridedex.offercal.ui;

import android.view.View;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;
import com.bridedex.offercal.ui.fragment.EventsFragment;

class TabRightClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int tabIndex;

    TabRightClickListener(MainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }
    @Override
    public void onClick(View view) {
        if (this.tabIndex == 1) {
            ArticlesFragment articlesFragment = ArticlesFragment.newInstance("subscribed_articles");
            this.activity.replaceFragment(R.id.main_content, articlesFragment);
            this.activity.mTabRightButton.setChecked(true);
        } else {
            EventsFragment eventsFragment = EventsFragment.newInstance("suggested_events");
            this.activity.replaceFragment(R.id.main_content, eventsFragment);
            this.activity.mTabRightButton.setChecked(true);
            this.activity.mRightButton.setVisibility(View.VISIBLE);
            this.activity.mRightButton.setOnClickListener(new OpenEventTopicsListener(this));
        }
    }
}
