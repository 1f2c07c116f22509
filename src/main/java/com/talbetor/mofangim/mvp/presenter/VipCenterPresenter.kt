/*
 * Loads VIP center and purchase data from the server, maps the response beans to view models,
 * prepares payment for a chosen plan, and redeems codes. getVipCenterInfo builds a VipInfo whose
 * expiry time depends on the computed VIP type. getVipPurchaseInfo needs both the payment-type
 * list and the plan list to be non-empty before mapping them. getPayVipInfo answers at once for
 * magic-coin payment and otherwise asks the server for order data. Each request shows loading in
 * onStart and hides it in onComplete and in the failure callbacks.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.VipCenterInfo
import com.talbetor.mofangim.datamodel.VipPurchaseInfo
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.VipCenterContract
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.mvp.model.VipCenterInfoBean
import com.talbetor.mofangim.mvp.model.VipPurchaseInfoResult
import com.talbetor.mofangim.mvp.model.toPayTypeInfo
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.mofangim.utils.VipUtil

/**
 * VIP 购买中心数据处理
 */
class VipCenterPresenter : BasePresenter<VipCenterContract.View>(), VipCenterContract.Presenter {
    /**
     * If memberData is missing, only a toast is shown and the view receives nothing.
     */
    override fun getVipCenterInfo() {
        addSubscribe(create(ApiService::class.java).getVipCenterInfo(), object :
            BaseObserver<VipCenterInfoBean>() {
            override fun onSuccess(data: VipCenterInfoBean?, message: String?) {
                if (data?.memberData != null) {
                    // The type is derived from both isMember and vipType, so the raw vipType alone
                    // does not decide which expiry field is used.
                    val vipType =
                        VipUtil.getVipType(data.memberData.isMember, data.memberData.vipType)
                    val vipInfo = VipCenterInfo.VipInfo(
                        data.memberData.userId,
                        vipType,
                        data.memberData.level,
                        // 1：VIP，2：SVIP
                        when (vipType) {
                            // Example: a computed type of 2 selects svipExpireTime and 1 selects
                            // vipExpireTme. Any other value yields an expiry of 0L.
                            1 -> {
                                data.memberData.vipExpireTme
                            }
                            2 -> {
                                data.memberData.svipExpireTime
                            }
                            else -> {
                                0L
                            }
                        },
                        data.memberData.totalCount,
                        data.memberData.nextLevelNeedGrowCount
                    )
                    // A null roleImageData gives an empty privilege list rather than a failure.
                    val privilegeInfoList =
                        data.roleImageData?.map { it.toPrivilegeInfo() } ?: emptyList()

                    val vipCenterInfo = VipCenterInfo(vipInfo, privilegeInfoList)
                    view?.getVipCenterInfoSuccess(vipCenterInfo)
                } else {
                    ToastUtils.showToast(
                        MyApplication.getContext(),
                        MyApplication.getContext().getString(R.string.vip_center_info_error)
                    )
                }
            }

            // A server-side failure shows errorMsg, while onHttpError below only hides loading
            // without a message.
            override fun onFail(code: Int, errorMsg: String) {
                com.talbetor.commonhttp.base.ToastUtils.showToast(
                    MyApplication.getContext(),
                    errorMsg
                )
                view?.hideLoading()
            }

            override fun onHttpError() {
                view?.hideLoading()
            }

            // Loading starts when the subscription begins and is cleared by onComplete or by
            // either failure callback.
            override fun onStart() {
                view?.showLoading()
            }

            override fun onComplete() {
                view?.hideLoading()
            }
        })
    }

    override fun getVipPurchaseInfo() {
        addSubscribe(create(ApiService::class.java).getVipPurchaseInfo(), object :
            BaseObserver<VipPurchaseInfoResult>() {
            override fun onSuccess(data: VipPurchaseInfoResult?, message: String?) {
                // If either list is null or empty, a toast is shown and the view is not called, so
                // no partial purchase data reaches the screen.
                if (data?.payTypeInfoBeanList.isNullOrEmpty() || data?.roleImageAndCardList.isNullOrEmpty()) {
                    com.talbetor.commonhttp.base.ToastUtils.showToast(
                        MyApplication.getContext(),
                        MyApplication.getContext().getString(R.string.buy_vip_info_error)
                    )
                    return
                }
                // mapNotNull drops pay-type beans that toPayTypeInfo cannot convert. For example,
                // three beans with one converting to null give two pay types, so this list can end
                // up empty even though the check above passed. Plans use map and keep every entry.
                val payTypeInfoList = data.payTypeInfoBeanList.mapNotNull { it.toPayTypeInfo() }
                val vipTypeInfoList = data.roleImageAndCardList.map { it.toVipTypeInfo() }

                val vipPurchaseInfo = VipPurchaseInfo(payTypeInfoList, vipTypeInfoList)

                view?.getVipPurchaseInfoSuccess(vipPurchaseInfo)
            }

            override fun onFail(code: Int, errorMsg: String) {
                com.talbetor.commonhttp.base.ToastUtils.showToast(
                    MyApplication.getContext(),
                    errorMsg
                )
                view?.hideLoading()
            }

            override fun onHttpError() {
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

    /**
     * For any type other than magic coin, the order data comes from the server and is returned
     * together with the same payType the caller passed.
     */
    override fun getPayVipInfo(id: Long, payType: PayType) {
        // Magic coin payment needs no order from the server. The view receives a bean holding only
        // id, with other fields at their defaults.
        if (payType == PayType.MAGIC_COIN) {
            view?.getPayVipInfoSuccess(
                payType, PayVipInfoBean(
                    id = id
                )
            )
            return
        }

        // The arguments are the constant 1, the pay type's own type value, and the plan id.
        addSubscribe(
            create(ApiService::class.java).getPayVipInfo(
                1,
                payType.type,
                id
            ),
            object : BaseObserver<PayVipInfoBean>() {
                // The payType handed back is the one captured from the method parameter, not a
                // value read from the response.
                override fun onSuccess(data: PayVipInfoBean, message: String?) {
                    if (isViewAttached) {
                        view.getPayVipInfoSuccess(payType, data)
                    }
                }

                // This uses the app's own utils ToastUtils, unlike the commonhttp one used by the
                // other requests, and then tells the view to fail and stop loading.
                override fun onFail(code: Int, errorMsg: String?) {
                    com.talbetor.mofangim.utils.ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view.onFail()
                    view.hideLoading()
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onStart() {
                    view.showLoading()
                }

                override fun onComplete() {
                    view.hideLoading()
                }
            })
    }

    /**
     * The redemption code is sent as given. On success the server's message is passed on to the
     * view, and on failure the error is toasted before onFail.
     */
    override fun redeemVip(redemptionCode: String) {
        addSubscribe(
            create(ApiService::class.java).redemptionMember(redemptionCode),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String) {
                    if (isViewAttached) {
                        view.redeemVipSuccess(message)
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view.onFail()
                    view.hideLoading()
                }

                override fun onHttpError() {
                    view.onFail()
                    view.hideLoading()
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })
    }
}
