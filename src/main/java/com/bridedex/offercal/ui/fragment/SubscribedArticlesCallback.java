/*
 * Hands each successful subscribed-articles page from Volley to a SubscribedArticlesLoadTask
 * through TaskExecutor, so storage runs in the background. The refresh flag tells the task to
 * clear the stored category first.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.model.Article.ArticleRequestData;
import com.bridedex.offercal.util.TaskExecutor;

class SubscribedArticlesCallback implements com.android.volley.Response.Listener<ArticleRequestData> {

    final SubscribedArticlesFragment fragment;
    final boolean refresh;

    SubscribedArticlesCallback(SubscribedArticlesFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(ArticleRequestData response) {
        TaskExecutor.executeTask(new SubscribedArticlesLoadTask(this, response));
    }
}
