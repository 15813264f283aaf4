/*
 * Turns a tap on a topic's subscribe checkbox into a PUT or DELETE on the topic's subscribe URL,
 * or into a login prompt. The success and error listeners read the holder's fields to update the
 * topic, the checkbox and the follower count.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.bridedex.offercal.App;
import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.net.GsonRequest;
import com.bridedex.offercal.util.ToastUtil;

/**
 * Subscribe checkbox of one topic card on the article screen.
 */
class TopicFollowHolder implements View.OnClickListener {
    /**
     * Each holder is bound to one topic card; the listeners it creates reach the activity's topic
     * store through it.
     */
    final ArticleActivity activity;
    final Topic topic;
    final CheckBox checkBox;
    final TextView followersView;

    TopicFollowHolder(ArticleActivity activity, Topic topic, CheckBox checkBox, TextView followersView) {
        this.activity = activity;
        this.topic = topic;
        this.checkBox = checkBox;
        this.followersView = followersView;
    }

    @Override
    public void onClick(View view) {
        if (App.isLoggedIn()) {
            String url = "https://api.service.example/core/v1/users/me/topics/" + topic.id + "?action=subscribe";
            // The topic's subscribed flag at click time picks the action: not subscribed sends
            // PUT, subscribed sends DELETE to the same URL.
            if (!topic.subscribed) {
                activity.addRequest(new GsonRequest<Topic.TopicRequestData>(Request.Method.PUT, url, Topic.TopicRequestData.class, null, null, new SubscribeSuccessListener(this), new SubscribeErrorListener(this)));
            } else {
                activity.addRequest(new GsonRequest<Topic.TopicRequestData>(Request.Method.DELETE, url, Topic.TopicRequestData.class, null, null, new UnsubscribeSuccessListener(this), new UnsubscribeErrorListener(this)));
            }
        } else {
            ToastUtil.showToast("请先登录");
            // The tap has already toggled the checkbox, so it is set back to the stored flag
            // before login opens.
            checkBox.setChecked(topic.subscribed);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
