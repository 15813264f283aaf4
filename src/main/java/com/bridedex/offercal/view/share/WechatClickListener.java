package com.bridedex.offercal.view.share;

import android.view.View;

class WechatClickListener implements View.OnClickListener {


    final SharePopup sharePopup;
    final String shareUrl;

    WechatClickListener(SharePopup sharePopup, String shareUrl) {
        this.sharePopup = sharePopup;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // Replaces the URL on every click: base u becomes u?link_from=wechat before ShareHelper
        // reads it.
        sharePopup.content.setUrl(shareUrl + "?link_from=" + "wechat");
        sharePopup.shareTo(ShareHelper.PlatformType.WECHAT_FRIENDS);
    }
}
