/*
 * Cancel handler for the registration screen; it finishes the activity directly rather than going
 * through back handling.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class RegisterCancelListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
