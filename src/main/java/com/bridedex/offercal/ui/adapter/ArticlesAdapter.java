/*
 * Binds article rows from a cursor over stored articles. The cursor is not given at construction;
 * once one is swapped in, CursorAdapter calls newView and bindView per row, and getModel lets
 * subclasses and callers read the article at any position.
 */
package com.bridedex.offercal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Article;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.view.PageStaggeredGridView;

/**
 * Cells of the article grid, read from the store's cursor: title, summary, time and counts on a
 * palette colour picked by position.
 */
public class ArticlesAdapter extends CursorAdapter {

    /**
     * Cells cycle through these five colours by cursor position: row 7 takes 7 % 5 = 2, orange.
     */
    public static final int[] BACKGROUND_COLORS = { R.color.palette_blue, R.color.palette_green,
            R.color.palette_orange, R.color.palette_purple, R.color.palette_teal };

    /**
     * The gridView argument is not kept; a null cursor with flags 0 shows an empty grid until a
     * cursor is set.
     */
    public ArticlesAdapter(Context context, PageStaggeredGridView gridView) {
        // The cursor arrives later from the fragment's loader.
        super(context, null, 0);
    }

    /**
     * Needs a cursor in place and a position within its count; it moves the adapter's shared
     * cursor.
     */
    public Article getModel(int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return Article.fromCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.row_article, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Article article = Article.fromCursor(cursor);
        // Colour follows position, not the article, so a row's colour changes if rows shift.
        view.setBackgroundResource(BACKGROUND_COLORS[cursor.getPosition() % BACKGROUND_COLORS.length]);
        ((TextView) view.findViewById(R.id.row_article_title)).setText(article.title);
        ((TextView) view.findViewById(R.id.row_article_summary)).setText(article.summary);
        ((TextView) view.findViewById(R.id.row_article_info)).setText(DateUtil.formatRelativeTime(article.createdTime)
                + "  " + article.counts.views + "阅读  " + article.counts.likes + "赞");
    }
}
