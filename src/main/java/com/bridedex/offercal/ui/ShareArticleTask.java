/*
 * Runs after an article has been shared through a channel. It shows a toast chosen by the channel,
 * raises the share count locally and reports the share to the server. The count is displayed
 * before the server answers, and neither share listener changes it back.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Request;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.util.ToastUtil;
import com.bridedex.offercal.view.share.ShareHelper;

class ShareArticleTask implements Runnable {
    final ArticleActivity activity;
    final int shareChannel;

    ShareArticleTask(ArticleActivity activity, int shareChannel) {
        this.activity = activity;
        this.shareChannel = shareChannel;
    }
    @Override
    public void run() {
        // The copy-link channel gets its own success text; every other channel gets the generic
        // one.
        if (this.shareChannel == ShareHelper.PlatformType.COPY_LINK) {
            ToastUtil.showToastById(R.string.share_copyLink_success);
        } else {
            ToastUtil.showToastById(R.string.share_success);
        }
        // Local increment: a count of 4 becomes 5 and is displayed at once.
        this.activity.article.counts.shares++;
        this.activity.setShareCount(this.activity.article.counts.shares);
        String url = "https://api.service.example/core/v1/articles/" + this.activity.article.id + "?action=share";
        this.activity.addRequest(new GsonRequest(Request.Method.PUT, url, Article.ArticleRequestData.class, null, null, new ShareResponseListener(this), new ShareErrorListener(this)));
    }
}
