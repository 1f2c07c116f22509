/*
 * Declared as a class that holds nested interfaces for teenage mode calls, which take either a
 * password or a mobile number with a verify code. Only success callbacks exist, each with an empty
 * default.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView

class TeenageModeContract {

    interface Presenter {

        fun getVerifyCode(mobile: String)

        fun openTeenageMode(password: String)

        fun closeTeenageMode(password: String)

        fun resetTeenageMode(mobile: String, verifyCode: String)

    }

    interface View : IBaseView {

        fun getVerifyCodeSuccess() {}

        fun openTeenageModeSuccess() {}

        fun closeTeenageModeSuccess() {}

        fun resetTeenageModeSuccess() {}

    }

}
