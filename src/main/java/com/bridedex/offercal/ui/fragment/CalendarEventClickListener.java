/*
 * Opens the event detail screen for a tapped calendar row, subtracting the list's header rows from
 * the position to get the adapter index. The event is passed as JSON and is always tagged with the
 * fixed event type my_event.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.ui.EventActivity;

class CalendarEventClickListener implements AdapterView.OnItemClickListener {

    final CalendarFragment fragment;

    CalendarEventClickListener(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Event event = fragment.adapter
                .getModel(position - fragment.mListView.getHeaderViewsCount());
        Intent intent = new Intent(fragment.getActivity(), EventActivity.class);
        intent.putExtra("event_json", event.toJson());
        intent.putExtra("event_type", "my_event");

        fragment.startActivity(intent);
    }

}
