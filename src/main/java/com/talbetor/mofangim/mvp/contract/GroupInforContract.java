/*
 * Pairs a Presenter that takes a group id string with a View callback that receives the matching
 * GroupInfor result.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.GroupInfor;
import com.talbetor.mofangim.base.IBaseView;

public interface GroupInforContract {

    interface Presenter {
        void getData(String groupId);
    }

    interface View extends IBaseView {
        void getData(GroupInfor bean);
    }
}
