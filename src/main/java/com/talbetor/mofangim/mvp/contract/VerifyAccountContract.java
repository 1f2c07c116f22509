/*
 * Covers phone verification: a code request for a userName with operatingType and goverCode
 * strings, then verifyPhone and changePhone, which both take userName and verificationCode. Each
 * reply is an untyped Object.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface VerifyAccountContract {

    interface Presenter {
        void verificationCode(String userName,String operatingType,String goverCode);

        void verifyPhone(String userName, String verificationCode);

        void changePhone(String userName, String verificationCode);
    }

    interface View extends IBaseView {
        void getVerificationCode(Object result);

        void verifyPhoneSuccess(Object result);

        void changePhoneSuccess(Object result);
    }
}
