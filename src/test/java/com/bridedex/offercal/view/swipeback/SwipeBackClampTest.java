/*
 * Launches the login screen, builds a fresh drag callback over its swipe-back layout, and checks
 * where the callback's clamp methods hold a proposed left or top of the content view under three
 * trackingEdge values. The callback is expected to read trackingEdge on each call, so the test
 * switches the field between asserts without building a new callback.
 */
package com.bridedex.offercal.view.swipeback;

import android.content.Intent;
import android.view.View;

import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.ui.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The release rule is SwipeBackTest's; this covers the clamping per tracked edge. */
public class SwipeBackClampTest extends AppTestCase {

    @Test
    public void dragsAreClampedToTheTrackedEdge() {
        SwipeBackLayout layout = launch(LoginActivity.class, new Intent(app, LoginActivity.class)).getSwipeBackLayout();
        SwipeBackDragCallback callback = new SwipeBackDragCallback(layout);
        View child = layout.contentView;
        // Limits come from the content view's own size, so the asserts do not depend on a fixed
        // screen width.
        int width = child.getWidth(), height = child.getHeight();
        layout.trackingEdge = 1;
        assertEquals(0, callback.clampViewPositionHorizontal(child, -20, -20));
        assertEquals(100, callback.clampViewPositionHorizontal(child, 100, 100));
        // With value 1 the left is held in 0..width: width + 50 comes back as width, and -20 above
        // came back as 0.
        assertEquals(width, callback.clampViewPositionHorizontal(child, width + 50, 50));
        assertEquals(0, callback.clampViewPositionVertical(child, -30, -30));
        layout.trackingEdge = 2;
        assertEquals(0, callback.clampViewPositionHorizontal(child, 20, 20));
        assertEquals(-100, callback.clampViewPositionHorizontal(child, -100, -100));
        // Value 2 mirrors that, holding the left in -width..0: 20 becomes 0 and -width - 50
        // becomes -width.
        assertEquals(-width, callback.clampViewPositionHorizontal(child, -width - 50, -50));
        layout.trackingEdge = 8;
        assertEquals(0, callback.clampViewPositionHorizontal(child, 100, 100));
        // With value 8 horizontal movement is pinned to 0, and the top is held in -height..0.
        assertEquals(0, callback.clampViewPositionVertical(child, 30, 30));
        assertEquals(-100, callback.clampViewPositionVertical(child, -100, -100));
        assertEquals(-height, callback.clampViewPositionVertical(child, -height - 50, -50));
    }
}
