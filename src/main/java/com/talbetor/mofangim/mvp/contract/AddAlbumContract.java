package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface AddAlbumContract {
    interface Presenter {
        /**
         * mode is handed back with the result so the view knows which upload slot it belongs to.
         */
        void uploadImage(MultipartBody.Part part, int mode);

        void commitAlbum(String name, String introduction, String cover, String userName, String age, String height, String weight, String city, String polyGamy, String average, String address, String sex, String category);

        void editAlbum(String name, String introduction, String cover, String userName, String age, String height, String weight, String city, String polyGamy, String average, String address, String sex, String category);

        void getMyDetailData(String id);
    }

    interface View extends IBaseView {
        void uploadImage(UploadImage result, int mode);

        /**
         * The part that failed comes back with the message.
         */
        void uploadFail(MultipartBody.Part part, String msg);

        /**
         * Reports both a new album and an edited one.
         */
        void commitSuccess(Object result);

        void getDataSuccess(AlbumDetailEntity data);
    }
}
