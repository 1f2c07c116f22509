package com.talbetor.mofangim.view.action;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread, e.g. to update views after a background job.
 */
public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default boolean post(Runnable runnable) {
        return HANDLER.post(runnable);
    }
}
