/*
 * Handles taps on the sliding menu's entries for MainActivity, using each view's Integer tag as
 * the entry index. Tapping the current entry only toggles the menu. Otherwise the menu is toggled,
 * the selection usually updated, and the screen change is posted 250 ms later on the menu view as
 * a task that holds this listener to reach the activity; tags 3 and 5 first check App.isLoggedIn.
 */
package com.bridedex.offercal.ui;

import android.view.View;

import com.bridedex.offercal.App;
import com.bridedex.offercal.util.ToastUtil;

class TabClickListener implements View.OnClickListener {

    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Re-tapping the current entry just opens or closes the menu; no fragment is rebuilt.
        if ((Integer) v.getTag() == activity.mCurrentTab) {
            activity.mSlidingMenu.toggle();
        } else {
            switch ((Integer) v.getTag()) {
                case 0:
                    activity.mSlidingMenu.toggle();
                    activity.setSelectedTab((Integer) v.getTag());
                    // Example: with tab 1 current, tapping tag 0 toggles the menu, selects 0 at
                    // once, and 250 ms later TopicsTabRunnable swaps in the topics fragment.
                    activity.mSlidingMenu.postDelayed(new TopicsTabRunnable(this), 250);
                    break;
                case 1:
                    activity.mSlidingMenu.toggle();
                    activity.setSelectedTab((Integer) v.getTag());
                    activity.mSlidingMenu.postDelayed(new ArticlesTabRunnable(this), 250);
                    break;
                case 2:
                    activity.mSlidingMenu.toggle();
                    activity.setSelectedTab((Integer) v.getTag());
                    activity.mSlidingMenu.postDelayed(new CalendarTabRunnable(this), 250);
                    break;
                case 3:
                    if (App.isLoggedIn()) {
                        activity.mSlidingMenu.toggle();
                        activity.setSelectedTab((Integer) v.getTag());
                        // Saved articles need a login, so the tab is selected only in this branch.
                        activity.mSlidingMenu.postDelayed(new ShowSavedArticlesTask(this), 250);
                    } else {
                        // Login case does not call setSelectedTab, so the selected tab stays
                        // unchanged.
                        activity.mSlidingMenu.toggle();
                        ToastUtil.showToast("请先登录");
                        activity.mSlidingMenu.postDelayed(new OpenLoginTask(this), 250);
                    }
                    break;
                case 4:
                    activity.mSlidingMenu.toggle();
                    activity.setSelectedTab((Integer) v.getTag());
                    activity.mSlidingMenu.postDelayed(new ShowSettingTask(this), 250);
                    break;
                case 5:
                    // Neither branch of tag 5 calls setSelectedTab. When logged in, a logged-out
                    // toast shows and ShowArticlesTask is posted; otherwise OpenLoginFromMenuTask
                    // is posted.
                    if (App.isLoggedIn()) {
                        activity.mSlidingMenu.toggle();
                        ToastUtil.showToast("已登出");
                        activity.mSlidingMenu.postDelayed(new ShowArticlesTask(this), 250);
                    } else {
                        activity.mSlidingMenu.toggle();
                        activity.mSlidingMenu.postDelayed(new OpenLoginFromMenuTask(this), 250);
                    }
                    break;

                // Any other tag only shows a toast with the literal text default and leaves the
                // selection untouched.
                default:
                    ToastUtil.showToast("default");
                    break;
            }
        }
    }
}
