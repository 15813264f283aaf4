/*
 * Sends a tap on the article screen's back button to onBackPressed, the same path as the system
 * back key.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class ArticleBackClickListener implements View.OnClickListener {

    final ArticleActivity activity;

    ArticleBackClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
