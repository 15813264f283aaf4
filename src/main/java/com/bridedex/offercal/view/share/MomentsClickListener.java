/*
 * Handles the WeChat Moments button by tagging the share URL with a moments source, then asking
 * the popup to share to WECHAT_MOMENTS.
 */
package com.bridedex.offercal.view.share;

import android.view.View;

class MomentsClickListener implements View.OnClickListener {


    final SharePopup sharePopup;
    final String shareUrl;

    MomentsClickListener(SharePopup sharePopup, String shareUrl) {
        this.sharePopup = sharePopup;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // Starts from the setup-time base URL each time, so the content URL holds exactly one
        // link_from tag after the click.
        sharePopup.content.setUrl(shareUrl + "?link_from=" + "moments");
        sharePopup.shareTo(ShareHelper.PlatformType.WECHAT_MOMENTS);
    }
}
