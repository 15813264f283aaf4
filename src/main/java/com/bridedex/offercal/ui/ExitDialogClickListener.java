/*
 * Dialog button handler that ends the main screen by calling finish on MainActivity, whichever
 * dialog button it is attached to.
 */
package com.bridedex.offercal.ui;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    ExitDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
