/*
 * Splits registration into two requests: a verification code for a userName, and a register call
 * with verificationCode, password, name and applyCode. Both replies are untyped Objects.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface RegisterContract {

    interface Presenter {
        void verificationCode(String userName);

        void register(String userName, String verificationCode, String password, String name, String applyCode);
    }

    interface View extends IBaseView {
        void getVerificationCode(Object result);

        void registerSuccess(Object result);
    }
}
