/*
 * Resets a forgotten password from a mobile number, a new password and a code, and requests that
 * code by type, mobile and scene. It also changes a known password from the old value, the new
 * value and the new value repeated. Each call reports to its own view method.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface ForgetPasContract {
    interface Presenter {
        void forgetPas(String mobile, String password, String code, String nickName);

        void verificationCode(String type, String mobile, String scene);

        void changePas(String password, String newPassword, String checkedPassword);
    }

    interface View extends IBaseView {
        void forgetPasSuccess(Object result);

        void getVerificationCode(Object result);

        void changePas(Object result);
    }
}
