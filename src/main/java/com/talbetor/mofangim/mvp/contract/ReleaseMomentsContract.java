/*
 * Uploads images one multipart part per call and publishes a post in a single getRelease request.
 * In that request every list, location part and id travels as a string. Each call reports its
 * result to the matching view method.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface ReleaseMomentsContract {
    interface Presenter {
        void getRelease(String title, String imageList, String content, String videoList, String notesList, String villageId, String province, String city, String district, String userId, String identifyList, String travelList);

        void uploadImage(MultipartBody.Part file);
    }

    interface View extends IBaseView {
        void getRelease(Object result);

        void uploadImage(UploadImage result);
    }
}
