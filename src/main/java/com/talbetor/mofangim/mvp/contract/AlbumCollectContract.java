package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.CommunityAlbumEntity;

public interface AlbumCollectContract {
    interface Presenter {
        void getData(int page, String type);
    }

    interface View extends IBaseView {
        void getDataSuccess(CommunityAlbumEntity data);
    }
}
