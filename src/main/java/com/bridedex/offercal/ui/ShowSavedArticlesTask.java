/*
 * Runnable that shows saved articles in the main content. It sets top bar mode 3 and a fixed
 * title, then installs a new saved-articles fragment as both the sliding-menu listener and the
 * content.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.ui.fragment.SavedArticlesFragment;

class ShowSavedArticlesTask implements Runnable {
    final TabClickListener host;

    ShowSavedArticlesTask(TabClickListener host) {
        this.host = host;
    }
    @Override
    public void run() {
        host.activity.updateTopBar(0x00000003);
        host.activity.mTitleView.setText("\u6536\u85cf");
        SavedArticlesFragment savedArticlesFragment = new SavedArticlesFragment();
        host.activity.mSlidingMenu.setMenuListener(savedArticlesFragment);
        host.activity.replaceFragment(R.id.main_content, savedArticlesFragment);
    }
}
