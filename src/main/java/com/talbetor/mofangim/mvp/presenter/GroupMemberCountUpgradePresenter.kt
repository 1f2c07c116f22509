/*
 * Loads the data for raising a group's member limit and then fetches payment details for a chosen
 * upgrade option. getGroupMemberCountUpgradeInfo turns the server bean into a
 * GroupMemberCountUpgradeInfo built from the base count info, the mapped upgrade cards and the
 * payment types, and gives it to the view. getPayVipInfo is the follow-up step: it requests pay
 * info for a selected id and payment type and returns it to the view together with that type. Both
 * requests show a loading indicator in onStart and hide it in onComplete or on error.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithGroupId
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.GroupMemberCountUpgradeContract
import com.talbetor.mofangim.mvp.model.GroupMemberCountUpgradeBean
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.mvp.model.toPayTypeInfo
import com.talbetor.mofangim.pay.model.PayType

class GroupMemberCountUpgradePresenter : BasePresenter<GroupMemberCountUpgradeContract.View>(),
    GroupMemberCountUpgradeContract.Presenter {
    override fun getGroupMemberCountUpgradeInfo(groupId: String) {
        addSubscribe(
            create(ApiService::class.java).getGroupMemberCountUpgradeInfo(
                RequestWithGroupId(groupId)
            ),
            object : BaseObserver<GroupMemberCountUpgradeBean>() {
                override fun onSuccess(data: GroupMemberCountUpgradeBean?, message: String?) {
                    // The response is rejected when the base info is missing or the card list is
                    // null or empty; a fixed error string is toasted and the view gets no result
                    // callback.
                    if (data?.growGroupBase == null || data.growGroupCardList.isNullOrEmpty()) {
                        ToastUtils.showToast(
                            MyApplication.getContext(),
                            MyApplication.getContext()
                                .getString(R.string.group_member_count_upgrade_info_error)
                        )
                        return
                    }
                    // Past the check above, data, growGroupBase and growGroupCardList are all
                    // known to be non-null, so no further null handling is needed.
                    val groupMemberCountInfo =
                        data.growGroupBase.toGroupMemberCountInfo()
                    val upgradeCardList = data.growGroupCardList.map { it.toUpgradeCard() }
                    // Payment types are optional: a null list becomes empty, and entries that
                    // toPayTypeInfo maps to null are dropped. For example, three entries with one
                    // mapping to null give a list of two.
                    val payTypeInfoList =
                        data.payTypeInfoList?.map { it.toPayTypeInfo() }?.filterNotNull()
                            ?: emptyList()
                    val groupMemberCountUpgradeInfo = GroupMemberCountUpgradeInfo(
                        groupMemberCountInfo,
                        upgradeCardList,
                        payTypeInfoList
                    )
                    // The safe call means nothing is delivered if the view reference is null.
                    view?.getGroupMemberCountUpgradeInfoSuccess(groupMemberCountUpgradeInfo)
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onStart() {
                    // These overrides do not call super, unlike the observers in the album
                    // presenter.
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }
            }
        )
    }

    /**
     * Passes a fixed first argument, the payment type's type value and the selected id to the
     * pay-info endpoint.
     */
    override fun getPayVipInfo(id: Long, payType: PayType) {
        addSubscribe(create(ApiService::class.java).getPayVipInfo(
            1,
            payType.type,
            id
        ), object : BaseObserver<PayVipInfoBean>() {
            // data is declared non-null here, unlike the other observers. The payType captured
            // from the call is handed back so the view can tell which payment method the info
            // belongs to.
            override fun onSuccess(data: PayVipInfoBean, message: String?) {
                if (isViewAttached) {
                    view.getPayMagicInfoSuccess(payType, data)
                }
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            // This toast goes through the app's own utils ToastUtils, which is given the nullable
            // errorMsg directly.
            override fun onFail(code: Int, errorMsg: String?) {
                com.talbetor.mofangim.utils.ToastUtils.showToast(
                    MyApplication.getContext(), errorMsg
                )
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
}
