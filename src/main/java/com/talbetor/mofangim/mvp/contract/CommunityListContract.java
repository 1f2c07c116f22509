package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CommunityDataBean;
import com.talbetor.mofangim.mvp.model.CommunityListBean;

public interface CommunityListContract {
    interface Presenter {
        void getData(int joined);

        void getAddCommunity(String communityName);

        void getCommunityData(String communityId);

        void edit(String id, int state);
    }

    interface View extends IBaseView {
        void getData(CommunityListBean bean);

        void getAddCommunity(Object result);

        void getCommunityData(CommunityDataBean bean);

        /**
         * Receives the state that was saved.
         */
        void editSuccess(int state);

        /**
         * Receives the state to switch back to after a failed edit.
         */
        void editFailed(int state);
    }
}
