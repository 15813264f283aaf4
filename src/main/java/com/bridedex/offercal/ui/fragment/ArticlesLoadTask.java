/*
 * Stores one page of fetched articles in the fragment's article store in the background, then sets
 * the spinner and footer state on the main thread. The background step advances the fragment's
 * offset and writes endReached and hasMore. It also updates articles already stored and inserts
 * the rest. onPostExecute reads endReached, so that field must be set before it runs.
 */
package com.bridedex.offercal.ui.fragment;

import android.os.AsyncTask;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.model.Article.ArticleRequestData;
import com.bridedex.offercal.view.LoadState;

import java.util.ArrayList;
import java.util.List;

class ArticlesLoadTask extends AsyncTask<Object, Object, Object> {

    final ArticleRequestData request;
    final ArticlesCallback callback;

    ArticlesLoadTask(ArticlesCallback callback, ArticleRequestData request) {
        super();
        this.callback = callback;
        this.request = request;
    }

    @Override
    protected Object doInBackground(Object... args) {
        // Refresh
        if (callback.refresh) {
            // For the subscribed_articles category, a refresh clears the stored category before
            // anything else.
            if (callback.fragment.category.equals("subscribed_articles")) {
                callback.fragment.articleStore.deleteCategory();
            }
        }

        // Only this copy is filtered below, so request.data.articles stays whole for the refresh
        // insert.
        List<Article> newUpdateArticles = new ArrayList<Article>(request.data.articles);

        int size = request.data.articles.size();
        callback.fragment.offset += size;
        if (size > 0) {
            callback.fragment.endReached = false;
            callback.fragment.hasMore = false;
            // index walks the copy. It advances past new articles and stays put when a stored one
            // is removed, so after the loop it counts the new articles. For example, [new A,
            // stored B, new C] ends with index 2 and the copy [A, C].
            int index = 0;
            Article storedArticle = null;
            for (int i = 0; i < size; i++) {
                // check if we already have existing article
                storedArticle = callback.fragment.articleStore.findById(newUpdateArticles
                        .get(index).id, new Article());
                if (storedArticle == null) {
                    index++;
                } else {
                    // Article already exists, update the article
                    callback.fragment.articleStore.updateById(storedArticle.id, newUpdateArticles.get(index));
                    newUpdateArticles.remove(index);
                }
            }
            // Runs only if at least one article was new, so hasMore ends true only in that case.
            // On refresh, the category is replaced by the full page, stored articles included;
            // otherwise only the new ones are appended.
            if (index != 0) {
                callback.fragment.hasMore = true;
                if (callback.refresh) {
                    callback.fragment.articleStore.deleteCategory();
                    callback.fragment.articleStore.insertAll(request.data.articles);
                } else {
                    callback.fragment.articleStore.insertAll(newUpdateArticles);
                }
            }
        } else {
            // An empty page marks the end of the list.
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
