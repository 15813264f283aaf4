/*
 * Success callback for the share report; it ignores the returned article data, since the count was
 * raised before the request.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.Article;

class ShareResponseListener implements Listener<Article.ArticleRequestData> {
    final ShareArticleTask parent;

    ShareResponseListener(ShareArticleTask parent) {
        this.parent = parent;
    }
    @Override
    public void onResponse(Article.ArticleRequestData articleRequestData) {
    }
}
