/*
 * Declares the requests for managing a community's members and the view callbacks for each. The
 * requests add or edit administrators, page through the member or administrator list with a search
 * key, load the community's data, remove a member and set a member's state through laheiMember.
 * Member operations take the user id as an int and the community id as a String.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityMemberBean;

import java.util.List;

public interface CommunityAdministratorContract {
    interface Presenter {
        void addAdministrator(String id, String identity, int type);

        /**
         * Here type picks which list is paged, and key is the search text.
         */
        void getAdministrator(String id, int type, int page, String key);

        void getCommunityData(String id);

        void getDelMember(int user_id, String id);

        void laheiMember(int user_id, String id, int state);

        void editAdministrator(int id, int status);
    }

    interface View extends IBaseView {
        void addAdministrator(Object result);

        void getAdministrator(List<CommunityMemberBean> list);

        void getCommunityData(CommunityDataBean bean);

        void getDelMember(Object result);

        void laheiSuccess(Object result);

        void editAdministratorSuccess(Object result);
    }
}
