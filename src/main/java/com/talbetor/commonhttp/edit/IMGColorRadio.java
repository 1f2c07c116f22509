package com.talbetor.commonhttp.edit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/**
 * 颜色单选按钮：一个该颜色的圆点，选中时带白色外圈
 */
public class IMGColorRadio extends RadioButton {

    private int color = Color.WHITE;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColor(color);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        int size = dp(28);
        StateListDrawable button = new StateListDrawable();
        button.addState(new int[]{android.R.attr.state_checked}, dot(color, size, dp(3)));
        button.addState(new int[]{}, dot(color, size, 0));
        setButtonDrawable(button);
    }

    private GradientDrawable dot(int color, int size, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(size, size);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, Color.WHITE);
        } else {
            drawable.setStroke(dp(1), Color.GRAY);
        }
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
