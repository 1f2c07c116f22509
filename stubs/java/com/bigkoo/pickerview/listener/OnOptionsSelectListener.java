/* Stand-in for Android-PickerView (not served here): confirm callback of an options picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** Indexes of the chosen item in each column; an absent column reports 0. v is the confirm button. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
