/*
 * Dialog button handler that stores the captured Version's appMaintenanceVersion through
 * App.setMaintenanceVersion and then dismisses the dialog; the Version is fixed when the handler
 * is built.
 */
package com.bridedex.offercal.ui;

import android.content.DialogInterface;

import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Version;

class MaintenanceDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    final Version version;

    MaintenanceDialogListener(MainActivity activity, Version version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        App.setMaintenanceVersion(version.appMaintenanceVersion);
        dialog.dismiss();
    }
}
