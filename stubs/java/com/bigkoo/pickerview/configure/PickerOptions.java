/* Stand-in for Android-PickerView (not served here): settings collected by a builder for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;

    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    /** 0 means "keep the default". */
    public int cancelColor;
    public int textColorCenter = Color.BLACK;
    public int dividerColor = 0xFFD5D5D5;
    /** In sp. */
    public int contentTextSize = 18;

    /** Which time columns show: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public int option1;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
