/*
 * settingPayPass sends the old password, the new password, its confirmation and an auth code, and
 * getVerificationCode requests a code by type, code type and phone. Each reply goes to the view
 * method of the same name.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface ChangePasswordContract {
    interface Presenter {
        void settingPayPass(String oldPassword, String newPassword, String confirmPassword, String authCode);

        void getVerificationCode(String type, String codeType, String phone);
    }

    interface View extends IBaseView {
        void settingPayPass(Object result);

        void getVerificationCode(Object result);
    }
}
