/*
 * Drives the swipe-back drag: it decides which edge a touch starts from, limits the content's
 * movement to that edge's direction, turns each move into a scroll fraction stored on the layout,
 * and on release settles the content either back to zero or past the screen edge. It reads and
 * writes shared fields of SwipeBackLayout (trackingEdge, scrollPercent, contentLeft, contentTop)
 * and sends edge, scroll and threshold events to the layout's listeners. A scroll fraction of 1 or
 * more finishes the activity, which the settle-out target always reaches.
 */
package com.bridedex.offercal.view.swipeback;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * SwipeBackLayout 的拖拽回调
 * 边缘标志：1 左侧，2 右侧，8 底部
 */
class SwipeBackDragCallback extends ViewDragHelper.Callback {

    final SwipeBackLayout layout;
    /**
     * True when the next threshold crossing may notify listeners; set on capture and whenever the
     * fraction drops below the threshold, cleared after notifying, so each crossing fires once.
     */
    private boolean thresholdArmed;

    SwipeBackDragCallback(SwipeBackLayout layout) {
        this.layout = layout;
    }

    /**
     * 水平拖拽范围，只保留左右边缘的标志
     */
    @Override
    public int getViewHorizontalDragRange(View child) {
        // Masks edgeFlags with 3, keeping only the left (1) and right (2) bits; a nonzero result
        // enables horizontal dragging, and bottom alone gives 0.
        return layout.edgeFlags & 3;
    }

    /**
     * 竖直拖拽范围，只保留底部边缘的标志
     */
    @Override
    public int getViewVerticalDragRange(View child) {
        // Keeps only the bottom bit, so vertical dragging is possible only when the bottom edge is
        // enabled.
        return layout.edgeFlags & ViewDragHelper.EDGE_BOTTOM;
    }

    /**
     * 水平移动逻辑
     */
    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        // An edge other than left or right pins the content at 0 horizontally.
        int ret = 0;
        if ((layout.trackingEdge & ViewDragHelper.EDGE_LEFT) != 0) {
            // Left edge: x stays between 0 and the child width; e.g. with width 1080, -30 gives 0
            // and 1200 gives 1080.
            ret = Math.min(child.getWidth(), Math.max(left, 0));
        } else if ((layout.trackingEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
            // Right edge: x stays between minus the width and 0, so the content moves only left.
            ret = Math.min(0, Math.max(left, -child.getWidth()));
        }
        return ret;
    }

    /**
     * 竖直移动逻辑
     */
    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        int ret = 0;
        if ((layout.trackingEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
            // Bottom edge: y stays between minus the height and 0, so the content moves only up.
            ret = Math.min(0, Math.max(top, -child.getHeight()));
        }
        return ret;
    }

    /**
     * 当拖拽状态发生变化的时候，进行回调
     * @param state State of the drag operation
     */
    @Override
    public void onViewDragStateChanged(int state) {
        super.onViewDragStateChanged(state);
        // Sends every drag-state change together with the current fraction;
        // SwipeBackHelperListener uses idle at 0 to restore opacity.
        if (layout.listeners != null && !layout.listeners.isEmpty()) {
            for (SwipeBackCallback listener : layout.listeners) {
                listener.onScrolled(state, layout.scrollPercent);
            }
        }
    }

    /**
     * 用户释放时的逻辑操作
     * @param releasedChild 松开的view
     * @param xvel X velocity of the pointer as it left the screen in pixels per second.
     * @param yvel Y velocity of the pointer as it left the screen in pixels per second.
     */
    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // The sizes are read from the released view, while onViewPositionChanged divides by
        // contentView's size.
        final int childWidth = releasedChild.getWidth();
        final int childHeight = releasedChild.getHeight();

