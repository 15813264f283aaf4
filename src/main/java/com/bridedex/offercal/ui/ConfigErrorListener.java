/*
 * When the remote config request fails, the splash screen still moves on. After the superclass
 * error handling it opens the main screen, or the guide screen when no guide topics are stored,
 * then finishes the splash activity.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;

import com.android.volley.VolleyError;
import com.bridedex.offercal.App;
import com.bridedex.offercal.net.UnauthorizedListener;

class ConfigErrorListener extends UnauthorizedListener {
    final LoadConfigTask parent;

    ConfigErrorListener(LoadConfigTask parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        Intent intent = new Intent(this.parent.activity, MainActivity.class);
        if (App.getGuideTopics() == null) {
            intent = new Intent(this.parent.activity, GuideActivity.class);
        }
        this.parent.activity.startActivity(intent);
        this.parent.activity.finish();
    }
}
