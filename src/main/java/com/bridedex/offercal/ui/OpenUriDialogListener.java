/*
 * Dialog button handler that opens the captured URI with an ACTION_VIEW intent, leaving the choice
 * of app to the system; the URI is fixed when the handler is built.
 */
package com.bridedex.offercal.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUriDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    final Uri uri;

    OpenUriDialogListener(MainActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }
}
