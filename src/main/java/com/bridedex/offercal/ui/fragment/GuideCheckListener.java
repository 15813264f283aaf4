/*
 * Tracks the topics chosen on the guide screen: each checkbox gets one listener holding its index
 * into the shared names array, and checking adds or unchecking removes that name in the fragment's
 * titles list. After each change the finish button is enabled only while at least one title is
 * chosen; when none is, the finish layout and hint are shown.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 选择主题“选中/取消”Listener
 */
class GuideCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final int index;
    final String[] names;
    final GuideFragment fragment;

    GuideCheckListener(GuideFragment fragment, String names[], int index) {
        this.fragment = fragment;
        this.names = names;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.titles.add(names[index]);
        } else {
            fragment.titles.remove(names[index]);
        }
        if (fragment.titles.isEmpty()) {
            fragment.mFinishButton.setEnabled(false);
            fragment.mFinishLayout.setVisibility(View.VISIBLE);
            fragment.mFinishHint.setVisibility(View.VISIBLE);
            return;
        } else {
            fragment.mFinishButton.setEnabled(true);
            fragment.mFinishLayout.setVisibility(View.GONE);
            fragment.mFinishHint.setVisibility(View.GONE);
            return;
        }
    }
}
