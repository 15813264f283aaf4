package com.bridedex.offercal.view.swipeback;

import android.content.Intent;

import com.bridedex.offercal.AppTestCase;
import com.bridedex.offercal.Touch;
import com.bridedex.offercal.ui.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SwipeBackTest extends AppTestCase {

    /** Lets the released content settle, as drawing frames would. */
    private static void settle(SwipeBackLayout layout) {
        for (int i = 0; i < 40; i++) {
            layout.computeScroll();
            idle(16);
        }
    }

    @Test
    public void dragFromTheLeftEdgePastTheThresholdFinishesAndAShortOneSnapsBack() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(app, LoginActivity.class));
        SwipeBackLayout layout = login.getSwipeBackLayout();
        int width = layout.getWidth();
        Touch.drag(login, 5, 600, width * 0.15f, 600);
        assertTrue(layout.contentView.getLeft() > 0);
        settle(layout);
        assertEquals(0, layout.contentView.getLeft());
        assertFalse(login.isFinishing());

        Touch.drag(login, 5, 600, width * 0.6f, 600);
        settle(layout);
        assertTrue(layout.scrollPercent >= 1);
        assertTrue(login.isFinishing());
    }
}
