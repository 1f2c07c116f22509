/* Stand-in for TUIKit (not served here): click listener of a pop menu entry. */
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
