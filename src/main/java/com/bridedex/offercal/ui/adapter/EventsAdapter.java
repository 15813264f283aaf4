/*
 * Binds event rows from a cursor over stored events, with the same cursor-later pattern as the
 * article adapter. Subclasses reuse bindView and getModel and override single fields or add
 * headers.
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
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.util.DateUtil;
import com.bridedex.offercal.view.PageStaggeredGridView;

/**
 * Cells of an event list, read from the store's cursor: date and time, title, place.
 */
public class EventsAdapter extends CursorAdapter {

    /**
     * Neither gridView nor category is kept; the cursor arrives later.
     */
    public EventsAdapter(Context context, PageStaggeredGridView gridView, String category) {
        super(context, null, 0);
    }

    /**
     * Needs a cursor in place and a position within its count, and repositions the adapter's
     * shared cursor.
     */
    public Event getModel(int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return Event.fromCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.row_event, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Date and time are both cut from startTime; CalendarEventsAdapter replaces this text with
        // the time alone.
        Event event = Event.fromCursor(cursor);
        ((TextView) view.findViewById(R.id.row_event_time)).setText(
                DateUtil.datePart(event.startTime) + " " + DateUtil.timePart(event.startTime));
        ((TextView) view.findViewById(R.id.row_event_title)).setText(event.title);
        ((TextView) view.findViewById(R.id.row_event_place)).setText(event.place);
    }
}
