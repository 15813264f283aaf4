/*
 * Draws each day of a fixed list as its weekday name and day of month. Two pieces of state shape
 * each cell: the selected position highlights one day, and the date index marks days with events.
 * CalendarView creates it, sets the selection on taps and date changes, and its owner fills the
 * index.
 */
package com.bridedex.offercal.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridedex.offercal.R;
import com.bridedex.offercal.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The days of the calendar strip; the selected day is highlighted and days found in the date index
 * are marked as having events.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context context;
    private final List<Date> days;
    /**
     * Day at midnight to the list position of its first event; filled by the calendar's owner.
     */
    private final HashMap<Date, Integer> dateIndex = new HashMap<Date, Integer>();
    /**
     * -1 means no day is selected, so no cell matches it.
     */
    private int selectedPosition = -1;

    CalendarAdapter(Context context, List<Date> days) {
        this.context = context;
        this.days = days;
    }

    public HashMap<Date, Integer> getDateIndex() {
        return dateIndex;
    }

    void setSelectedPosition(int position) {
        // Redrawing is needed because the highlight lives only in getView.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Date getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the day list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused; every field is reset below, so no state from another day
        // carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.calendar_day_item, parent, false);
        }
        Date day = days.get(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        ((TextView) convertView.findViewById(R.id.calendar_weekday)).setText(DateUtil.weekdayName(day));
        ((TextView) convertView.findViewById(R.id.calendar_day)).setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // Keys must equal the day exactly, to the millisecond, since Date equality compares time;
        // a key at 09:00 would never mark its day.
        convertView.findViewById(R.id.calendar_event_mark)
                .setVisibility(dateIndex.containsKey(day) ? View.VISIBLE : View.INVISIBLE);
        // Only the selected position gets the coloured background, so setting a new position
        // clears the old highlight on the next redraw.
        convertView.setBackgroundColor(position == selectedPosition ? 0xFFFFCC80 : 0xFFFFFFFF);
        return convertView;
    }
}
