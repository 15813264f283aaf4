/*
 * Opens the article detail screen for a tapped row of the subscribed articles list, subtracting
 * the header rows from the position to find the adapter item. Only the article JSON is passed;
 * unlike the main article list, no default background color is sent.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.ui.ArticleActivity;

class SubscribedArticleClickListener implements AdapterView.OnItemClickListener {

    final SubscribedArticlesFragment fragment;

    SubscribedArticleClickListener(SubscribedArticlesFragment articlesFragment) {
        fragment = articlesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article article = fragment.adapter
                .getModel(position - fragment.mListView.getHeaderViewsCount());
        Intent intent = new Intent(fragment.getActivity(), ArticleActivity.class);
        intent.putExtra("article_json", article.toJson());
        fragment.startActivity(intent);
    }
}
