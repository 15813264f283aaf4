/*
 * Back button handler for the registration screen; it defers to the activity's normal back
 * handling.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
