/*
 * Negative button of the delete confirmation built by DeleteEventClickListener; it only dismisses
 * the dialog, so nothing is deleted.
 */
package com.bridedex.offercal.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final DeleteEventClickListener owner;

    CancelDialogListener(DeleteEventClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
