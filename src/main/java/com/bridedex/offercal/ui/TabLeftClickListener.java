/*
 * Handles the left tab of the main activity; its content depends on the tab index it was built
 * with. Index 1 shows the general articles list. Any other index hides the right button and shows
 * a calendar that reports to the main activity. In both cases the left tab button is then checked.
 */
package com.bridedex.offercal.ui;

import android.view.View;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;
import com.bridedex.offercal.ui.fragment.CalendarFragment;

class TabLeftClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int tabIndex;

    TabLeftClickListener(MainActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }
    @Override
    public void onClick(View view) {
        if (this.tabIndex == 1) {
            ArticlesFragment articlesFragment = ArticlesFragment.newInstance("article");
            this.activity.replaceFragment(R.id.main_content, articlesFragment);
        } else {
            this.activity.mRightButton.setVisibility(View.GONE);
            CalendarFragment calendarFragment = new CalendarFragment();
            calendarFragment.setCalendarListener(this.activity);
            this.activity.replaceFragment(R.id.main_content, calendarFragment);
        }
        this.activity.mTabLeftButton.setChecked(true);
    }
}
