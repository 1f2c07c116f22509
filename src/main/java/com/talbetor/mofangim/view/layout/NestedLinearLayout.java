/*
 * Turns raw touches on a LinearLayout into nested-scroll calls. A down starts a vertical nested
 * scroll, and each move first offers its delta to the parent as a pre-scroll, then reports the
 * rest as unconsumed. An up or a cancel stops the scroll. Every NestedScrollingChild method
 * forwards to one NestedScrollingChildHelper, and the consumed and offset arrays are reused on
 * every move.
 */
package com.talbetor.mofangim.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * LinearLayout that passes vertical drags on itself to a nested-scrolling parent, so a status page
 * (empty, error, loading) placed inside a refresh layout or coordinator can still be pulled.
 */
public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild {
    private final NestedScrollingChildHelper helper;
    private final int[] consumed = new int[2];
    private final int[] offsetInWindow = new int[2];
    /**
     * Raw Y of the previous event, so each move reports only the distance since the last one.
     */
    private int lastY;

    public NestedLinearLayout(Context context) {
        this(context, null);
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new NestedScrollingChildHelper(this);
        helper.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses raw screen coordinates, so the delta is not skewed if the parent moves this view
        // while it scrolls.
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                // Returning true claims the gesture, so the later moves and the up come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: going from y 800 to 770 gives dy 30.
                int dy = lastY - y;
                lastY = y;
                if (dispatchNestedPreScroll(0, dy, consumed, offsetInWindow)) {
                    // Removes the parent's share. If the parent consumed all 30, the scroll
                    // reports 0 unconsumed.
                    dy -= consumed[1];
                }
                dispatchNestedScroll(0, 0, 0, dy, offsetInWindow);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The helper is only assigned after the superclass constructor returns, so a call made
        // during that constructor finds null and is ignored. isNestedScrollingEnabled reports
        // false in that window.
        if (helper != null) {
            helper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper != null && helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
