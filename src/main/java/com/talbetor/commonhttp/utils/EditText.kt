/*
 * Lets a multi-line EditText inside a scrolling parent scroll its own text first.
 */
package com.talbetor.commonhttp.utils

import android.view.MotionEvent
import android.widget.EditText

fun EditText.dealScrollConflict() {
    setOnTouchListener { view, event ->
        if (this == view) {
            // While the text can scroll either way, the parent is told not to steal the gesture,
            // and the hold is released on ACTION_UP.
            if (canVerticalScroll()) {
                // 垂直方向可以滑动
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Returning false leaves normal EditText touch handling in place.
        false
    }
}

fun EditText.canVerticalScroll(): Boolean {
    //是否可以垂直滑动
    return canScrollVertically(-1) || canScrollVertically(1)
}
