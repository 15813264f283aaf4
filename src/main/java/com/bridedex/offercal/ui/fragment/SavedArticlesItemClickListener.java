/*
 * Opens ArticleActivity for a tapped saved article, passing the article serialized by toJson under
 * the "article_json" extra.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.ui.ArticleActivity;

/**
 * 我的文章列表ItemClickListener
 */
class SavedArticlesItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SavedArticlesFragment fragment;

    SavedArticlesItemClickListener(SavedArticlesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click position counts header views, so subtracting their count gives the adapter
        // index; with one header, position 3 maps to item 2.
        Article article = fragment.adapter.getItem(position - fragment.mListView.getHeaderViewsCount());
        Intent intent = new Intent(fragment.getActivity(), ArticleActivity.class);
        intent.putExtra("article_json", article.toJson());
        fragment.startActivity(intent);
    }
}
