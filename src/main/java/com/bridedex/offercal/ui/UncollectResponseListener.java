/*
 * On a successful unsave, clears the article's saved flag, unchecks the collect box and removes
 * the article from saved articles by id, so the next click sends a PUT.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.Article;

class UncollectResponseListener implements Listener<Article.ArticleRequestData> {
    final ArticleCollectClickListener parent;

    UncollectResponseListener(ArticleCollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Article.ArticleRequestData articleRequestData) {
        this.parent.activity.article.saved = false;
        this.parent.activity.mCollectCheckBox.setChecked(false);
        this.parent.activity.savedArticles.deleteById(this.parent.activity.article.id);
    }
}
