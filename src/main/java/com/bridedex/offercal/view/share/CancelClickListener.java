/*
 * Closes the share popup when its cancel view is clicked, without starting a share or changing the
 * share content.
 */
package com.bridedex.offercal.view.share;

import android.view.View;

class CancelClickListener implements View.OnClickListener {


    final SharePopup sharePopup;

    CancelClickListener(SharePopup sharePopup) {
        this.sharePopup = sharePopup;
    }

    @Override
    public void onClick(View v) {
        sharePopup.dismiss();
    }
}
