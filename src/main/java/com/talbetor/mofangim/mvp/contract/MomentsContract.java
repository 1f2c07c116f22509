/*
 * Covers a moments feed: listing, details, comments, likes, deletes, transfers, background upload
 * and setting, and QR code parsing. Four of the Object-result callbacks (comment, like, delete,
 * transfer) also carry an int from the request, such as type, position or circleId. That lets the
 * View match a reply to its item without keeping its own state.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.ScanDataBean;
import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.MomentsList;
import com.talbetor.mofangim.mvp.model.MomentsListDetailsBean;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface MomentsContract {
    interface Presenter {
        void getCircleNum();

        void getList(String own, String picUrl, int circleId);

        void getDetails(int circleId);

        void getComment(int type, String content, int id, String name, int circleId);

        void getZan(int type, int position, int circleId);

        void getDelete(int type, int circleId);

        void getDeleteComments(int commentId);

        void getTransfer(int type, int circleId);

        /**
         * Takes one OkHttp multipart part; the View's uploadImage receives an UploadImage.
         */
        void uploadImage(MultipartBody.Part part);

        void setMomentsBg(String momentsBg);

        //解析二维码
        void parseQrCode(String code);
    }

    interface View extends IBaseView {
        void getList(MomentsList result);

        void getDetails(MomentsListDetailsBean result);

        void getComment(Object result, int circleId);

        /**
         * Carries type and position, the same values getZan's request takes besides circleId.
         */
        void getZan(Object result, int type, int position);

        void getDelete(Object result, int type);

        void getDeleteComments(Object result);

        void getTransfer(Object result, int type);

        void uploadImage(UploadImage result);

        void setMomentsBg(Object result);

        void parseQrCodeSuccess(ScanDataBean result);
    }
}
