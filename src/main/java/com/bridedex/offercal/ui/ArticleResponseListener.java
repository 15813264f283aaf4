package com.bridedex.offercal.ui;

import com.android.volley.Response;
import com.bridedex.offercal.model.Article;

/**
 * The refreshed article is the first of data.articles; bindArticle rebinds what changed.
 */
class ArticleResponseListener implements Response.Listener<Article.ArticleRequestData> {
    final ArticleActivity activity;

    ArticleResponseListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Article.ArticleRequestData articleRequestData) {
        // Assumes the list is non-empty; an empty articles list throws IndexOutOfBoundsException
        // here.
        this.activity.bindArticle(articleRequestData.data.articles.get(0));
    }
}
