package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.AlbumLongPicBean;

import java.util.List;

public interface AlbumLongPicContract {
    interface Presenter {
        /**
         * Builds the long-picture items from the album locally; no request is sent.
         */
        void initData(AlbumDetailEntity albumDetailEntity);
    }

    interface View extends IBaseView {
        void initDataSucceed(List<AlbumLongPicBean> list);
    }
}
