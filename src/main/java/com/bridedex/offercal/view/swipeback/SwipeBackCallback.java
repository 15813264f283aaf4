package com.bridedex.offercal.view.swipeback;

/**
 * Listener for monitoring events about swipe back layout.
 */
public interface SwipeBackCallback {

    /**
     * 滑动超过阈值时回调.
     */
    void onSwipeThreshold();

    /**
     * 开始从边缘拖拽时回调.
     *
     * @param edgeFlag 被触摸的边缘标志
     */
    void onEdgeTouch(int edgeFlag);

    /**
     * 拖拽状态变化时回调.
     *
     * @param state 拖拽状态
     * @param scrollPercent 当前滑动比例
     */
    void onScrolled(int state, float scrollPercent);

}
