package com.bridedex.offercal;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

/** Drags a finger across an activity's window as the system delivers it, then holds still and lifts it. */
public final class Touch {
    private Touch() {
    }

    /**
     * Coordinates are window pixels. The ten moves are 16 ms apart and step in even tenths, so 300
     * to 900 on y adds 60 per move.
     */
    public static void drag(Activity activity, float x0, float y0, float x1, float y1) {
        long down = SystemClock.uptimeMillis();
        send(activity, down, down, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            send(activity, down, down + 16 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        // Held still before lifting, so no fling velocity decides the outcome.
        send(activity, down, down + 400, MotionEvent.ACTION_MOVE, x1, y1);
        send(activity, down, down + 500, MotionEvent.ACTION_UP, x1, y1);
    }

    /**
     * The event is recycled after dispatch, so the activity must not keep it.
     */
    private static void send(Activity activity, long down, long time, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
