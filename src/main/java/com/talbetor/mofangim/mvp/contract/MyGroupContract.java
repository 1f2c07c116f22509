/*
 * Pairs a group listing, returned as MyGroupBean items, with a member search whose results come
 * back as GroupMemberInfo objects from the tuigroup package.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.MyGroupBean;
import com.talbetor.mofangim.base.IBaseView;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo;

import java.util.List;

public interface MyGroupContract {
    interface Presenter {
        void getData();

        /**
         * Takes both a json string and a list of strings alongside the group id; how they combine
         * into the search is up to the implementation.
         */
        void searchMember(String groupId, String json, List<String> str);
    }

    interface View extends IBaseView {
        void getData(List<MyGroupBean> result);

        void searchMemberSuccess(List<GroupMemberInfo> result);
    }
}
