/*
 * An EditText for entering verification codes that always puts the cursor after the last character
 * and ignores a touch-down that comes too soon after the one before it. The only state is the time
 * of the last touch-down, which is read and updated on each ACTION_DOWN.
 */
package com.talbetor.commonhttp.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class VerifyCodeEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    // Keeps the cursor pinned to the end of the text
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The whole text length is used for both ends, so any selection collapses to a caret at
        // the end, and an empty or null text gives 0.
        setSelection(text?.length ?: 0)
    }


    private var lastTime: Long = 0

    // Swallows touch-downs that follow the previous one within 500 ms
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val cur = System.currentTimeMillis()
            // For example, downs at 1000 and 1300 ms: the second is consumed, and lastTime moves
            // to 1300, so steady fast tapping keeps being swallowed.
            if (cur - lastTime < 500) {
                lastTime = cur
                return true
            }
            lastTime = cur
        }
        return super.onTouchEvent(event)
    }
}
