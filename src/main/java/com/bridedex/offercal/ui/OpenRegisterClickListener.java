/*
 * From the login screen, opens RegisterActivity on tap; LoginActivity is not finished, so backing
 * out of registration returns to login.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

class OpenRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    OpenRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
    }
}
