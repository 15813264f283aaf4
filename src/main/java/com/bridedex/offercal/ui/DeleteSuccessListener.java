/*
 * After the DELETE succeeds, dismisses the progress dialog and leaves the event screen through
 * onBackPressed, since the event it shows is gone.
 */
package com.bridedex.offercal.ui;

import com.bridedex.offercal.model.Event;

class DeleteSuccessListener implements com.android.volley.Response.Listener<Event.EventRequestData> {

    final DeleteConfirmListener owner;

    DeleteSuccessListener(DeleteConfirmListener listener) {
        owner = listener;
    }

    @Override
    public void onResponse(Event.EventRequestData resp) {
        owner.owner.activity.progressDialog.dismiss();
        owner.owner.activity.onBackPressed();
    }
}
