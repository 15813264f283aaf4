/*
 * Binds topic rows from a cursor over stored topics, each with its name and follower count. The
 * cursor is swapped in later; getModel reads the topic at any position.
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
import com.bridedex.offercal.dao.CategoryDao;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.view.PageStaggeredGridView;

/**
 * Cells of the topic grid, read from the "topic" store's cursor: name and followers on a palette
 * colour picked by position.
 */
public class TopicsAdapter extends CursorAdapter {

    /**
     * Same five colours as articles in another order: row 6 takes 6 % 5 = 1, orange.
     */
    public static final int[] BACKGROUND_COLORS = { R.color.palette_teal, R.color.palette_orange,
            R.color.palette_blue, R.color.palette_purple, R.color.palette_green };

    /**
     * The grid and dao arguments are not kept.
     */
    public TopicsAdapter(Context context, PageStaggeredGridView gridView, CategoryDao<Topic> dao) {
        super(context, null, 0);
    }

    /**
     * Needs a cursor in place and an in-range position; it moves the shared cursor.
     */
    public Topic getModel(int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return Topic.fromCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.row_topic, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Topic topic = Topic.fromCursor(cursor);
        // Colour is taken from the cursor position, so it stays with the row, not the topic.
        view.setBackgroundResource(BACKGROUND_COLORS[cursor.getPosition() % BACKGROUND_COLORS.length]);
        ((TextView) view.findViewById(R.id.row_topic_name)).setText(topic.name);
        ((TextView) view.findViewById(R.id.row_topic_followers)).setText(
                context.getString(R.string.topic_followers, String.valueOf(topic.counts.followers)));
    }
}
