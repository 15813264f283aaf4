package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.view.LoadState;

/**
 * 我的文章加载完成响应的的异步任务
 */
class SavedArticlesLoadTask extends AsyncTask<Object, Object, Object> {

    final SavedArticlesLoadCallback outer;
    final Article.ArticleRequestData requestData;

    SavedArticlesLoadTask(SavedArticlesLoadCallback callback, Article.ArticleRequestData requestData) {
        outer = callback;
        this.requestData = requestData;
    }

    @Override
    protected Object doInBackground(Object args[]) {
        // Clearing must come first, so a reload from the start replaces the list instead of
        // appending to it.
        if (outer.clearExisting) {
            outer.fragment.dao.deleteCategory();
        }
        int size = requestData.data.articles.size();
        SavedArticlesFragment fragment = outer.fragment;
        // offset grows by the page size. After pages of 10 and 10 it is 20, and an empty page
        // leaves it unchanged.
        fragment.offset = size + fragment.offset;
        // endReached true means an empty page arrived, so no more articles are expected.
        if (size > 0) {
            outer.fragment.endReached = false;
            outer.fragment.dao.insertAll(requestData.data.articles);
        } else {
            outer.fragment.endReached = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        outer.fragment.setRefreshing(false);
        // TheEnd stops scroll-triggered loads, and Idle lets the next scroll to the bottom load
        // again.
        if (outer.fragment.endReached) {
            outer.fragment.mListView.setState(LoadState.TheEnd);
            return;
        } else {
            outer.fragment.mListView.setState(LoadState.Idle);
            return;
        }
    }
}
