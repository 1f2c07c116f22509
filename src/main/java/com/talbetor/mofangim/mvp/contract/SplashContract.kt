/*
 * Requests a base URL; the required finish callback carries no result or status.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView

interface SplashContract {

    interface Presenter {

        fun getBaseUrl()

    }

    interface View : IBaseView {

        fun getBaseUrlFinish()
    }

}
