/*
 * Stores a page of subscribed articles through the fragment's DAO in the background, then sets the
 * spinner and footer state on the main thread. Unlike the article and topic tasks, it inserts
 * every received article without checking for stored copies. offset and endReached are fragment
 * fields carried from page to page.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Article.ArticleRequestData;
import com.bridedex.offercal.view.LoadState;

class SubscribedArticlesLoadTask extends AsyncTask<Object, Object, Object> {

    final ArticleRequestData request;
    final SubscribedArticlesCallback callback;

    SubscribedArticlesLoadTask(SubscribedArticlesCallback callback, ArticleRequestData request) {
        super();
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object... args) {

        // Refresh
        if (callback.refresh) {
            callback.fragment.dao.deleteCategory();
        }

        int size = request.data.articles.size();
        // offset grows by the page size, by nothing for an empty page, so the next request starts
        // after every item received so far. For example, offset 0 plus a 10-item page gives 10.
        callback.fragment.offset = callback.fragment.offset + size;
        if (size > 0) {
            // Here "endReached" means no more pages: false while items keep coming, true after an
            // empty page.
            callback.fragment.endReached = false;
            // New articles on server, insert articles
            callback.fragment.dao.insertAll(request.data.articles);
        } else {
            callback.fragment.endReached = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);
        callback.fragment.setRefreshing(false);
        if (callback.fragment.endReached) {
            callback.fragment.mListView.setState(LoadState.TheEnd);
        } else {
            callback.fragment.mListView.setState(LoadState.Idle);
        }
    }
}
