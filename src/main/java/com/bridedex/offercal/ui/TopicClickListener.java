/*
 * Opens TopicDetailActivity for the topic shown on the article screen, passing the topic as JSON,
 * the article-topics type key and the activity's default background color as extras.
 */
package com.bridedex.offercal.ui;

import android.content.Intent;
import android.view.View;

import com.bridedex.offercal.model.Topic;

class TopicClickListener implements View.OnClickListener {

    final ArticleActivity activity;

    final Topic topic;

    TopicClickListener(ArticleActivity activity, Topic topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic_json", topic.toJson());
        intent.putExtra("topic_type", "type_article_topics");
        intent.putExtra("default_background_color", activity.defaultBackground);
        activity.startActivity(intent);
    }
}
