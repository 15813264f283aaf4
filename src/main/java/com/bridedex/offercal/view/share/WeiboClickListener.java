package com.bridedex.offercal.view.share;

import android.view.View;

class WeiboClickListener implements View.OnClickListener {


    final SharePopup sharePopup;
    final String shareUrl;

    WeiboClickListener(SharePopup sharePopup, String shareUrl) {
        this.sharePopup = sharePopup;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // Only the share URL gets this tag. The Weibo text keeps the link built by the
        // ShareContent constructor.
        sharePopup.content.setUrl(shareUrl + "?link_from=" + "weibo");
        sharePopup.shareTo(ShareHelper.PlatformType.SINA_WEIBO);
    }
}
