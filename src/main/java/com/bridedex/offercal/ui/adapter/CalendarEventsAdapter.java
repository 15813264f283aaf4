package com.bridedex.offercal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.util.DateUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * My events under sticky day headers; the header id is the day at midnight in millis, which
 * CalendarHeaderChangedListener turns back into a Date.
 */
public class CalendarEventsAdapter extends EventsAdapter implements StickyListHeadersAdapter {

    public CalendarEventsAdapter(Context context) {
        // Passes the "my_event" category, with no grid view.
        super(context, null, "my_event");
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // super writes the date and time; the line below then overwrites that with the time alone.
        super.bindView(view, context, cursor);
        // The day is in the header, so the row shows only the time.
        ((TextView) view.findViewById(R.id.row_event_time)).setText(
                DateUtil.timePart(Event.fromCursor(cursor).startTime));
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated once and then reused, so the root of row_header must be a TextView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_header, parent, false);
        }
        String startTime = getModel(position).startTime;
        ((TextView) convertView).setText(DateUtil.datePart(startTime) + " 星期"
                + DateUtil.weekdayName(DateUtil.parseDate(startTime)));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows share a header only when their ids are equal, so this relies on parseDate giving
        // one value for every time on the same day.
        return DateUtil.parseDate(getModel(position).startTime).getTime();
    }
}
