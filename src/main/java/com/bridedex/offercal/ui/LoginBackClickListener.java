/*
 * Sends a tap on the login screen's back button to onBackPressed, matching the system back key.
 */
package com.bridedex.offercal.ui;

import android.view.View;

class LoginBackClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
