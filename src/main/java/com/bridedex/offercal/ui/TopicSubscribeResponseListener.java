/*
 * On a successful subscribe, marks the topic subscribed, checks the box, raises the follower count
 * by one and writes the topic back to the cache.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Topic;

class TopicSubscribeResponseListener implements Listener<Topic.TopicRequestData> {
    final TopicSubscribeClickListener parent;

    TopicSubscribeResponseListener(TopicSubscribeClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onResponse(Topic.TopicRequestData topicRequestData) {
        this.parent.activity.mTopic.subscribed = true;
        this.parent.activity.mSubscribe.setChecked(true);
        this.parent.activity.mTopic.counts.followers++;
        // The count fills the follower string resource; for example, 12 followers becomes 13 and
        // "13" is inserted into that template.
        this.parent.activity.mCountView.setText(String.format(this.parent.activity.getString(R.string.topic_followersCount), String.valueOf(this.parent.activity.mTopic.counts.followers)));
        this.parent.activity.mTopicCache.put(this.parent.activity.mTopic.id,this.parent.activity.mTopic);
    }
}
