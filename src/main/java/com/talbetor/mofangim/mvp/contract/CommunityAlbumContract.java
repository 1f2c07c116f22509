package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CommunityAlbumEntity;

public interface CommunityAlbumContract {
    interface Presenter {
        void getData(int page, int size, String type, String searchKey, String styleId);

        void redemptionMember(String memberCardSn);
    }

    interface View extends IBaseView {
        void getDataSuccess(CommunityAlbumEntity data);

        void getDataFailed(String msg);

        /**
         * Only the screen that redeems member cards handles this; the list fragment keeps the
         * empty default.
         */
        default void redemptionSuccess(String msg) {
        }
    }
}
