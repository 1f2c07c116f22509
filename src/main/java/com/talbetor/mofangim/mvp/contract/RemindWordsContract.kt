/*
 * Manages remind words for the friend circle and for groups, and chooses which words apply to each
 * group's messages. Friend circle and group word lists both arrive through the same
 * getRemindWordsListSuccess and getRemindWordsListFailed pair, so a view that shows both must
 * track which one it requested. Group words are tied to group ids on add and modify, and
 * setGroupMessageRemind links one group to a list of word ids.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.commonhttp.model.MyGroupBean
import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.RemindWordsListInfo
import com.talbetor.mofangim.datamodel.request.GroupMessageRemindDetailBean
import com.talbetor.mofangim.mvp.model.GroupMessageRemindResult
import com.talbetor.mofangim.mvp.model.GroupRemindWordsDetailBean

interface RemindWordsContract {

    interface Presenter {

        fun getFriendCircleWordsList(page: Int)

        fun addFriendCircleRemindWords(remindWords: String)

        fun modifyFriendCircleRemindWords(id: Long, remindWords: String)

        fun deleteFriendCircleRemindWords(id: Long)

        fun getGroupRemindWordsList(page: Int)

        /**
         * groupIds are String ids, while the remind word ids elsewhere in this contract are Long.
         */
        fun addGroupRemindWords(remindWords: String, groupIds: List<String>)

        fun modifyGroupRemindWords(id: Long, remindWords: String, groupIds: List<String>)

        fun getGroupRemindWordsDetail(id: Long)

        fun deleteGroupRemindWords(id: Long)

        fun getGroupList()

        fun getGroupMessageRemindList()

        fun getGroupMessageRemindDetail(groupId: String)

        /**
         * remindWordIds are Long word ids; the view hears back only on success, with no failure
         * callback.
         */
        fun setGroupMessageRemind(groupId: String, remindWordIds: List<Long>)

    }

    interface View : IBaseView {

        fun getRemindWordsListSuccess(remindWordsListInfo: RemindWordsListInfo) {}

        fun getRemindWordsListFailed() {}

        fun addFriendCircleRemindWordsSuccess() {}

        fun modifyFriendCircleRemindWordsSuccess() {}

        fun deleteFriendCircleRemindWordsSuccess() {}

        fun addGroupRemindWordsSuccess() {}

        fun modifyGroupRemindWordsSuccess() {}

        fun getGroupRemindWordsDetailSuccess(detail: GroupRemindWordsDetailBean) {}

        fun deleteGroupRemindWordsSuccess() {}

        fun getGroupListSuccess(groupList: List<MyGroupBean>) {}

        fun getGroupListFailed() {}

        fun getGroupMessageRemindListSuccess(result: GroupMessageRemindResult) {}

        fun getGroupMessageRemindListFailed() {}

        fun getGroupMessageRemindDetailSuccess(detail: GroupMessageRemindDetailBean) {}

        fun setGroupMessageRemindSuccess() {}

    }

}
