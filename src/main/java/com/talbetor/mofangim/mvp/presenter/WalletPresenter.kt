/*
 * Loads the wallet's recharge options and the payment details for one item, and passes them to the
 * wallet view. getMagicCoinRechargeInfo fetches the coin options, card options and pay types in
 * one call and combines them into a MagicCoinRechargeInfo. It drives the view's loading indicator
 * through the observer's onStart, onComplete and failure callbacks. getPayVipInfo requests payment
 * data for an item id and a PayType, then returns that data to the view together with the same
 * PayType.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.MagicCoinRechargeInfo
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.WalletContract
import com.talbetor.mofangim.mvp.model.MagicCoinListResult
import com.talbetor.mofangim.mvp.model.toPayTypeInfo
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.pay.model.PayType

class WalletPresenter : BasePresenter<WalletContract.View>(), WalletContract.Presenter {
	override fun getMagicCoinRechargeInfo() {
		addSubscribe(create(ApiService::class.java).getMagicCoinList(), object : BaseObserver<MagicCoinListResult>() {
			override fun onSuccess(data: MagicCoinListResult?, message: String?) {
				// All three lists must be non-null; if any one is missing, the user sees a generic
				// error toast and the view receives nothing.
				if (data?.mfCoinList != null && data.mfCardList != null && data.payTypeInfoBeanList != null) {
					val info = data.mfCoinList.toMagicCoinInfo()
					val list = data.mfCardList.map {
						it.toVipCardInfo()
					}
					// mapNotNull drops pay types that toPayTypeInfo does not convert, so this list
					// can be shorter than the one in the response.
					val list1 = data.payTypeInfoBeanList.mapNotNull { it.toPayTypeInfo() }
					val rechargeInfo = MagicCoinRechargeInfo(info, list, list1)
					view?.getMagicCoinRechargeInfoSuccess(rechargeInfo)
				} else {
					ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.wallet_recharge_info_error))
				}
			}

			override fun onHttpError() {
				// The failure callbacks hide the loading indicator themselves instead of relying
				// on onComplete alone.
				view?.hideLoading()
			}

			override fun onFail(code: Int, errorMsg: String) {
				ToastUtils.showToast(MyApplication.getContext(), errorMsg)
				view?.hideLoading()
			}

			override fun onStart() {
				view?.showLoading()
			}

			override fun onComplete() {
				view?.hideLoading()
			}
		})
	}

	override fun getPayVipInfo(id: Long, payType: PayType) {
		// The first argument is always 1; only the pay type's numeric type and the item id change
		// from call to call.
		addSubscribe(create(ApiService::class.java).getPayVipInfo(1, payType.type, id),object :BaseObserver<PayVipInfoBean>(){
			override fun onSuccess(data: PayVipInfoBean, message: String?) {
				if(isViewAttached){
					// payType is handed back with the data, so the view can match the reply to the
					// pay route that was requested.
					view!!.getPayMagicInfoSuccess(payType,data)
				}
			}

			override fun onStart() {
				view!!.showLoading()
			}

			override fun onHttpError() {
				view!!.onFail()
				view!!.hideLoading()
			}

			override fun onFail(code: Int, errorMsg: String) {
				// This toast comes from the app's own utils ToastUtils, not from the commonhttp
				// one imported above.
				com.talbetor.mofangim.utils.ToastUtils.showToast(MyApplication.getContext(),errorMsg)
				view!!.onFail()
				view!!.hideLoading()
			}

			override fun onComplete() {
				view!!.hideLoading()
			}

		})
	}

}
