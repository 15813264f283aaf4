/*
 * Shows the finish hint again on a tap, but only while the finish button is disabled, which
 * GuideCheckListener does when no topic is chosen.
 */
package com.bridedex.offercal.ui.fragment;

import android.view.View;

/**
 * “完成”按钮提示点击的Listener
 */
class GuideFinishHintClickListener implements android.view.View.OnClickListener {

    final GuideFragment fragment;

    GuideFinishHintClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.mFinishButton.isEnabled()) {
            fragment.mFinishHint.setVisibility(View.VISIBLE);
        }
    }
}
