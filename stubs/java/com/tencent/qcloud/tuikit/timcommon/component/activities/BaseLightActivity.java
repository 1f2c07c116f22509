/* Stand-in for TUIKit (not served here): base of the kit's screens, in the light style. */
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseLightActivity extends AppCompatActivity {

    /**
     * Closes the soft keyboard of the focused view, if any.
     */
    public void hideSoftInput() {
        View focus = getCurrentFocus();
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
