/*
 * Opens the article detail screen when a list row is tapped. The tapped position minus the list's
 * header rows gives the adapter index. That index picks both the article, which is passed as JSON,
 * and a fallback background color from the adapter's palette.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.ui.ArticleActivity;
import com.bridedex.offercal.ui.adapter.ArticlesAdapter;

class ArticleItemClickListener implements AdapterView.OnItemClickListener {

    final ArticlesFragment fragment;

    ArticleItemClickListener(ArticlesFragment articlesFragment) {
        fragment = articlesFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article article = fragment.adapter
                .getModel(position - fragment.mListView.getHeaderViewsCount());
        int[] colors = ArticlesAdapter.BACKGROUND_COLORS;
        Intent intent = new Intent(fragment.getActivity(), ArticleActivity.class);
        intent.putExtra("article_json", article.toJson());
        // The modulo cycles through the palette. If it held 4 colors, header count 1 and position
        // 6 would give index 5, which picks colors[1].
        intent.putExtra("default_background", colors[(position - fragment.mListView
                .getHeaderViewsCount()) % colors.length]);
        fragment.startActivity(intent);
    }
}
