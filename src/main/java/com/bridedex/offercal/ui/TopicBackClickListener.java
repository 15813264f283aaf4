/*
 * Back button handler on the topic detail screen; it calls the activity's normal back handling.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class TopicBackClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicBackClickListener(TopicDetailActivity activity) {
            this.activity = activity;
        }
    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
