/*
 * Fetches the today and total VIP ranking lists through ApiService and hands the converted results
 * to the attached view. Each method sends a RequestVipRankingList carrying 1 when joinRanking is
 * true and 0 when it is false, then handles the reply in a BaseObserver. If both ranking and
 * selfRanking are present, every entry is converted with toVipRankingDetail and reported as a
 * success. A missing part, an HTTP error or a server failure is reported through the matching
 * Failed callback instead.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.toVipRankingDetail
import com.talbetor.mofangim.datamodel.request.RequestVipRankingList
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.VipRankingContract
import com.talbetor.mofangim.mvp.model.VipRankingResult

class VipRankingPresenter : BasePresenter<VipRankingContract.View>(), VipRankingContract.Presenter {
	override fun getTodayRankingList(joinRanking: Boolean) {
		addSubscribe(create(ApiService::class.java).getTodayRankingList(RequestVipRankingList(if (joinRanking) 1 else 0)), object : BaseObserver<VipRankingResult>() {
			override fun onSuccess(data: VipRankingResult?, message: String?) {
				// A reply that arrives after the view has detached is dropped, so no callback
				// reaches a view that is gone.
				if (isViewAttached) {
					// Both parts must be present: a reply with ranking but no selfRanking is
					// treated as a failure and is never shown partly.
					if (data?.ranking != null && data.selfRanking != null) {
						val list = data.ranking.map { it.toVipRankingDetail() }
						val detail = data.selfRanking.toVipRankingDetail()
						view?.getTodayRankingListSuccess(list, detail)
					} else {
						view?.getTodayRankingListFailed()
					}
				}
			}

			override fun onHttpError() {
				if (isViewAttached) {
					view?.getTodayRankingListFailed()
				}
			}

			override fun onFail(code: Int, errorMsg: String) {
				// The toast is shown before the attachment check, so the server message still
				// appears after the screen has been left.
				ToastUtils.showToast(MyApplication.getContext(), errorMsg)
				if (isViewAttached) {
					view?.getTodayRankingListFailed()
				}
			}

		})

	}

	override fun getTotalRankingList(joinRanking: Boolean) {
		// Same flow as getTodayRankingList, differing only in the endpoint and in the view
		// callbacks it reports to.
		addSubscribe(create(ApiService::class.java).getTotalRankingList(RequestVipRankingList(if (joinRanking) 1 else 0)), object : BaseObserver<VipRankingResult>() {
			override fun onSuccess(data: VipRankingResult?, message: String?) {
				if (isViewAttached) {
					if (data?.ranking != null && data.selfRanking != null) {
						val list = data.ranking.map { it.toVipRankingDetail() }
						val detail = data.selfRanking.toVipRankingDetail()
						view?.getTotalRankingListSuccess(list, detail)
					} else {
						view?.getTotalRankingListFailed()
					}
				}
			}

			override fun onHttpError() {
				if (isViewAttached) {
					view?.getTotalRankingListFailed()
				}
			}

			override fun onFail(code: Int, errorMsg: String) {
				ToastUtils.showToast(MyApplication.getContext(), errorMsg)
				if (isViewAttached) {
					view?.getTotalRankingListFailed()
				}
			}

		})
	}
}
