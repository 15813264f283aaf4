package com.bridedex.offercal.ui;

import com.a.a.x;
import com.bridedex.offercal.model.Article;

class ShareResponseListener implements x<Article.ArticleRequestData> {
    final ShareArticleTask parent;

    ShareResponseListener(ShareArticleTask parent) {
        this.parent = parent;
    }
    @Override
    public void a(Article.ArticleRequestData articleRequestData) {
    }
}
