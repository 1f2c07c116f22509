/*
 * Declares two Presenter login entry points with different argument sets, and a single View
 * success callback that receives a LoginResult.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.LoginResult;

public interface LoginContract {
    interface Presenter {
        void login(String userName, String numCode, String password);

        /**
         * Argument order differs from login: password comes before code here.
         */
        void loginOne(String userName, String password, String code);
    }

    interface View extends IBaseView {
        void loginSuccess(LoginResult result);
    }
}
