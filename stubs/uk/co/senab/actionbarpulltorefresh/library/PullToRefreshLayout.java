// Stand-in for ActionBar-PullToRefresh's PullToRefreshLayout, which no registry here serves: a
// downward drag that starts where the content is at its top turns refreshing on and tells the
// listener once; while refreshing a thin bar shows at the top of the content.
package uk.co.senab.actionbarpulltorefresh.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Both touch hooks feed onPull, which picks the dragged child on a down only when canScrollUp
 * finds nothing scrollable under the touch, and fires on a later move.
 */
public class PullToRefreshLayout extends FrameLayout {

    OnRefreshListener listener;
    private boolean refreshing;
    private View dragged;
    private float startX, startY;
    private final int touchSlop;
    private final Paint barPaint = new Paint();

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        barPaint.setColor(0xFF33B5E5);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return onPull(ev) || dragged != null;
    }

    /** Tracks a drag; true once it has turned refreshing on (the children then get a cancel). */
    private boolean onPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragged = null;
                if (!refreshing && listener != null && !canScrollUp(this, startX, startY)) {
                    for (int i = getChildCount() - 1; i >= 0 && dragged == null; i--) {
                        if (hit(getChildAt(i), startX, startY)) dragged = getChildAt(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                // This fires once the drag passes touch slop, unlike the library, which waits for
                // a pull over a share of the view's height.
                if (dragged != null && dy > touchSlop && dy > Math.abs(ev.getX() - startX)) {
                    View view = dragged;
                    dragged = null;
                    setRefreshing(true);
                    listener.onRefreshStarted(view);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = null;
                break;
        }
        return false;
    }

    private static boolean hit(View c, float x, float y) {
        return c.getVisibility() == VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom();
    }

    /** Whether v, or any view under it at (x, y) in v's coordinates, can still scroll up. */
    private static boolean canScrollUp(View v, float x, float y) {
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            boolean scrolled = list.getFirstVisiblePosition() > 0;
            for (int i = 0; i < list.getChildCount(); i++) {
                scrolled |= list.getChildAt(i).getTop() < list.getPaddingTop();
            }
            return scrolled;
        }
        if (v.canScrollVertically(-1)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            x += g.getScrollX();
            y += g.getScrollY();
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (hit(c, x, y) && canScrollUp(c, x - c.getLeft(), y - c.getTop())) return true;
            }
        }
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            // This is a plain bar on the content, where the library shows a header view with a
            // progress bar over the action bar.
            canvas.drawRect(0, 0, getWidth(), 4 * getResources().getDisplayMetrics().density, barPaint);
        }
    }
}
