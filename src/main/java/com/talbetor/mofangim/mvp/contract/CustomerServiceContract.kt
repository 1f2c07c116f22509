/*
 * A view requests the customer service list with no arguments and gets either a list of
 * CustomerServiceBean or a bare failure call; overriding either one is optional.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.commonhttp.model.CustomerServiceBean
import com.talbetor.mofangim.base.IBaseView

interface CustomerServiceContract {

    interface Presenter {

        fun getCustomServiceList()

    }

    interface View : IBaseView {

        fun getCustomServiceListSuccess(customerServiceList: List<CustomerServiceBean>) {}

        fun getCustomServiceListFailed() {}

    }

}
