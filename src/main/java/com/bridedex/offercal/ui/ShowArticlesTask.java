/*
 * Runnable that clears the stored access token, sets the title of item 5 in menu 0 to a fixed
 * string and returns the main activity to the articles view. Tab, top bar and tab listeners are
 * all set to 1 before a fresh articles fragment becomes both the menu listener and the main
 * content.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.App;
import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.ArticlesFragment;

class ShowArticlesTask implements Runnable {
    final TabClickListener host;

    ShowArticlesTask(TabClickListener host) {
        this.host = host;
    }
    @Override
    public void run() {
        App.clearAccessToken();
        this.host.activity.mSlidingMenu.getMenuItems(0).get(5).setTitle("\u767b\u5f55");
        this.host.activity.setSelectedTab(1);
        this.host.activity.updateTopBar(1);
        this.host.activity.setupTabListeners(1);
        ArticlesFragment articlesFragment = ArticlesFragment.newInstance("article");
        this.host.activity.mSlidingMenu.setMenuListener(articlesFragment);
        this.host.activity.replaceFragment(R.id.main_content, articlesFragment);
    }
}
