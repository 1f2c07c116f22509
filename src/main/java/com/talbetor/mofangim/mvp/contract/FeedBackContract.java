/*
 * Uploads images one multipart part per call and sends the feedback text with its images and
 * videos as strings. uploadImage and feedBack each report back to the view.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface FeedBackContract {
    interface Presenter {
        void feedBack(String feedBack, String images, String videos);

        void uploadImage(MultipartBody.Part file);
    }

    interface View extends IBaseView {
        void feedBack(Object result);

        void uploadImage(UploadImage result);
    }
}
