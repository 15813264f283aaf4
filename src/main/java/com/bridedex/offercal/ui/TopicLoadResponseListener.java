package com.bridedex.offercal.ui;

import com.a.a.x;
import com.bridedex.offercal.model.Topic;

class TopicLoadResponseListener implements x<Topic.TopicRequestData> {
    final TopicDetailActivity activity;

    TopicLoadResponseListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Topic.TopicRequestData topicRequestData) {
        // Takes the first topic; an empty list throws.
        this.activity.mTopic = topicRequestData.data.topics.get(0);
        // The cache is updated before binding, so the view and the cache agree.
        this.activity.mTopicCache.put(this.activity.mTopic.id, this.activity.mTopic);
        this.activity.bindTopicInfo();
    }
}
