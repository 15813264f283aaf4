/*
 * Handles the copy-link button by tagging the share URL with a copy source and passing the
 * COPY_LINK type to the popup.
 */
package com.bridedex.offercal.view.share;

import android.view.View;

class CopyClickListener implements View.OnClickListener {


    final SharePopup sharePopup;
    final String shareUrl;

    CopyClickListener(SharePopup sharePopup, String shareUrl) {
        this.sharePopup = sharePopup;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        // The URL is built from the base captured at setup rather than the current content URL, so
        // repeated clicks never stack tags.
        sharePopup.content.setUrl(shareUrl + "?link_from=" + "copy");
        sharePopup.shareTo(ShareHelper.PlatformType.COPY_LINK);
    }
}
