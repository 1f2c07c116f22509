/*
 * Defines the community MVP contract. It covers changing community settings, joining, exiting and
 * dissolving, the public list and details, messages, managers, and invite codes and their
 * verification. The Presenter starts each request and also exposes the current community and own
 * membership for synchronous reads. The View gets the outcomes through callbacks whose bodies are
 * empty by default, so a screen overrides only what it shows.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.datamodel.CommunityInviteCodeInfo
import com.talbetor.mofangim.datamodel.CommunityJoinDetail
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.datamodel.CommunityMessage
import com.talbetor.mofangim.mvp.model.CommunityJoinResultBean

/**
 * Only a namespace for Presenter and View. Some request and callback names do not line up, so pair
 * them by meaning: fetchCommunityDetail reports through getCommunityDetailSuccess,
 * createInviteCode through createCommunityInviteCodeSuccess, and deleteInviteCode through
 * deleteCommunityInviteCodeSuccess. Both joinCommunity and verifyInviteCode end with a
 * CommunityJoinResultBean, but only joinCommunityFinish also returns the community id.
 */
interface CommunityContract {

    /**
     * The modify, exit and dissolve calls take no community id, so they act on whatever community
     * the implementation tracks. communityInfo and selfCommunityMemberInfo are read
     * synchronously and may be null. The isEarlier flag of getCommunityMessageList is an Int,
     * not a Boolean. deleteCommunityMessage carries the list position so the matching success
     * callback can point back at the removed row.
     */
    interface Presenter {

        /**
         * 更新社群公告
         */
        fun modifyNotice(notice: String?)

        /**
         * 更新是否允许分享给好友
         */
        fun modifyEnableShareFriend(enableShareFriend: Boolean)

        /**
         * 更新是否允许分享到群
         */
        fun modifyEnableShareGroup(enableShareGroup: Boolean)

        /**
         * 更新查看管理者
         */
        fun modifyEnableViewManager(enableViewManager: Boolean)

        /**
         * 更新好友加群
         */
        fun modifyEnableInviteFriend(enableInviteFriend: Boolean)

        /**
         * 更新需审核
         */
        fun modifyNeedReview(needReview: Boolean)

        /**
         * 更新VIP等级限制
         */
        fun modifyVipLevelLimit(vipLevelLimit: Int)

        /**
         * 更新邀请码个数
         */
        fun modifyInviteCodeCount(inviteCodeCount: Int)

        /**
         * 退出社群
         */
        fun exitCommunity()

        /**
         * 解散社群
         */
        fun dissolveCommunity()

        /**
         * 加入社群
         */
        fun joinCommunity(communityId: Long)

        /**
         * 获取公开社群列表
         */
        fun getPublicCommunityList(page: Int, status: String?)

        /**
         * 获取社群详情
         */
        fun fetchCommunityDetail(communityId: Long)

        /**
         * 删除社群消息
         */
        fun deleteCommunityMessage(position: Int, messageId: Long)

        /**
         * 获取社群消息列表
         */
        fun getCommunityMessageList(messageId: Long, isEarlier: Int, limit: Int)


        /**
         * 获取管理者
         */
        fun getCommunityManagerList(communityId: Long)

        /**
         * 创建邀请码
         */
        fun createInviteCode(communityId: Long)

        /**
         * 删除邀请码
         */
        fun deleteInviteCode(inviteCodeId: Long)

        /**
         * 获取邀请码列表
         */
        fun getCommunityInviteCodeList(communityId: Long, page: Int)

        /**
         * 校验邀请码
         */
        fun verifyInviteCode(communityId: Long, inviteCode: String)

        /**
         * 获取社群加群信息
         */
        fun getCommunityJoinDetail(communityId: Long)

        /**
         * 获取当前社群实例
         */
        val communityInfo: CommunityInfo?

        /**
         * 获取自己的社群成员实例
         */
        val selfCommunityMemberInfo: CommunityMemberInfo?

    }

    /**
     * Each modify call reports through one modify...Finish callback with a success flag rather
     * than separate success and failure callbacks. Only the invite code list, message list and
     * public list requests have Failed callbacks. Exit, dissolve, managers, join detail and invite
     * code create or delete report success only. In getCommunityInviteCodeListSuccess the code
     * list is non-null while ruleList may be null. getPublicCommunityListSuccess adds an isRefresh
     * flag that the page-based request does not pass in.
     */
    interface View : IBaseView {
        /**
         * 获取社群加群信息成功
         */
        fun getCommunityJoinDetailSuccess(detail: CommunityJoinDetail) {}

        /**
         * 校验邀请码成功
         */
        fun verifyInviteCodeSuccess(joinResult: CommunityJoinResultBean) {}

        /**
         * 获取邀请码列表成功
         */
        fun getCommunityInviteCodeListSuccess(
            inviteCodeList: List<CommunityInviteCodeInfo>,
            ruleList: List<String>?
        ) {
        }

        /**
         * 获取邀请码列表失败
         */
        fun getCommunityInviteCodeListFailed() {}

        /**
         * 创建邀请码成功
         */
        fun createCommunityInviteCodeSuccess() {}

        /**
         * 删除邀请码成功
         */
        fun deleteCommunityInviteCodeSuccess() {}

        /**
         * 获取社群管理者成功
         */
        fun getCommunityManagerListSuccess(managerList: List<CommunityMemberInfo>) {}

        /**
         * 获取社群消息列表成功
         */
        fun getCommunityMessageListSuccess(messageList: List<CommunityMessage>) {}

        /**
         * 获取社群消息列表失败
         */
        fun getCommunityMessageListFailed() {}

        /**
         * 删除社群消息成功
         */
        fun deleteCommunityMessageSuccess(position: Int) {}

        /**
         * 获取社群实例
         */
        fun getCommunityDetailSuccess(communityInfo: CommunityInfo) {}

        /**
         * 加入社群结束
         */
        fun joinCommunityFinish(id: Long, joinResult: CommunityJoinResultBean) {}

        /**
         * 获取公开社群列表
         */
        fun getPublicCommunityListSuccess(isRefresh: Boolean, communityList: List<CommunityInfo>) {}

        /**
         * 获取公开社群列表失败
         */
        fun getPublicCommunityListFailed() {}

        /**
         * 是否需要审核
         */
        fun modifyNeedReviewFinish(success: Boolean) {}

        /**
         * 邀请好友加群
         */
        fun modifyEnableInviteFriendFinish(success: Boolean) {}

        /**
         * 是否显示管理者
         */
        fun modifyEnableViewManagerFinish(success: Boolean) {}

        /**
         * 是否允许分享到群
         */
        fun modifyEnableShareGroupFinish(success: Boolean) {}

        /**
         * 是否允许分享给好友
         */
        fun modifyEnableShareFriendFinish(success: Boolean) {}

        /**
         * 更新社群公告结束
         */
        fun modifyNoticeFinish(success: Boolean) {}

        /**
         * 修改VIP等级限制结束
         */
        fun modifyVipLevelLimitFinish(success: Boolean) {}

        /**
         * 更新邀请码个数结束
         */
        fun modifyInviteCodeCountFinish(success: Boolean) {}

        /**
         * 退出社群成功
         */
        fun exitCommunitySuccess() {}

        /**
         * 解散社群成功
         */
        fun dissolveCommunitySuccess() {}
    }


}
