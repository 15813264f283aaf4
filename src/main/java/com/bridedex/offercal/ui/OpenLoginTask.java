/*
 * Runnable that starts the login activity on top of the activity held by its tab click listener.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;

class OpenLoginTask
implements Runnable {
    final TabClickListener host;

    OpenLoginTask(TabClickListener tabClickListener) {
        this.host = tabClickListener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.host.activity, LoginActivity.class);
        this.host.activity.startActivity(intent);
    }
}
