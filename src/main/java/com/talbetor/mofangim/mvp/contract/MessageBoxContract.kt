/*
 * Puts two message lists behind one presenter: community messages, which can be deleted, pinned or
 * cleared, and message box entries with settings, detail and a paged do-not-disturb user list.
 * Per-row actions pass a list position that the success callback returns unchanged, so the view
 * can update that row without searching by id.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.CommunityMessage
import com.talbetor.mofangim.mvp.model.MessageBoxBean
import com.talbetor.mofangim.mvp.model.MessageBoxNotDisturbListResult
import com.talbetor.mofangim.mvp.model.MessageBoxSettingBean

interface MessageBoxContract {

    interface Presenter {

        fun getCommunityMessageList(page: Int)

        fun deleteCommunityMessage(position: Int, id: Long)

        /**
         * top is passed back with the position, so the view learns whether the row at that index
         * became pinned or unpinned.
         */
        fun topCommunityMessage(position: Int, id: Long, top: Boolean)

        fun cleanMessageBox()

        fun getMessageBoxSetting()

        fun getMessageBoxList(page: Int)

        fun getMessageBoxDetail(id: Long)

        /**
         * key is a non-null String, unlike the nullable search keys in other contracts.
         */
        fun getMessageBoxNotDisturbList(page: Int, key: String)

        fun addMessageBoxNotDisturb(userId: Long)

        fun removeMessageBoxNotDisturb(userId: Long)
    }

    interface View : IBaseView {

        fun getCommunityMessageListSuccess(messageList: List<CommunityMessage>) {}

        fun getCommunityMessageListFailed() {}

        fun deleteCommunityMessageSuccess(position: Int) {}

        fun topCommunityMessageSuccess(position: Int, top: Boolean) {}

        fun cleanMessageBoxSuccess() {}

        fun getMessageBoxSettingSuccess(detail: MessageBoxSettingBean) {}

        fun getMessageBoxListSuccess(isRefresh: Boolean, messageBoxList: List<MessageBoxBean>) {}

        fun getMessageBoxListFailed() {}

        fun getMessageBoxDetailSuccess(detail: MessageBoxBean) {}

        fun getMessageBoxNotDisturbListSuccess(
            isRefresh: Boolean,
            notDisturbList: List<MessageBoxNotDisturbListResult.UserInfo>
        ) {}

        fun getMessageBoxNotDisturbListFailed() {}

        fun addMessageBoxNotDisturbSuccess() {}

        fun removeMessageBoxNotDisturbSuccess() {}

    }

}
