/*
 * Loads notifications filtered by baseType and queryType, accepts or rejects friend and group
 * applications, and deletes notifications by an ids string. Accept and reject results return the
 * position and the accept flag, so the row at that index can show the chosen outcome; delete
 * returns the same ids string.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.mvp.model.SystemNewsList

interface NewFriendNotificationContract {

    interface Presenter {

        fun getNotificationList(page: Int, baseType: Int, queryType: Int)

        fun dealFriendApplication(position: Int, id: Int, accept: Boolean)

        fun dealGroupApplication(position: Int, id: Int, accept: Boolean)

        fun deleteNewFriendNotification(ids: String)

    }

    interface View : IBaseView {

        fun getNotificationListSuccess(notificationList: SystemNewsList?) {}

        fun dealFriendApplicationSuccess(position: Int, accept: Boolean) {}

        fun dealGroupApplicationSuccess(position: Int, accept: Boolean) {}

        fun deleteNewFriendNotificationSuccess(ids: String) {}

    }

}
