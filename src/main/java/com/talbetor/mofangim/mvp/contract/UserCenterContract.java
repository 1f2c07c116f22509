/*
 * Pairs profile loading and image upload with numbered edit requests. editData1 through editData5
 * each take one value, and only editData3 takes an int. The View declares one editData callback,
 * while editAutographData gets its own.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface UserCenterContract {
    interface Presenter {
        void getData();

        void editData1(String code);

        void editData2(String code);

        void editData3(int code);

        void editData4(String code);

        void editData5(String code);

        void editAutographData(String code);

        /**
         * Takes one OkHttp multipart part; the View's uploadImage receives an UploadImage.
         */
        void uploadImage(MultipartBody.Part part);
    }

    interface View extends IBaseView {
        void getData(PersonalDataResult result);

        void editData(Object result);

        void editAutographData(Object result);

        void uploadImage(UploadImage result);
    }
}
