package com.bridedex.offercal.ui.adapter;

import android.content.Context;

import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.view.PageStaggeredGridView;

/**
 * The saved articles' grid; cells as in the article feed, items handed out as articles.
 */
public class SavedArticleAdapter extends ArticlesAdapter {

    public SavedArticleAdapter(Context context, PageStaggeredGridView gridView) {
        super(context, gridView);
    }

    @Override
    public Article getItem(int position) {
        // Narrows getItem to the Article at the position; this moves the shared cursor.
        return getModel(position);
    }
}
