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

    SavedArticlesLoadTask(SavedArticlesLoadCallback articlesloadcallback, Article.ArticleRequestData articlerequestdata) {
        outer = articlesloadcallback;
        requestData = articlerequestdata;
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        // Clearing must come first, so a reload from the start replaces the list instead of
        // appending to it.
        if (outer.clearExisting) {
            outer.fragment.dao.deleteCategory();
        }
        int i = requestData.data.articles.size();
        SavedArticlesFragment savedarticlesfragment = outer.fragment;
        // offset grows by the page size. After pages of 10 and 10 it is 20, and an empty page
        // leaves it unchanged.
        savedarticlesfragment.offset = i + savedarticlesfragment.offset;
        // Here initialized true means an empty page arrived, so no more articles are expected.
        if (i > 0) {
            outer.fragment.initialized = false;
            outer.fragment.dao.insertAll(requestData.data.articles);
        } else {
            outer.fragment.initialized = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        outer.fragment.setRefreshing(false);
        // TheEnd stops scroll-triggered loads, and Idle lets the next scroll to the bottom load
        // again.
        if (outer.fragment.initialized) {
            outer.fragment.mListView.setState(LoadState.TheEnd);
            return;
        } else {
            outer.fragment.mListView.setState(LoadState.Idle);
            return;
        }
    }
}
