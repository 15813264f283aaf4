/*
 * Saves the chosen guide topics as one comma-joined string through App.setGuideTopics, then starts
 * MainActivity and finishes the guide's activity.
 */
package com.bridedex.offercal.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.bridedex.offercal.App;
import com.bridedex.offercal.ui.MainActivity;

/**
 * “完成”按钮点击Listener
 */
class GuideFinishClickListener implements android.view.View.OnClickListener {

    final GuideFragment fragment;

    GuideFinishClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        StringBuilder topics = new StringBuilder();
        // Every title but the last gets a trailing comma and the last is added alone, so
        // ["a","b","c"] becomes "a,b,c"; an empty list saves an empty string.
        for (int i = 0; i < fragment.titles.size() - 1; i++) {
            topics.append(fragment.titles.get(i)).append(',');
        }
        if (fragment.titles.size() > 0) {
            topics.append(fragment.titles.get(-1 + fragment.titles.size()));
        }
        App.setGuideTopics(topics.toString());
        Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
