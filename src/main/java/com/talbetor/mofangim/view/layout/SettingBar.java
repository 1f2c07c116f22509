/*
 * Builds the row in code. It reads android:text from the layout attributes, then adds three
 * TextViews in order: a label that takes the spare width, a value sized to its text, and a fixed
 * arrow glyph. Only the value view is kept in a field, so setRightText is the only way to change
 * the row after inflation.
 */
package com.talbetor.mofangim.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbetor.mofangim.R;

/**
 * A settings row: a label on the left (android:text in the layout) and a value on the right,
 * followed by an arrow.
 */
public class SettingBar extends LinearLayout {
    private final TextView rightView;

    public SettingBar(Context context) {
        this(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Dp values become pixels through density: 15 dp at density 3 gives 45 px of side padding,
        // and the 50 dp minimum height gives 150 px.
        int padding = (int) (15 * density);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight((int) (50 * density));

        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = array.getText(0);
        // The text is read before the array is recycled. A row with no android:text gets a null
        // label and shows an empty left side.
        array.recycle();

        TextView leftView = new TextView(context);
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftView.setTextColor(ContextCompat.getColor(context, R.color.black1));
        leftView.setText(label);
        // Width 0 with weight 1 makes the label fill whatever the value and arrow leave, which
        // pushes those two to the right edge.
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setTextColor(ContextCompat.getColor(context, R.color.black7));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView arrowView = new TextView(context);
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        arrowView.setTextColor(ContextCompat.getColor(context, R.color.black7));
        arrowView.setText("›");
        arrowView.setPadding((int) (6 * density), 0, 0, 0);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRightText(CharSequence text) {
        rightView.setText(text);
    }
}
