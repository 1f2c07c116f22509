/*
 * Loads the nice account square, paged lists, details and the follow list, converts each response
 * into view models and passes them to NiceAccountContract.View. Grouped responses, from the square
 * and the follow list, are flattened into one list in which each group has a TYPE_HEADER row
 * followed by its TYPE_CONTENT rows. Detail responses are combined into a NiceAccountDetail made
 * of the account info, privilege texts and usable pay types. List-type calls report only success
 * or failure. Detail and follow calls show a loading indicator at start and hide it on completion,
 * failure or HTTP error.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithKey
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.NiceAccountDetail
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo
import com.talbetor.mofangim.datamodel.NiceAccountTypeInfo
import com.talbetor.mofangim.datamodel.request.RequestNiceAccountDetail
import com.talbetor.mofangim.datamodel.request.RequestNiceAccountList
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.NiceAccountContract
import com.talbetor.mofangim.mvp.model.NiceAccountDetailResult
import com.talbetor.mofangim.mvp.model.NiceAccountFollowResult
import com.talbetor.mofangim.mvp.model.NiceAccountSquareDetailResult
import com.talbetor.mofangim.mvp.model.NiceAccountSquareResult
import com.talbetor.mofangim.mvp.model.toNiceAccountInfo
import com.talbetor.mofangim.mvp.model.toPayTypeInfo

class NiceAccountPresenter : BasePresenter<NiceAccountContract.View>(), NiceAccountContract.Presenter {
    /**
     * The key is wrapped in RequestWithKey as the request body.
     */
    override fun getNiceAccountSquareInfo(key: String) {
        addSubscribe(create(ApiService::class.java).getNiceAccountSquareInfo(RequestWithKey(key)), object : BaseObserver<NiceAccountSquareResult>() {
            override fun onSuccess(data: NiceAccountSquareResult?, message: String) {
                if (isViewAttached) {
                    // Success needs both the response and its group list; if either is null, the
                    // view gets the failure callback.
                    val list = data?.luckyNumberList
                    if (data != null && list != null) {
                        // For example, two groups holding 3 numbers and none give 5 rows: header,
                        // 3 content rows, header.
                        val newList = mutableListOf<NiceAccountSquareInfo>()
                        list.forEach {
                            newList.add(
                                NiceAccountSquareInfo(
                                    type = NiceAccountSquareInfo.TYPE.TYPE_HEADER,
                                    niceAccountTypeInfo = NiceAccountTypeInfo(it.numberType, it.numberTypeName)
                                )
                            )
                            // A null numberList counts as empty, so the group still gets its
                            // header row.
                            newList.addAll(it.numberList?.map { bean ->
                                NiceAccountSquareInfo(type = NiceAccountSquareInfo.TYPE.TYPE_CONTENT, niceAccountInfo = bean.toNiceAccountInfo())
                            } ?: emptyList())
                        }
                        // The customer service id is sent with the flattened rows.
                        view?.getNiceAccountSquareInfoSuccess(data.customerServiceId, newList)
                    } else view?.getNiceAccountSquareInfoFailed()
                }
            }

            override fun onHttpError() {
                if (isViewAttached) view?.getNiceAccountSquareInfoFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                if (isViewAttached) view?.getNiceAccountSquareInfoFailed()
            }
        })
    }

    override fun getNiceAccountList(type: Int, page: Int) {
        // The type and page are wrapped in RequestNiceAccountList; the result is a flat list with
        // no header rows.
        addSubscribe(create(ApiService::class.java).getNiceAccountList(RequestNiceAccountList(type, page)), object : BaseObserver<NiceAccountSquareDetailResult>() {
            override fun onSuccess(data: NiceAccountSquareDetailResult?, message: String) {
                val list = data?.niceAccountList
                if (data != null && list != null) {
                    val newList = list.map {
                        NiceAccountSquareInfo(type = NiceAccountSquareInfo.TYPE.TYPE_CONTENT, niceAccountInfo = it.toNiceAccountInfo())
                    }
                    // The lastPage value from the server goes to the view so it can tell whether
                    // more pages can be loaded.
                    view?.getNiceAccountListSuccess(data.lastPage, newList)
                } else view?.getNiceAccountListFailed()
            }

            override fun onHttpError() {
                if (isViewAttached) view?.getNiceAccountListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                if (isViewAttached) view?.getNiceAccountListFailed()
            }
        })
    }

    override fun getNiceAccountDetail(id: Long) {
        addSubscribe(create(ApiService::class.java).getNiceAccountDetail(RequestNiceAccountDetail(id)), object : BaseObserver<NiceAccountDetailResult>() {
            override fun onSuccess(data: NiceAccountDetailResult?, message: String) {
                val niceAccountDetail = data?.luckyNumberDetail
                // If the response or luckyNumberDetail is null, the view gets only the loading
                // calls and no result.
                if (data != null && niceAccountDetail != null) {
                    val niceAccountInfo = niceAccountDetail.toNiceAccountInfo()
                    // A missing privilege list becomes an empty list, so the view always gets a
                    // non-null list.
                    val privilegeList = data.privilegeDescribes?.map { it.privilegeDescribe } ?: emptyList()
                    // mapNotNull drops every pay type that toPayTypeInfo cannot convert; for
                    // example, 3 entries with one returning null give 2.
                    val payTypeList = data.payTypeInfoList?.mapNotNull { it.toPayTypeInfo() } ?: emptyList()
                    val niceAccountDetailResult = NiceAccountDetail(niceAccountInfo, privilegeList, payTypeList)
                    view?.getNiceAccountDetailSuccess(niceAccountDetailResult)
                }
            }

            override fun onFail(code: Int, errorMsg: String) {
                // The server message is shown as a toast, then the indicator is hidden.
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun getMyNiceAccountDetail() {
        addSubscribe(create(ApiService::class.java).getMyNiceAccountDetail(), object : BaseObserver<NiceAccountDetailResult>() {
            override fun onSuccess(data: NiceAccountDetailResult?, message: String) {
                // This reads selfLuckyNumber rather than luckyNumberDetail, and a null response
                // still reaches the view as success, with null account info and empty lists.
                val niceAccountInfo = data?.selfLuckyNumber?.toNiceAccountInfo()
                val privilegeList = data?.privilegeDescribes?.map { it.privilegeDescribe } ?: emptyList()
                val payTypeList = data?.payTypeInfoList?.mapNotNull { it.toPayTypeInfo() } ?: emptyList()
                val niceAccountDetailResult = NiceAccountDetail(niceAccountInfo, privilegeList, payTypeList)
                view?.getMyNiceAccountDetailSuccess(niceAccountDetailResult)
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun followNiceAccount(id: Long) {
        // The id is sent in the same RequestNiceAccountDetail body that the detail call uses.
        addSubscribe(create(ApiService::class.java).followNiceAccount(RequestNiceAccountDetail(id)), object : BaseObserver<NiceAccountFollowResult>() {
            override fun onSuccess(data: NiceAccountFollowResult?, message: String) {
                // The view receives the follow state from the server's isFollow, not from a value
                // computed on the device.
                if (data != null) view?.followNiceAccountSuccess(data.isFollow)
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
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

    override fun getNiceAccountFollowList() {
        // The response body is the group list itself, not wrapped in a result object.
        addSubscribe(create(ApiService::class.java).getNiceAccountFollowList(), object : BaseObserver<List<NiceAccountSquareResult.NiceAccountTypeBean>?>() {
            override fun onSuccess(data: List<NiceAccountSquareResult.NiceAccountTypeBean>?, message: String) {
                if (isViewAttached) {
                    // A null response counts as failure. An empty list counts as success and gives
                    // the view an empty row list.
                    if (data != null) {
                        val newList = mutableListOf<NiceAccountSquareInfo>()
                        // The groups are flattened the same way as the square: one header row for
                        // each group, then one content row for each of its numbers.
                        data.forEach {
                            newList.add(
                                NiceAccountSquareInfo(
                                    type = NiceAccountSquareInfo.TYPE.TYPE_HEADER,
                                    niceAccountTypeInfo = NiceAccountTypeInfo(it.numberType, it.numberTypeName)
                                )
                            )
                            newList.addAll(it.numberList?.map { bean ->
                                NiceAccountSquareInfo(type = NiceAccountSquareInfo.TYPE.TYPE_CONTENT, niceAccountInfo = bean.toNiceAccountInfo())
                            } ?: emptyList())
                        }
                        view?.getNiceAccountFollowListSuccess(newList)
                    } else view?.getNiceAccountFollowListFailed()
                }
            }

            override fun onHttpError() {
                if (isViewAttached) view?.getNiceAccountFollowListFailed()
            }

            override fun onFail(code: Int, errorMsg: String) {
                if (isViewAttached) view?.getNiceAccountFollowListFailed()
            }
        })
    }
}
