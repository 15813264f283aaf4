/*
 * On a successful unsubscribe, clears the topic's subscribed flag, unchecks the box, lowers the
 * follower count by one, shows it and writes the topic back to the cache so later views see the
 * new state.
 */
package com.bridedex.offercal.ui;

import com.android.volley.Response.Listener;
import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Topic;

class TopicUnsubscribeResponseListener implements Listener<Topic.TopicRequestData> {
    final TopicSubscribeClickListener parent;

    TopicUnsubscribeResponseListener(TopicSubscribeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(Topic.TopicRequestData topicRequestData) {
        this.parent.activity.mTopic.subscribed = false;
        this.parent.activity.mSubscribe.setChecked(false);
        // Mirror of the subscribe path: 13 followers becomes 12, formatted into the same string
        // resource.
        this.parent.activity.mTopic.counts.followers--;
        this.parent.activity.mCountView.setText(String.format(this.parent.activity.getString(R.string.topic_followersCount), new Object[]{String.valueOf(this.parent.activity.mTopic.counts.followers)}));
        this.parent.activity.mTopicCache.put(this.parent.activity.mTopic.id, this.parent.activity.mTopic);
    }
}
