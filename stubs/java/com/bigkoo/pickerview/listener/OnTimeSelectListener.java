/* Stand-in for Android-PickerView (not served here): confirm callback of a time picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the confirm button. */
    void onTimeSelect(Date date, View v);
}
