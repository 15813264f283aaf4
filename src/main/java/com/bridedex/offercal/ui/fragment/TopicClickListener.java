/*
 * Opens the topic detail screen for a tapped grid cell. The position minus the grid's header views
 * indexes the adapter. The topic JSON, the fragment's topic type and a palette color are passed
 * along.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bridedex.offercal.model.Topic;
import com.bridedex.offercal.ui.TopicDetailActivity;
import com.bridedex.offercal.ui.adapter.TopicsAdapter;

class TopicClickListener implements AdapterView.OnItemClickListener {

    final TopicsFragment fragment;

    TopicClickListener(TopicsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Topic topic = fragment.adapter
                .getModel(position - fragment.mGridView.getHeaderViewsCount());
        int[] colors = TopicsAdapter.BACKGROUND_COLORS;
        Intent intent = new Intent(fragment.getActivity(), TopicDetailActivity.class);
        intent.putExtra("topic_json", topic.toJson());
        intent.putExtra("topic_type", fragment.topicType);
        // The modulo cycles through TopicsAdapter's palette. If it held 5 colors, item 7 would get
        // colors[2].
        intent.putExtra("default_background_color", colors[(position - fragment.mGridView
                .getHeaderViewsCount()) % colors.length]);
        fragment.startActivity(intent);
    }
}
