/*
 * Handles the Qzone button by tagging the share URL with a qzone source, then asking the popup to
 * share to QZONE.
 */
package com.bridedex.offercal.view.share;

import android.view.View;

class QzoneClickListener implements View.OnClickListener {


    final SharePopup sharePopup;
    final String shareUrl;

    QzoneClickListener(SharePopup sharePopup, String shareUrl) {
        this.sharePopup = sharePopup;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // Rebuilt from the captured base URL, so a second click still yields "...?link_from=qzone"
        // and not a doubled query.
        sharePopup.content.setUrl(shareUrl + "?link_from=" + "qzone");
        sharePopup.shareTo(ShareHelper.PlatformType.QZONE);
    }
}
