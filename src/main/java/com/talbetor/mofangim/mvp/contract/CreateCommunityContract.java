/*
 * Creates a community from a name, a description and a permission value, sends an apply message
 * for a community and loads a community's data. Each reply goes to the view method of the same
 * name.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;

public interface CreateCommunityContract {
    interface Presenter {
        void create(String communityName, String communityDescription, int permission);

        void communityApply(String communityId, String applyMsg);

        void getCommunityData(String communityId);
    }

    interface View extends IBaseView {
        void create(Object result);

        void communityApply(Object result);

        void getCommunityData(CommunityDataBean bean);
    }
}
