/*
 * Uploads images one multipart part per call, then sends the report with the target id, its text,
 * the image string and a type. uploadImage returns each stored image, and commitSuccess
 * acknowledges the report.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface ComplainContract {
    interface Presenter {
        void uploadImage(MultipartBody.Part image);

        void report(String id, String content, String img, int type);
    }

    interface View extends IBaseView {
        void uploadImage(UploadImage result);

        /**
         * The part that failed comes back with the message.
         */
        void uploadFail(MultipartBody.Part part, String msg);

        void commitSuccess(Object result);
    }
}
