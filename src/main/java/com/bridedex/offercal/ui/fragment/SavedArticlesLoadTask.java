/*
 * Applies one page of saved articles: doInBackground may delete the stored articles, adds the page
 * size to the fragment's offset and inserts the page, and onPostExecute stops the refresh
 * indicator and sets the footer to TheEnd or Idle from endReached. No loader is restarted here.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.view.LoadState;

/**
 * 我的文章加载完成响应的的异步任务
 */
class SavedArticlesLoadTask extends AsyncTask<Object, Object, Object> {

    final SavedArticlesLoadCallback callback;
    final Article.ArticleRequestData requestData;

    SavedArticlesLoadTask(SavedArticlesLoadCallback callback, Article.ArticleRequestData requestData) {
        this.callback = callback;
        this.requestData = requestData;
    }

    @Override
    protected Object doInBackground(Object args[]) {
        if (callback.clearExisting) {
            callback.fragment.dao.deleteCategory();
        }
        int size = requestData.data.articles.size();
        // The offset grows by each page's size, so 20 stored plus a page of 10 gives 30, while an
        // empty page leaves it unchanged.
        callback.fragment.offset += size;
        // endReached true means an empty page arrived, so no more articles are expected.
        if (size > 0) {
            callback.fragment.endReached = false;
            callback.fragment.dao.insertAll(requestData.data.articles);
        } else {
            callback.fragment.endReached = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        callback.fragment.setRefreshing(false);
        if (callback.fragment.endReached) {
            callback.fragment.mListView.setState(LoadState.TheEnd);
            return;
        } else {
            callback.fragment.mListView.setState(LoadState.Idle);
            return;
        }
    }
}
