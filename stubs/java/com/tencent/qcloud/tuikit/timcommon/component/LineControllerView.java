/* Stand-in for TUIKit (not served here): a settings row with an optional switch and an optional
   "more" arrow. The switch shows once the row is used as a switch. */
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public class LineControllerView extends LinearLayout {
    private final SwitchCompat switchView;
    private final TextView navArrow;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(16 * density);
        setPadding(padding, Math.round(12 * density), padding, Math.round(12 * density));

        // The row's own label comes from the layout around it; this spacer pushes the switch and
        // the arrow to the end.
        addView(new View(context), new LayoutParams(0, 1, 1f));

        switchView = new SwitchCompat(context);
        switchView.setVisibility(GONE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        navArrow = new TextView(context);
        navArrow.setText("›");
        navArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        navArrow.setTextColor(0xFF999999);
        navArrow.setVisibility(GONE);
        addView(navArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCanNav(boolean canNav) {
        navArrow.setVisibility(canNav ? VISIBLE : GONE);
    }

    public void setChecked(boolean checked) {
        switchView.setVisibility(VISIBLE);
        switchView.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setVisibility(VISIBLE);
        switchView.setOnCheckedChangeListener(listener);
    }
}
