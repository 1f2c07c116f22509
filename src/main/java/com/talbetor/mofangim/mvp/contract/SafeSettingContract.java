/*
 * Groups account settings: reading a PersonalDataResult, editing numeric settings, requesting a
 * verification code, account cancellation and toggling a splash-ad skip flag.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;

public interface SafeSettingContract {
    interface Presenter {
        void getData();

        void verificationCode(String userName);

        void getAccountCancellation(String code);

        /**
         * The three editData overloads differ only in how many int values follow type; the View
         * declares a single editData callback for them.
         */
        void editData(int type, int value);

        void editData(int type, int value, int extra);

        void editData(int type, int value, int isVerify, int onlyMe);

        void modifyVipSkipSplashAd(boolean skipSplashAd);
    }

    interface View extends IBaseView {
        void getData(PersonalDataResult result);

        void editData(Object result);

        void getVerificationCode(Object result);

        void getAccountCancellation(Object result);

        /**
         * Has an empty default body, so a View implementation need not override it. Unlike the
         * other callbacks, it receives a boolean state rather than a result object.
         */
        default void modifyVipSkipSplashAdFinish(boolean isOpen) {}
    }
}
