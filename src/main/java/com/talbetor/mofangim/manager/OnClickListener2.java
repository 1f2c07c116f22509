package com.talbetor.mofangim.manager;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a tap coming within 500 ms of the previous accepted one, so a
 * double tap does not open the same screen twice.
 */
public abstract class OnClickListener2 implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onClick2(v);
    }

    public abstract void onClick2(View v);
}
