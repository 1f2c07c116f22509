/*
 * Pairs a paged request for collected albums, filtered by type, with the view callback that
 * receives one AlbumEntity page.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.AlbumEntity;
import com.talbetor.mofangim.base.IBaseView;

public interface AlbumCollectContract {
    interface Presenter {
        void getData(int page, String type);
    }

    interface View extends IBaseView {
        void getDataSuccess(AlbumEntity data);
    }
}
