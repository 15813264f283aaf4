/*
 * Wraps an activity's content so it can be dragged away from a screen edge. attachToActivity moves
 * the decor view's first child inside this layout and puts the layout into the decor view. From
 * then on a ViewDragHelper decides whether to take each gesture. onLayout places the content at
 * its offsets, and drawChild paints an edge shadow beside it while a drag or settle runs.
 * computeScroll keeps the settling going frame by frame.
 */
package com.bridedex.offercal.view.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bridedex.offercal.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 包住Activity内容的布局，从边缘拖拽内容，超过阈值松开即关闭Activity。
 * 拖拽由 support-v4 的 ViewDragHelper 完成，回调是 {@link SwipeBackDragCallback}。
 */
public class SwipeBackLayout extends FrameLayout {

    // 边缘标志：1 左侧，2 右侧，8 底部；默认只有左侧
    int edgeFlags = ViewDragHelper.EDGE_LEFT;
    // 拖拽开始前就是已启用的边缘，ViewDragHelper 在拦截前会按它计算位置
    int trackingEdge = edgeFlags;
    /**
     * Created on the first addSwipeListener call, so it stays null until a listener is added.
     */
    List<SwipeBackCallback> listeners;
    float scrollPercent;
    float scrollThreshold = 0.3f;
    Drawable shadowLeft;
    Drawable shadowRight;
    Drawable shadowBottom;
    ViewDragHelper dragHelper;
    View contentView;
    int contentLeft;
    int contentTop;
    Activity activity;
    private final Rect childRect = new Rect();

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback is handed this layout, so it can reach the package-private fields above;
        // edge tracking starts with the left edge only.
        dragHelper = ViewDragHelper.create(this, new SwipeBackDragCallback(this));
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
        shadowLeft = getResources().getDrawable(R.drawable.swipeback_shadow_left);
        shadowRight = getResources().getDrawable(R.drawable.swipeback_shadow_right);
        shadowBottom = getResources().getDrawable(R.drawable.swipeback_shadow_bottom);
    }

    /**
     * 边缘触摸区域的宽度（像素）。ViewDragHelper 没有公开的设置方法，只能改它的 mEdgeSize。
     */
    public void setEdgeSize(int size) {
        // If looking up or writing the field fails, the error is only printed and the helper keeps
        // its own edge size.
        try {
            Field field = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            field.setAccessible(true);
            field.setInt(dragHelper, size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addSwipeListener(SwipeBackCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<SwipeBackCallback>();
        }
        listeners.add(listener);
    }

    /**
     * 把Activity的内容（DecorView的第一个子view）移到本布局中，再把本布局放进DecorView。
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // 窗口背景已设为透明，内容改用主题的窗口背景
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        // If windowBackground names no resource, the default 0 is returned, and
        // setBackgroundResource(0) leaves the content with no background.
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // The child must leave the decor view first, since addView rejects a view that still has a
        // parent.
        decor.removeView(decorChild);
        addView(decorChild);
        contentView = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this layout receiving the rest of the gesture once it reaches here.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the content is laid out, at its measured size and shifted by contentLeft and
        // contentTop. For example, a left offset of 300 on 1080-pixel-wide content spans 300 to
        // 1380.
        if (contentView != null) {
            contentView.layout(contentLeft, contentTop,
                    contentLeft + contentView.getMeasuredWidth(),
                    contentTop + contentView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (child == contentView && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            // 阴影紧贴内容被拖开的一边，随滑出比例变淡
            child.getHitRect(childRect);
            // The shadow fades as scrollPercent grows: 0.25 gives alpha 191, and any value of 1 or
            // more gives 0.
            int alpha = (int) (Math.max(0f, 1 - scrollPercent) * 255);
            Drawable shadow = null;
            // When several edges are set, left is chosen before right, and right before bottom.
            if ((trackingEdge & ViewDragHelper.EDGE_LEFT) != 0) {
                shadow = shadowLeft;
                shadow.setBounds(childRect.left - shadow.getIntrinsicWidth(), childRect.top,
                        childRect.left, childRect.bottom);
            } else if ((trackingEdge & ViewDragHelper.EDGE_RIGHT) != 0) {
                shadow = shadowRight;
                shadow.setBounds(childRect.right, childRect.top,
                        childRect.right + shadow.getIntrinsicWidth(), childRect.bottom);
            } else if ((trackingEdge & ViewDragHelper.EDGE_BOTTOM) != 0) {
                shadow = shadowBottom;
                shadow.setBounds(childRect.left, childRect.bottom,
                        childRect.right, childRect.bottom + shadow.getIntrinsicHeight());
            }
            if (shadow != null) {
                shadow.setAlpha(alpha);
                shadow.draw(canvas);
            }
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // 松开后继续把内容滑到目标位置
        if (dragHelper.continueSettling(true)) {
            // continueSettling returns true while the view is still moving; the posted invalidate
            // redraws on the next frame, which calls computeScroll again until settling ends.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
