/*
 * Reacts to swipe events by toggling the activity's translucency through SwipeBackHelper: an edge
 * touch converts it to translucent, and a drag that goes idle at scroll 0 converts it back; the
 * threshold event does nothing.
 */
package com.bridedex.offercal.view.swipeback;

import android.support.v4.widget.ViewDragHelper;

/**
 * 在SwipeBackHelper中初始化，侦听滑动手势
 */
class SwipeBackHelperListener implements SwipeBackCallback {

    final SwipeBackHelper helper;

    SwipeBackHelperListener(SwipeBackHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSwipeThreshold() {
        //空函数，有需要就实现
    }

    @Override
    public void onEdgeTouch(int edgeFlag) {
        //开始从边缘拖拽时，转为半透明
        helper.invokeConvertToTranslucent();
    }

    //拖拽停止且滑回原位时，恢复不透明
    @Override
    public void onScrolled(int state, float scrollPercent) {
        // Only idle at exactly 0 restores opacity, so a drag that settles out keeps the window
        // translucent while the activity finishes.
        if (state == ViewDragHelper.STATE_IDLE && scrollPercent == 0) {
            helper.invokeConvertFromTranslucent();
        }
    }
}
