/*
 * Hands each successful topics page from Volley to a TopicsLoadTask through TaskExecutor. The
 * refresh flag, set when the request was built at offset 0, makes the task replace the stored
 * topics.
 */
package com.bridedex.offercal.ui.fragment;

import com.bridedex.offercal.model.Topic.TopicRequestData;
import com.bridedex.offercal.util.TaskExecutor;

class TopicsCallback implements com.android.volley.Response.Listener<TopicRequestData> {

    final TopicsFragment fragment;
    final boolean refresh;

    TopicsCallback(TopicsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(TopicRequestData response) {
        TaskExecutor.executeTask(new TopicsLoadTask(this, response));
    }
}
