package com.bridedex.offercal.ui;

import android.view.View;

/**
 * Tab and bottom share buttons: open the share popup.
 */
class ShareClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    ShareClickListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both share buttons use this listener type; the work is done in showShareDialog.
        this.activity.showShareDialog();
    }
}
