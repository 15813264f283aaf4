/*
 * Takes a successful saved-articles response and runs a SavedArticlesLoadTask with it through
 * TaskExecutor, passing clearExisting so the task knows whether to delete stored articles before
 * inserting the new page.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.util.TaskExecutor;

/**
 * 我的文章加载成功Listener
 */
class SavedArticlesLoadCallback implements com.android.volley.Response.Listener<Article.ArticleRequestData> {

    final boolean clearExisting;
    final SavedArticlesFragment fragment;

    SavedArticlesLoadCallback(SavedArticlesFragment fragment, boolean clearExisting) {
        this.fragment = fragment;
        this.clearExisting = clearExisting;
    }

    @Override
    public void onResponse(Article.ArticleRequestData response) {
        TaskExecutor.executeTask(new SavedArticlesLoadTask(this, response));
    }

}
