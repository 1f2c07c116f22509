/*
 * Loads a paged message list; the view gets each page with an isRefresh flag, or else a bare
 * failure call.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.mvp.model.MagicXTeamMessageBean

interface MagicXTeamMessageContract {

    interface Presenter {

        fun getMessageList(page: Int)

    }

    interface View : IBaseView {

        fun getMessageListSuccess(isRefresh: Boolean, messageList: List<MagicXTeamMessageBean>) {}

        fun getMessageListFailed() {}

    }

}
