/* Stand-in for Android-PickerView (not served here): called while the user turns a time picker's wheels. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
