/*
 * Fetches one page of VIP growth-level data and gives the view a VipGrowthLevelInfo built from the
 * member level and the fifteen-day points list. Page 1 counts as a refresh: only then is the
 * loading indicator shown, and the isRefresh flag goes to the view with the result. Both parts
 * must be present; otherwise only an error toast is shown.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.VipGrowthLevelInfo
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.VipGrowthLevelContract
import com.talbetor.mofangim.mvp.model.VipGrowthLevelResult

class VipGrowthLevelPresenter : BasePresenter<VipGrowthLevelContract.View>(), VipGrowthLevelContract.Presenter {

    override fun getVipGrowthLevelInfo(page: Int) {
        val isRefresh = (1 == page)
        addSubscribe(create(ApiService::class.java)
                .getVipGrowthLevelInfo(RequestListWithPageAndSize(page)),
                object : BaseObserver<VipGrowthLevelResult>() {
                    override fun onSuccess(data: VipGrowthLevelResult?, message: String?) {
                        // Both the level and the points list must be non-null. Smart casts from
                        // these checks let the next lines read them without further null handling.
                        if (data?.memberGrowLevel != null && data.fifteenDayGrow?.fifteenDaysPointBeanList != null) {
                            val growthLevel = data.memberGrowLevel.toGrowthInfo()

                            val fifteenDaysPoint = data.fifteenDayGrow.fifteenDaysPointBeanList.map { it.toFifteenDaysPointInfo() }

                            val vipGrowthLevelInfo = VipGrowthLevelInfo(growthLevel, fifteenDaysPoint)

                            view?.getVipGrowthLevelInfoSuccess(isRefresh, vipGrowthLevelInfo)

                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext()
                                    .getString(R.string.vip_growth_level_detail_error))
                        }
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                    }

                    // Later pages show no indicator, yet hideLoading still runs on completion and
                    // on failure for every page.
                    override fun onStart() {
                        if (isRefresh) {
                            view?.showLoading()
                        }
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }
                })
    }
}
