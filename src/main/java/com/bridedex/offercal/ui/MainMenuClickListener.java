/*
 * Opens the main activity's sliding menu at index 0 when the menu button is clicked.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class MainMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mSlidingMenu.openMenu(0);
    }
}
