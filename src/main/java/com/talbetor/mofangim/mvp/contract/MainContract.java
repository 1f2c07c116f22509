/*
 * Collects the requests one presenter exposes for personal data, unread counts, version, groups,
 * VIP reminders, circle numbers and custom faces, next to the View callbacks for their results.
 * Callbacks mostly share or extend the request's name, and the VIP reminder reaches the View as a
 * plain message string through showVipDeadLineTip.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.NewFriendNotificationUnreadNumBean;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UnreadNumBean;
import com.talbetor.mofangim.mvp.model.VersionResult;

import java.util.List;

public interface MainContract {

    interface Presenter {
        void getData();

        void getUnreadNum();

        void getVersion();

        void getMyGroup();

        void ckhysq(String groupId);

        void getMessageBoxUnread();

        //获取vip过期提示
        void getVipDeadLineRemind();

        void getCircleNum();

        void getCustomFaceList();
    }

    interface View extends IBaseView {
        void getData(PersonalDataResult result);

        void getUnreadNumSuccess(UnreadNumBean result);

        //获取新的好友通知未读数量成功
        void getNewFriendNotificationUnreadNumSuccess(NewFriendNotificationUnreadNumBean result);

        void getVersion(VersionResult result);

        /**
         * Receives the same MyGroupBean list type that MyGroupContract's View gets.
         */
        void getMyGroup(List<MyGroupBean> list);

        //显示vip过期提示
        void showVipDeadLineTip(String message);
    }
}
