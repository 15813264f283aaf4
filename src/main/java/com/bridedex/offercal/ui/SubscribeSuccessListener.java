package com.bridedex.offercal.ui;

import com.bridedex.offercal.R;
import com.bridedex.offercal.model.Topic;

/**
 * After a confirmed subscribe, updates the topic, its follower count and the shared store.
 */
class SubscribeSuccessListener implements com.android.volley.Response.Listener<Topic.TopicRequestData> {

    final TopicFollowHolder owner;

    SubscribeSuccessListener(TopicFollowHolder holder) {
        owner = holder;
    }

    @Override
    public void onResponse(Topic.TopicRequestData resp) {
        // The flag is set only on server confirmation, so a failed request leaves it false.
        owner.topic.subscribed = true;
        // The checkbox is set explicitly instead of relying on the state the tap left.
        owner.checkBox.setChecked(true);
        // Count rises by one, for example from 11 to 12.
        owner.topic.counts.followers++;
        owner.followersView.setText(String.format(owner.activity.getString(R.string.topic_followers)
                , String.valueOf(owner.topic.counts.followers)));
        // Stores the changed topic so other screens read the new follower count.
        owner.activity.topicStore.put(owner.topic.id, owner.topic);
    }
}
