/* Stand-in for TUIKit (not served here): the screen that shows friend requests. */
package com.tencent.qcloud.tuikit.tuicontact.interfaces;

import com.tencent.qcloud.tuikit.tuicontact.bean.FriendApplicationBean;

import java.util.List;

public interface INewFriendActivity {
    void onDataSourceChanged(List<FriendApplicationBean> dataSource);
}
