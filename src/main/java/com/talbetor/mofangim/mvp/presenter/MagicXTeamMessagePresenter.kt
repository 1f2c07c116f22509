/*
 * Loads one page of team messages and passes the list to the view with a flag that marks the first
 * page. The request always uses type 2 with the caller's page number. A null body, an HTTP error
 * or a server failure all end in getMessageListFailed, and only the server failure also shows a
 * toast.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.MagicXTeamMessageContract
import com.talbetor.mofangim.mvp.model.MagicXTeamMessageBean

class MagicXTeamMessagePresenter : BasePresenter<MagicXTeamMessageContract.View>(),
    MagicXTeamMessageContract.Presenter {
    /**
     * page is sent as pageNum, and no page size is set here.
     */
    override fun getMessageList(page: Int) {
        addSubscribe(create(ApiService::class.java).getMagicXTeamMessageList(
            RequestListWithPageAndSize(type = 2, pageNum = page)
        ), object : BaseObserver<List<MagicXTeamMessageBean>>() {
            override fun onSuccess(
                data: List<MagicXTeamMessageBean>?,
                message: String?
            ) {
                if (isViewAttached) {
                    if (data != null) {
                        // The flag is true only for page 1: page 1 gives true and page 3 gives
                        // false. An empty list still counts as success.
                        view.getMessageListSuccess(page == 1, data)
                    } else {
                        view.getMessageListFailed()
                    }
                }
            }

            override fun onHttpError() {
                if (isViewAttached) {
                    view.getMessageListFailed()
                }
            }

            // The server's message is toasted whether or not a view is attached, and then the view
            // is told the load failed.
            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) {
                    view.getMessageListFailed()
                }
            }
        })
    }
}
