/*
 * Handles the QQ button by tagging the share URL with a qq source, then asking the popup to share
 * to QQ_FRIENDS.
 */
package com.bridedex.offercal.view.share;

import android.view.View;

class QqClickListener implements View.OnClickListener {


    final SharePopup sharePopup;
    final String shareUrl;

    QqClickListener(SharePopup sharePopup, String shareUrl) {
        this.sharePopup = sharePopup;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // ShareHelper later uses this tagged URL as the link, the title URL and the site URL for
        // QQ.
        sharePopup.content.setUrl(shareUrl + "?link_from=" + "qq");
        sharePopup.shareTo(ShareHelper.PlatformType.QQ_FRIENDS);
    }
}
