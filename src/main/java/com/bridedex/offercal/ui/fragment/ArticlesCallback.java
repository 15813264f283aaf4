/*
 * Hands each successful article page from Volley to an ArticlesLoadTask through TaskExecutor, so
 * the storage work runs in the background. The refresh flag tells that task whether to replace
 * stored items.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.model.Article.ArticleRequestData;
import com.bridedex.offercal.util.TaskExecutor;

class ArticlesCallback implements com.android.volley.Response.Listener<ArticleRequestData> {

    final ArticlesFragment fragment;
    final boolean refresh;

    ArticlesCallback(ArticlesFragment articlesFragment, boolean refresh) {
        this.fragment = articlesFragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(ArticleRequestData response) {
        TaskExecutor.executeTask(new ArticlesLoadTask(this, response));
    }
}
