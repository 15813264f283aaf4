/*
 * Runnable that starts the login screen from the activity held by the given tab click listener.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;

class OpenLoginFromMenuTask implements Runnable {
    final TabClickListener host;

    OpenLoginFromMenuTask(TabClickListener host) {
        this.host = host;
    }
    @Override
    public void run() {
        Intent intentLogin = new Intent(host.activity, LoginActivity.class);
        host.activity.startActivity(intentLogin);
    }
}
