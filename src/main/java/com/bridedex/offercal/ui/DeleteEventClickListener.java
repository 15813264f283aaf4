/*
 * Asks before deleting the shown event: a tap opens a light-themed alert whose positive button
 * hands off to DeleteConfirmListener and whose negative button only dismisses it.
 */
package com.bridedex.offercal.ui;

import android.app.AlertDialog;
import android.view.View;

class DeleteEventClickListener implements View.OnClickListener {

    final EventActivity activity;

    DeleteEventClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialogBuilder;
        dialogBuilder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
        dialogBuilder.setTitle("删除确认");
        dialogBuilder.setMessage("该日程将被永久删除");
        dialogBuilder.setPositiveButton("删除", new DeleteConfirmListener(this));
        dialogBuilder.setNegativeButton("取消", new CancelDialogListener(this));
        dialogBuilder.show();
    }
}
