/*
 * Declares two add/remove pairs about another user, each answered by its own Object callback. The
 * not-see pair is keyed by userId and an int type, the blacklist pair by userId alone.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

//设置对方
public interface SettingUserDataContract {

    interface Presenter {
        void setAddNotSee(String userId, int type);

        void setDelNotSee(String userId, int type);

        void addBlackFriends(String userId);

        void delBlackFriends(String userId);
    }

    interface View extends IBaseView {

        void setAddNotSee(Object result);

        void setDelNotSee(Object result);

        void addBlackFriends(Object result);

        void delBlackFriends(Object result);

    }
}
