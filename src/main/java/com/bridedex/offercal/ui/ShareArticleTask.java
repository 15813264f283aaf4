package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.util.ToastUtil;

class ShareArticleTask implements Runnable {
    final ArticleActivity activity;
    final int shareChannel;

    ShareArticleTask(ArticleActivity activity, int shareChannel) {
        this.activity = activity;
        this.shareChannel = shareChannel;
    }
    @Override
    public void run() {
        // Channel 5 gets the copy-link message; every other channel gets the generic success
        // message.
        if (this.shareChannel == 5) {
            ToastUtil.showToastById(R.string.share_copyLink_success);
        } else {
            ToastUtil.showToastById(R.string.share_success);
        }
        // The count is raised locally before the server request, and it is not rolled back if the
        // request fails.
        this.activity.article.counts.shares++;
        this.activity.setShareCount(this.activity.article.counts.shares);
        String string = "https://api.service.example/core/v1/articles/" + this.activity.article.id + "?action=share";
        // Method 2 with no body records the share on the server.
        this.activity.addRequest(new GsonRequest(2, string, Article.ArticleRequestData.class, null, null, new ShareResponseListener(this), new ShareErrorListener(this)));
    }
}
