/*
 * Pairs a paged news list with replies to friend and community applications, each taking an id and
 * an int type, plus a group join request by groupId and userName.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.SystemNewsList;

public interface SystemNewsListContract {

    interface Presenter {
        void getNewsList(int page);

        /**
         * Sends userId and type as given; the reply reaches the View's getApplyFriends untyped, as
         * an Object.
         */
        void getApplyFriends(String userId, int type);

        void getCommunityApply(String communityId, int type);

        //申请加入群聊
        void applyGroup(String groupId,String userName);
    }

    interface View extends IBaseView {
        void getNewsList(SystemNewsList result);

        void getApplyFriends(Object result);

        void getCommunityApply(Object result);

    }
}
