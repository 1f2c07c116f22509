/*
 * Fetches the customer service list, drops entries without a description, caches the rest in
 * AppConfig and then hands the same filtered list to the view. A null body, an HTTP error or a
 * server failure all end in getCustomServiceListFailed, and only the server failure shows a toast.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.CustomerServiceBean
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CustomerServiceContract

class CustomerServicePresenter : BasePresenter<CustomerServiceContract.View>(), CustomerServiceContract.Presenter {

    override fun getCustomServiceList() {
        addSubscribe(create(ApiService::class.java).getCustomerServiceList(), object : BaseObserver<List<CustomerServiceBean>>() {
            override fun onSuccess(data: List<CustomerServiceBean>?, message: String?) {
                if (data != null) {
                    // Filtering happens before caching, so the list stored here holds no entry
                    // with a null description. An empty filtered list is still reported as a
                    // success.
                    val customerServiceList = data.filter { it.description != null }
                    AppConfig.setCustomerServiceList(customerServiceList)
                    view?.getCustomServiceListSuccess(customerServiceList)
                } else {
                    view?.getCustomServiceListFailed()
                }
            }

            override fun onHttpError() {
                view?.getCustomServiceListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.getCustomServiceListFailed()
            }
        })
    }
}
