/*
 * Click handler set by the right tab listener on its events branch; it opens the event topics
 * screen from the main activity that listener holds.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

class OpenEventTopicsListener implements View.OnClickListener {
    final TabRightClickListener parent;

    OpenEventTopicsListener(TabRightClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.parent.activity, EventTopicsActivity.class);
        this.parent.activity.startActivity(intent);
    }
}
