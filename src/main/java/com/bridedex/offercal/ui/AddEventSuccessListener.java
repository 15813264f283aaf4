/*
 * When the add-event POST succeeds, the event screen's follow button shows the added text and is
 * disabled, so it ignores further taps.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.model.Event;

class AddEventSuccessListener implements com.android.volley.Response.Listener<Event.EventRequestData> {

    final AddEventClickListener owner;

    AddEventSuccessListener(AddEventClickListener listener) {
        owner = listener;
    }

    @Override
    public void onResponse(Event.EventRequestData resp) {
        owner.activity.mFollowButton.setText("已添加");
        owner.activity.mFollowButton.setEnabled(false);
    }
}
