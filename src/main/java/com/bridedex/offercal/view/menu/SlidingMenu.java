package com.bridedex.offercal.view.menu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bridedex.offercal.R;
import com.bridedex.offercal.view.RefreshListener;

import org.lucasr.twowayview.TwoWayView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu lying under the activity's content. attachToActivity moves the content into this layout,
 * above a menu column on the left (direction 0) and one on the right (direction 1). Opening a menu
 * shrinks the content to the activity scale and moves it aside by the translation factor times the
 * room the shrinking frees, uncovering the column; closing reverses that. The activity hands every
 * touch to dispatchTouchEvent: a sideways swipe opens or closes the menu (a rightward swipe opens
 * the left one), a tap on the shrunken content closes it, anything else reaches the views below.
 */
public class SlidingMenu extends FrameLayout {

    /** True while no menu is open and the content fills the screen. */
    public boolean isActivityShown = true;

    private View mContent;
    private final View mShadow;
    /**
     * Index 0 is the left column and 1 the right; onMeasure sets each column's width.
     */
    private final LinearLayout[] mMenus = new LinearLayout[2];
    private final List<List<DrawerMenuItem>> mMenuItems = new ArrayList<>();
    /**
     * This blocks only opening by swipe in that direction; openMenu still opens it.
     */
    private final boolean[] mSwipeDisabled = new boolean[2];
    private final List<TwoWayView> mAttachedViews = new ArrayList<>();
    private final Rect mRect = new Rect();
    private RefreshListener mMenuListener;

    private boolean mShadowVisible = true;
    private float mActivityScale = 0.8f;
    /** Share of the width a finger must move sideways before the swipe is the menu's. */
    private float mResponseScale = 0.1f;
    /** Share of the opening a released drag must have covered to open (or close) the menu. */
    private float mTouchResponseScale = 0.3f;
    /** Scale of the menu column when closed; it grows to full size as the menu opens. */
    private float mMenuScale = 0.8f;
    /**
     * Multiplies the room the shrinking frees; openDistance caps the move at the full width.
     */
    private float mActivityTranslationX = 1f;
    /** How far a drag may open the menu; releasing it finishes the opening. */
    private float mVisibleLimit = 1f;
    private int mAnimationDuration = 250;

    /** The menu shown (0 left, 1 right) and how far it is open, from 0 to 1. */
    private int mDirection;
    private float mProgress;
    private ValueAnimator mAnimator;

    private float mDownX, mDownY, mDragStartX, mStartProgress;
    private boolean mDragging, mIgnored, mOnContent;

