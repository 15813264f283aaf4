/*
 * On a successful save, marks the article as saved, checks the collect box and stores the article
 * under its id in the activity's saved articles, so the next click sends a DELETE.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.Article;

class CollectResponseListener implements Listener<Article.ArticleRequestData> {
    final ArticleCollectClickListener parent;

    CollectResponseListener(ArticleCollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Article.ArticleRequestData articleRequestData) {
        this.parent.activity.article.saved = true;
        this.parent.activity.mCollectCheckBox.setChecked(true);
        this.parent.activity.savedArticles.put(this.parent.activity.article.id, this.parent.activity.article);
    }
}
