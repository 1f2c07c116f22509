/*
 * Declares the album detail requests and the view callbacks that report each outcome. The requests
 * load one's own album or another user's album, follow its author, collect it and delete it.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;

public interface AlbumDetailContract {
    interface Presenter {
        void getMyDetailData(String id);

        void getOtherDetailData(String id);

        void attention(String id);

        void collectAlbum(String userId);

        void deleteAlbum(String id);
    }

    interface View extends IBaseView {
        /**
         * Both the own-album and the other-user detail requests report here.
         */
        void getDataSuccess(AlbumDetailEntity data);

        /**
         * Receives only a message string, not the reply object.
         */
        void attentionSuccess(String message);

        void collectSuccess(Object result);

        void deleteSuccess(Object result);
    }
}
