/*
 * Fetches payment details for a VIP purchase in the chosen payment type and drives the cashier
 * view's loading state around that request. The observer shows loading when the request starts and
 * hides it on completion or on either error. On success it passes the chosen payType back with the
 * data, so the view can tell which method the details belong to.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CashierContract
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.mofangim.utils.ToastUtils

class CashierPresenter : BasePresenter<CashierContract.View>(), CashierContract.Presenter {
    override fun getPayVipInfo(id: Long, payType: PayType) {
        addSubscribe(
            create(ApiService::class.java)
                .getPayVipInfo(1, payType.type, id),
            object : BaseObserver<PayVipInfoBean>() {
                override fun onSuccess(data: PayVipInfoBean, message: String?) {
                    if (isViewAttached) {
                        getView().getPayVipInfoSuccess(payType, data)
                    }
                }

                override fun onHttpError() {
                    getView().onFail()
                    getView().hideLoading()
                }

                // A failure code first shows its message as a toast, then tells the view the
                // request failed and clears the loading state.
                override fun onFail(code: Int, errorMsg: String?) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    getView().onFail()
                    getView().hideLoading()
                }

                override fun onStart() {
                    getView().showLoading()
                }

                override fun onComplete() {
                    getView().hideLoading()
                }
            }
        )
    }
}
