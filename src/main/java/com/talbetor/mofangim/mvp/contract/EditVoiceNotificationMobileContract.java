/*
 * Loads the user's profile, requests a verification code for a mobile number and saves that mobile
 * number together with a nickname. Each request reports to its own view method.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;

public interface EditVoiceNotificationMobileContract {
    interface Presenter {
        void editData(String mobile, String nickName);

        void getData();

        void verificationCode(String mobile);
    }

    interface View extends IBaseView {
        void editData(Object result);

        void getData(PersonalDataResult result);

        void getVerificationCode(Object result);
    }
}