        int left = 0, top = 0;
        if ((layout.trackingEdge & ViewDragHelper.EDGE_LEFT) != 0) {
            // && binds tighter than ||, so it settles out on any rightward fling, or with no
            // velocity only when past the threshold; e.g. xvel 0 with fraction 0.5 above a
            // threshold of 0.3 goes out, and any leftward fling returns to 0.
            left = xvel > 0 || xvel == 0 &&
                    layout.scrollPercent > layout.scrollThreshold ? childWidth
                    + layout.shadowLeft.getIntrinsicWidth() + 10 : 0;
        } else if ((layout.trackingEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
            // Mirror case: any leftward fling, or zero velocity past the threshold, settles to
            // minus (width plus left-shadow width plus 10).
            left = xvel < 0 || xvel == 0 &&
                    layout.scrollPercent > layout.scrollThreshold ? -(childWidth
                    + layout.shadowLeft.getIntrinsicWidth() + 10) : 0;
        } else if ((layout.trackingEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
            // Bottom edge goes out upward on an upward fling, or at zero velocity past the
            // threshold.
            top = yvel < 0 || yvel == 0 &&
                    layout.scrollPercent > layout.scrollThreshold ? -(childHeight
                    + layout.shadowBottom.getIntrinsicHeight() + 10) : 0;
        }
        // The target adds the shadow plus 10 pixels past the content size, so the fraction goes
        // above 1 and the activity finishes.
        layout.dragHelper.settleCapturedViewAt(left, top);
        // Redraws so the settle animation is shown.
        layout.invalidate();
    }

    /**
     * 被拖拽的view位置变化时，更新滑动比例
     * @param changedView 位置变化的view
     * @param left 新的左边位置
     * @param top 新的顶部位置
     * @param dx 水平变化量
     * @param dy 竖直变化量
     */
    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Called on every drag move and settle step; it recomputes the fraction from the edge
        // being tracked.
        super.onViewPositionChanged(changedView, left, top, dx, dy);
        if ((layout.trackingEdge & ViewDragHelper.EDGE_LEFT) != 0) {
            // The fraction is the offset over width plus shadow; e.g. left 540 with width 1080 and
            // shadow 20 gives 540/1100, about 0.49.
            layout.scrollPercent = Math.abs((float) left /
                    (layout.contentView.getWidth() + layout.shadowLeft.getIntrinsicWidth()));
        } else if ((layout.trackingEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
            layout.scrollPercent = Math.abs((float) left /
                    (layout.contentView.getWidth() + layout.shadowRight.getIntrinsicWidth()));
        } else if ((layout.trackingEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
            layout.scrollPercent = Math.abs((float) top /
                    (layout.contentView.getHeight() + layout.shadowBottom.getIntrinsicHeight()));
        }
        // Stored on the layout, which uses them when it lays out and redraws the content.
        layout.contentLeft = left;
        layout.contentTop = top;

        layout.invalidate();

        // Dropping back under the threshold re-arms the notice, so crossing it again fires once
        // more.
        if (layout.scrollPercent < layout.scrollThreshold && !thresholdArmed) {
            thresholdArmed = true;
        }

        // 拖拽状态 1 表示正在拖拽
        if (layout.listeners != null && !layout.listeners.isEmpty()
                && layout.dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING && layout.scrollPercent >= layout.scrollThreshold
                && thresholdArmed) {
            // Disarmed before notifying, so one crossing calls each listener once; the check needs
            // the dragging state, so settle motion never fires it.
            thresholdArmed = false;
            for (SwipeBackCallback listener : layout.listeners) {
                listener.onSwipeThreshold();
            }
        }

        // 完全滑出后结束Activity
        if (layout.scrollPercent >= 1 && !layout.activity.isFinishing()) {
            // The isFinishing check keeps finish from being called again while settle steps keep
            // the fraction at or above 1.
            layout.activity.finish();
        }
    }

    /**
     * Called when a child view is captured for dragging.
     *
     * @param child 滑动的child View
     * @param activePointerId 用于驱动dragger的pointer
     * @return 返回TRUE就可以开启拖拽
     */
    @Override
    public boolean tryCaptureView(View child, int activePointerId) {
        // Capture happens only when the pointer touched one of the enabled edges.
        boolean ret = layout.dragHelper.isEdgeTouched(layout.edgeFlags, activePointerId);
        if (ret) {
            // When several edges are touched, left wins over right and right over bottom, and only
            // one is tracked.
            if (layout.dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, activePointerId)) {
                layout.trackingEdge = ViewDragHelper.EDGE_LEFT;
            } else if (layout.dragHelper.isEdgeTouched(ViewDragHelper.EDGE_RIGHT, activePointerId)) {
                layout.trackingEdge = ViewDragHelper.EDGE_RIGHT;
            } else if (layout.dragHelper.isEdgeTouched(ViewDragHelper.EDGE_BOTTOM, activePointerId)) {
                layout.trackingEdge = ViewDragHelper.EDGE_BOTTOM;
            }
            // Listeners hear the chosen edge before the drag moves.
            if (layout.listeners != null && !layout.listeners.isEmpty()) {
                for (SwipeBackCallback listener : layout.listeners) {
                    listener.onEdgeTouch(layout.trackingEdge);
                }
            }
            // Each new capture arms the threshold notice.
            thresholdArmed = true;
        }
        return ret;
    }
}
