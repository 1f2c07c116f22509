/*
 * View and presenter pair for reporting, feedback and image upload. The results of feedBack and
 * uploadImage return through view methods of the same names, while report has no view callback of
 * its own.
 */
package com.talbetor.commonhttp.contract;

import com.talbetor.commonhttp.base.IBaseView;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface ReportContract {
    interface View extends IBaseView {
        void feedBack(Object object);

        void uploadImage(UploadImage uploadImage);
    }

    interface Presenter {
        //举报
        void report(String typeID,String uid, String reposentType, int des);

        //意见反馈
        void feedBack(String label, String img, String text, String phone);

        void uploadImage(MultipartBody.Part file);
    }
}
