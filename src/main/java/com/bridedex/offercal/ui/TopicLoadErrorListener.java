/*
 * Error callback for loading a topic; it adds nothing to the superclass handling and shows no
 * message.
 */
package com.bridedex.offercal.ui;

import com.android.volley.VolleyError;
import com.bridedex.offercal.net.UnauthorizedListener;

class TopicLoadErrorListener extends UnauthorizedListener {
    final TopicDetailActivity activity;

    TopicLoadErrorListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