    public SlidingMenu(Context context) {
        super(context);
        setBackgroundResource(R.color.bg_drawer_menu);
        for (int i = 0; i < 2; i++) {
            LinearLayout menu = new LinearLayout(context);
            menu.setOrientation(LinearLayout.VERTICAL);
            menu.setGravity(Gravity.CENTER_VERTICAL);
            menu.setVisibility(INVISIBLE);
            // The width stays 0 until onMeasure sizes the columns.
            addView(menu, new LayoutParams(0, LayoutParams.MATCH_PARENT, i == 0 ? Gravity.LEFT : Gravity.RIGHT));
            mMenus[i] = menu;
            mMenuItems.add(new ArrayList<DrawerMenuItem>());
        }
        mShadow = new View(context);
        mShadow.setBackgroundColor(0x55000000);
        mShadow.setVisibility(INVISIBLE);
        // Added after the menus and before the content, so it draws between them.
        addView(mShadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Puts this layout in place of the activity's content and the content on top of the menus. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mContent = decor.getChildAt(0);
        decor.removeViewAt(0);
        addView(mContent);
        // Index 0 puts this layout where the content was among the decor's children.
        decor.addView(this, 0);
    }

    public void addMenuItem(DrawerMenuItem item, int direction) {
        mMenuItems.get(direction).add(item);
        mMenus[direction].addView(item, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public List<DrawerMenuItem> getMenuItems(int direction) {
        return mMenuItems.get(direction);
    }

    public void setMenuListener(RefreshListener listener) {
        mMenuListener = listener;
    }

    /** A swipe that starts on an attached view belongs to that view. */
    public void attachView(TwoWayView view) {
        mAttachedViews.add(view);
    }

    public void detachView(TwoWayView view) {
        mAttachedViews.remove(view);
    }

    public void setSwipeDirectionDisable(int direction) {
        mSwipeDisabled[direction] = true;
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
    }

    public void setActivityScale(float scale) {
        mActivityScale = scale;
    }

    public void setResponseScale(float scale) {
        mResponseScale = scale;
    }

    public void setTouchResponseScale(float scale) {
        mTouchResponseScale = scale;
    }

    public void setMenuScale(float scale) {
        mMenuScale = scale;
    }

    public void setActivityTranslationX(float factor) {
        mActivityTranslationX = factor;
    }

    public void setVisibleLimit(float limit) {
        mVisibleLimit = limit;
    }

    public void setAnimationDuration(int duration) {
        mAnimationDuration = duration;
    }

    public void openMenu(int direction) {
        // While a menu is open, the direction argument is ignored and the open menu animates fully
        // open.
        if (isActivityShown) {
            mDirection = direction;
            isActivityShown = false;
            if (mMenuListener != null) mMenuListener.onRefresh();
        }
        animateTo(1f);
    }

    /** Closes the open menu; the direction names it as in openMenu. */
    public void closeMenu(int direction) {
        animateTo(0f);
    }

    public void toggle() {
        if (isActivityShown) {
            openMenu(0);
        } else {
            closeMenu(mDirection);
        }
    }

    /** The distance the content moves when a menu is fully open. */
    private float openDistance(int width) {
        // With a width of 720 px, scale 0.8 and factor 1, this is 720 × 0.2 × 1 = 144 px.
        return Math.min(width, width * (1 - mActivityScale) * mActivityTranslationX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each column is as wide as the strip the open content uncovers.
        int width = Math.round(openDistance(MeasureSpec.getSize(widthMeasureSpec)));
        // Set before super.onMeasure so the columns are measured at this width.
        for (LinearLayout menu : mMenus) menu.getLayoutParams().width = width;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void apply(float progress) {
        mProgress = progress;
        float sign = mDirection == 0 ? 1 : -1;
        // Progress 0.5 with activity scale 0.8 gives 0.9.
        float scale = 1 - (1 - mActivityScale) * progress;
        float translation = sign * openDistance(getWidth()) * progress;
        transform(mContent, scale, translation);
        // The shadow peeks out a little on the menu's side of the content.
        transform(mShadow, scale, translation - sign * 8 * getResources().getDisplayMetrics().density * progress);
        mShadow.setVisibility(mShadowVisible && progress > 0 ? VISIBLE : INVISIBLE);
        View menu = mMenus[mDirection];
        float menuScale = mMenuScale + (1 - mMenuScale) * progress;
        // The column grows out from its outer edge and its vertical middle.
        menu.setPivotX(mDirection == 0 ? 0 : menu.getWidth());
        menu.setPivotY(menu.getHeight() / 2f);
        menu.setScaleX(menuScale);
        menu.setScaleY(menuScale);
        menu.setAlpha(progress);
        menu.setVisibility(progress > 0 ? VISIBLE : INVISIBLE);
    }

    private void transform(View view, float scale, float translation) {
        // The pivot on the menu's side keeps that edge in place while the translation uncovers the
        // column.
        view.setPivotX(mDirection == 0 ? 0 : getWidth());
        view.setPivotY(getHeight() / 2f);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX(translation);
    }

    private void animateTo(float target) {
        if (mAnimator != null) mAnimator.cancel();
        // The new animation starts from the current progress, so one that was cut short does not
        // jump.
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(mAnimationDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A close cut short by another animation leaves the progress above 0.
                if (mProgress == 0 && !isActivityShown) {
                    isActivityShown = true;
                    // onRefresh is sent on opening, and onRefreshComplete only once a close
                    // reaches 0.
                    if (mMenuListener != null) mMenuListener.onRefreshComplete();
                }
            }
        });
        mAnimator.start();
    }

    private boolean onAttachedView(float x, float y) {
        for (TwoWayView view : mAttachedViews) {
            if (view.isShown() && view.getGlobalVisibleRect(mRect) && mRect.contains((int) x, (int) y)) return true;
        }
        return false;
    }

    private void startDrag(MotionEvent event) {
        mDragging = true;
        mDragStartX = event.getX();
        // Stops a running open or close so the drag starts from where the menu stands.
        if (mAnimator != null) mAnimator.cancel();
        mStartProgress = mProgress;
        // The views below lose the gesture they had started.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDragging = false;
                // A gesture that starts on an attached view is never taken over for its whole
                // length.
                mIgnored = onAttachedView(x, y);
                // The hit rect follows the content's scale and translation, so only touches on the
                // shrunken content count.
                mContent.getHitRect(mRect);
                mOnContent = !isActivityShown && mRect.contains((int) x, (int) y);
                // The touch is swallowed, so the content's views never see a tap meant to close
                // the menu.
                if (mOnContent) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                // The gesture is judged once, when it first travels more than the response share
                // of the width: 0.1 × 720 px = 72 px.
                if (!mDragging && !mIgnored && Math.max(Math.abs(dx), Math.abs(dy)) > mResponseScale * getWidth()) {
                    int direction = dx > 0 ? 0 : 1;
                    // A mostly vertical move gives up the gesture for good.
                    if (Math.abs(dy) >= Math.abs(dx)) {
                        mIgnored = true;
                    } else if (isActivityShown) {
                        // A rightward swipe pulls out the left menu, a leftward one the right menu.
                        if (mSwipeDisabled[direction]) {
                            mIgnored = true;
                        } else {
                            startDrag(event);
                            mDirection = direction;
                            isActivityShown = false;
                            if (mMenuListener != null) mMenuListener.onRefresh();
                        }
                    } else if (direction != mDirection) {
                        // A swipe toward the open menu's side closes it.
                        startDrag(event);
                    } else {
                        mIgnored = true;
                    }
                }
                if (mDragging) {
                    // The finger's move as a share of the full opening: 72 px over 144 px adds
                    // 0.5.
                    float moved = (mDirection == 0 ? 1 : -1) * (x - mDragStartX) / openDistance(getWidth());
                    // Kept between 0 and the visible limit.
                    apply(Math.max(0f, Math.min(mVisibleLimit, mStartProgress + moved)));
                    return true;
                }
                if (mOnContent) return true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // From closed, 0.3 of the way opens the menu; from open, it stays open only
                    // above 0.7, with the default touch response scale.
                    boolean open = mStartProgress < 0.5f ? mProgress >= mTouchResponseScale
                            : mProgress > 1 - mTouchResponseScale;
                    if (open) {
                        openMenu(mDirection);
                    } else {
                        closeMenu(mDirection);
                    }
                    return true;
                }
                if (mOnContent) {
                    // A cancelled gesture on the content is swallowed without closing the menu.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) closeMenu(mDirection);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
