/*
 * Pairs a typed, paged community listing, returned as a List of MyCommunityListBean, with quit and
 * member-removal actions whose replies are untyped Objects.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.MyCommunityListBean;

import java.util.List;

//我的朋友圈列表
public interface MyCommunityListContract {

    interface Presenter {
        void getData(int type, int page);

        /**
         * Identifies the community by int id; getDelMember pairs that same id with the member's
         * imUsername string.
         */
        void getQuitCommunity(int communityId);

        //管理员删除圈成员
        void getDelMember(int communityId, String imUsername);
    }

    interface View extends IBaseView {
        void getData(List<MyCommunityListBean> list);

        void getQuitCommunity(Object result);

        //管理员删除圈成员
        void getDelMember(Object result);
    }
}
