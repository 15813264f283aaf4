/*
 * Opens the event detail screen for a tapped row of an events list. The position minus the header
 * rows indexes the adapter. The event is passed as JSON, with the fragment's category passed as
 * the event type.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.ui.EventActivity;

class EventItemClickListener implements AdapterView.OnItemClickListener {
    final EventsFragment fragment;

    EventItemClickListener(EventsFragment eventFragment) {
        fragment = eventFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Event event = fragment.adapter
                .getModel(position - fragment.mListView.getHeaderViewsCount());
        Intent intent = new Intent(fragment.getActivity(), EventActivity.class);
        intent.putExtra("event_json", event.toJson());
        intent.putExtra("event_type", fragment.category);

        fragment.startActivity(intent);
    }

}
