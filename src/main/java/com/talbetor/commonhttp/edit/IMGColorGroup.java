/*
 * RadioGroup of IMGColorRadio buttons that lets callers read and set the selection as a colour int
 * instead of a button id.
 */
package com.talbetor.commonhttp.edit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 颜色选择按钮组
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 获取当前颜色
     */
    public int getCheckColor() {
        // With nothing checked the id is -1, findViewById returns null, and white is returned.
        IMGColorRadio colorRadio = findViewById(getCheckedRadioButtonId());
        return colorRadio != null ? colorRadio.getColor() : Color.WHITE;
    }

    /**
     * 根据颜色找到相应的颜色单选按钮
     */
    public void setCheckColor(int color) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Each child is cast, so every child must be an IMGColorRadio. Only the first matching
            // colour is checked, and a colour that matches no button leaves the current selection
            // unchanged.
            IMGColorRadio colorRadio = (IMGColorRadio) getChildAt(i);
            if (colorRadio.getColor() == color) {
                colorRadio.setChecked(true);
                break;
            }
        }
    }
}
