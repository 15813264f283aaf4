/*
 * Posted by TabClickListener after the menu toggle to show topics: it sets the top bar for index 0
 * and the title text, makes a TopicsFragment the menu's listener, and swaps it in.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.TopicsFragment;

class TopicsTabRunnable implements Runnable {

    final TabClickListener owner;

    TopicsTabRunnable(TabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.updateTopBar(0);
        owner.activity.mTitleView.setText("话题");
        TopicsFragment topicsFragment = TopicsFragment.newInstance("type_article_topics");
        owner.activity.mSlidingMenu.setMenuListener(topicsFragment);
        owner.activity.replaceFragment(R.id.main_content, topicsFragment);
    }
}
