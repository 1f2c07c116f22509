/*
 * Pairs a community post release, which sends every field including pic as a String, with a
 * multipart image upload that returns UploadImage. The release reply is an untyped Object.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface ReleaseCommunityInformationContract {
    interface Presenter {
        void getRelease(String communityId, String title, String carryDate, String content, String pic);

        void uploadImage(MultipartBody.Part part);
    }

    interface View extends IBaseView {
        void getRelease(Object result);

        void uploadImage(UploadImage result);
    }
}
