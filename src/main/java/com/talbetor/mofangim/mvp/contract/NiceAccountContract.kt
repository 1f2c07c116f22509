/*
 * Covers nice accounts: a square list searched by key, paged lists by type, details for a given id
 * or for the current user, the followed list, and following an account. The square result also
 * carries a nullable customerServiceId. Paged lists return lastPage, so the view can compare it
 * with the page it asked for.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.NiceAccountDetail
import com.talbetor.mofangim.datamodel.NiceAccountSquareInfo

interface NiceAccountContract {

    interface Presenter {

        fun getNiceAccountSquareInfo(key: String)

        fun getNiceAccountList(type: Int, page: Int)

        fun getNiceAccountDetail(id: Long)

        fun getMyNiceAccountDetail()

        fun getNiceAccountFollowList()

        /**
         * Takes only the id; the followed flag in the callback reports the resulting state.
         */
        fun followNiceAccount(id: Long)

    }

    interface View : IBaseView {

        fun getNiceAccountSquareInfoFailed() {}

        fun getNiceAccountSquareInfoSuccess(
            customerServiceId: String?,
            niceAccountSquareInfoList: List<NiceAccountSquareInfo>
        ) {}

        fun getNiceAccountListFailed() {}

        fun getNiceAccountListSuccess(
            lastPage: Int,
            niceAccountList: List<NiceAccountSquareInfo>
        ) {}

        fun getNiceAccountDetailSuccess(niceAccountDetail: NiceAccountDetail) {}

        fun getMyNiceAccountDetailSuccess(niceAccountDetail: NiceAccountDetail) {}

        fun getNiceAccountFollowListFailed() {}

        fun getNiceAccountFollowListSuccess(niceAccountFollowList: MutableList<NiceAccountSquareInfo>) {}

        fun followNiceAccountSuccess(followed: Boolean) {}

    }
}
