/*
 * View and presenter pair for a paged blacklist: the presenter loads a page or removes an entry by
 * mfid, and the row position comes back with the removal result.
 */
package com.talbetor.commonhttp.contract;

import com.talbetor.commonhttp.base.IBaseView;
import com.talbetor.commonhttp.model.BlackFriendsBean;

import java.util.List;

public interface BlackListContract {
    interface View extends IBaseView {

        void getBlackList(List<BlackFriendsBean> blackFriendsBeans);

        void delBlackFriends(Object object, int position);
    }

    interface Presenter {

        void getBlackList(int page);
        void delBlackFriends(String mfid, int position);
    }
}
