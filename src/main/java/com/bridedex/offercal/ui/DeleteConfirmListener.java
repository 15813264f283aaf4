/*
 * Runs when the user confirms deleting the shown event: it closes the confirmation dialog, shows a
 * progress dialog and sends a DELETE for that event's id. The progress dialog is stored on the
 * activity so DeleteSuccessListener and DeleteErrorListener, which reach it through this listener,
 * can dismiss it.
 */
package com.bridedex.offercal.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.android.volley.Request;
import com.bridedex.offercal.model.Event;
import com.bridedex.offercal.net.GsonRequest;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteEventClickListener owner;

    DeleteConfirmListener(DeleteEventClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // A new dialog replaces any earlier one in the field; the response listeners dismiss
        // whichever one is stored there when they run.
        owner.activity.progressDialog = new ProgressDialog(owner.activity, ProgressDialog.THEME_HOLO_LIGHT);
        owner.activity.progressDialog.setProgress(0);
        // Back can cancel the dialog but a touch outside cannot; cancelling only hides it and
        // leaves the request running.
        owner.activity.progressDialog.setCancelable(true);
        owner.activity.progressDialog.setCanceledOnTouchOutside(false);
        owner.activity.progressDialog.setMessage("删除中");
        owner.activity.progressDialog.show();

        String url = "https://api.service.example/core/v1/users/me/events/" + owner.activity.event.id;

        // method 3 is DELETE
        owner.activity.addRequest(new GsonRequest<Event.EventRequestData>(Request.Method.DELETE
                , url, Event.EventRequestData.class, null, null, new DeleteSuccessListener(this)
                , new DeleteErrorListener(this)));
    }
}
