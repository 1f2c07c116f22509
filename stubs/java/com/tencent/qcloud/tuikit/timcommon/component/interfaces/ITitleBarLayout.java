/* Stand-in for TUIKit (not served here): the title bar contract and its title positions. */
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

import android.view.View;

public interface ITitleBarLayout {
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }

    void setTitle(String title, Position position);

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);
}
