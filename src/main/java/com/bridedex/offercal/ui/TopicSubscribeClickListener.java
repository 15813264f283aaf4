/*
 * Toggles the signed-in user's subscription to the shown topic in the same way as the article save
 * flow. The topic's subscribed flag picks PUT to subscribe or DELETE to unsubscribe on one URL.
 * The matching listeners update the flag, the checkbox, the follower count and the topic cache.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

import com.android.volley.Request;
import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.util.ToastUtil;

class TopicSubscribeClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    TopicSubscribeClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (App.isLoggedIn()){
            String url = "https://api.service.example/core/v1/users/me/topics/" + activity.mTopic.id + "?action=subscribe";
            // The flag is the state from before this click, so false sends a subscribe.
            if (!activity.mTopic.subscribed) {
                activity.addRequest(new GsonRequest(Request.Method.PUT, url, Topic.TopicRequestData.class, null, null, new TopicSubscribeResponseListener(this), new TopicSubscribeErrorListener(this)));
            } else {
                activity.addRequest(new GsonRequest(Request.Method.DELETE, url, Topic.TopicRequestData.class, null, null, new TopicUnsubscribeResponseListener(this), new TopicUnsubscribeErrorListener(this)));
            }
        } else {
            ToastUtil.showToast("请先登录");
            // Logged-out clicks send nothing; the toggled checkbox is put back to the stored flag
            // before the login screen opens.
            activity.mSubscribe.setChecked(activity.mTopic.subscribed);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
