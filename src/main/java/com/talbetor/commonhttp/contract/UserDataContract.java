/*
 * View and presenter pair for user data. Each presenter call has a view callback of the same name,
 * and the add-friend and getUserBeizhu results arrive as an untyped Object. The view's
 * getUserGroupInfoSuccess has no matching presenter method here.
 */
package com.talbetor.commonhttp.contract;

import com.talbetor.commonhttp.base.IBaseView;
import com.talbetor.commonhttp.model.UserDataBean;
import com.talbetor.commonhttp.model.UserGroupInfoBean;

public interface UserDataContract {
    interface View extends IBaseView{
        void getUserData(UserDataBean userDataBean);
        void getAddFriend(Object obj);
        void getUserGroupInfoSuccess(UserGroupInfoBean userGroupInfoBean);

        void getUserBeizhu(Object obj);

    }
    interface Presenter{
        void getUserData(String id, String is_quen);
        void getAddFriend(String mfid, String check_message, int i);
        void getUserBeizhu(String id, String name);
    }
}
