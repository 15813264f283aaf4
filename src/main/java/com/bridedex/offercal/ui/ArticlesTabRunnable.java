package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;

/**
 * Switches the main screen to articles and sets up the tab listeners for mode 1.
 */
class ArticlesTabRunnable implements Runnable {

    final TabClickListener owner;

    ArticlesTabRunnable(TabClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.updateTopBar(1);
        owner.activity.setupTabListeners(1);
        ArticlesFragment articlesFragment = ArticlesFragment.newInstance("article");
        owner.activity.mSlidingMenu.setMenuListener(articlesFragment);
        owner.activity.replaceFragment(R.id.main_content, articlesFragment);
    }
}
