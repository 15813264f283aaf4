/*
 * Adds swipe-to-close to an activity by creating a SwipeBackHelper in onCreate and attaching its
 * layout in onPostCreate. View lookups that the normal content cannot resolve fall back to the
 * swipe layout.
 */
package com.bridedex.offercal.view.swipeback;

import android.os.Bundle;
import android.view.View;

import com.bridedex.offercal.ui.BaseActivity;

/**
 * 可以滑动返回的Activity。
 */
public class SwipeBackActivity extends BaseActivity {
    private SwipeBackHelper swipeBackHelper;

    @Override
    public View findViewById(int id) {
        View answer = super.findViewById(id);
        // Falls back to the swipe layout only after the normal lookup fails and once the helper
        // exists, so calls before onCreate return null.
        if (answer == null && swipeBackHelper != null) {
            answer = swipeBackHelper.findViewById(id);
        }
        return answer;
    }

    /**
     * Get the {@link SwipeBackLayout} instance.
     *
     * @return The current {@link SwipeBackLayout} instance.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        // Valid only after onCreate, since the helper is created there.
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, and attach must precede onPostCreate, which needs the
        // inflated layout.
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.attach();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaches the swipe layout once the activity's own content is in place.
        swipeBackHelper.onPostCreate();
    }

}
