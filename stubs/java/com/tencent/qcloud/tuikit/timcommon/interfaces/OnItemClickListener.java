/* Stand-in for TUIKit (not served here): what a chat row reports back to its list. */
package com.tencent.qcloud.tuikit.timcommon.interfaces;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public interface OnItemClickListener {
    default void onMessageLongClick(View view, int position, TUIMessageBean messageInfo) {
    }

    default void onCustomGroupTipsUserClick(String userId, TUIMessageBean messageInfo) {
    }
}
