/*
 * Declares the community detail requests and the view callbacks for each. The requests load a
 * list, switch a user's state, save an album filter, delete news and mark news as read. getSwitch
 * and saveAlbumFilter report to the same callback, so the view needs its own state to know which
 * one finished.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CommunityDetailsBean;

public interface CommunityDetailsContract {
    interface Presenter {
        void getList(String d, int size, String type);

        void getSwitch(String type, String userId, int state);

        void saveAlbumFilter(String type, String id);

        void getDelNews(String type, String userId);

        void getReadNews(String type);
    }

    interface View extends IBaseView {
        void getList(CommunityDetailsBean bean);

        /**
         * Reports both the switch change and the saved album filter.
         */
        void getSwitch(Object result);

        void getDelNews(Object result);

        void getReadNews(Object result);
    }
}
