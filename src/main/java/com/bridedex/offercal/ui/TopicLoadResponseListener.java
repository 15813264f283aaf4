/*
 * Takes the first topic of a load response as the screen's current topic, caches it by id and
 * binds it to the views. The response must hold at least one topic, because element 0 is read
 * directly.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.model.Topic;

class TopicLoadResponseListener implements Listener<Topic.TopicRequestData> {
    final TopicDetailActivity activity;

    TopicLoadResponseListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Topic.TopicRequestData topicRequestData) {
        this.activity.mTopic = topicRequestData.data.topics.get(0);
        this.activity.mTopicCache.put(this.activity.mTopic.id, this.activity.mTopic);
        this.activity.bindTopicInfo();
    }
}
