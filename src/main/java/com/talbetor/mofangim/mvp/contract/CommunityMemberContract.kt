/*
 * Defines a presenter-view pair for community membership. The Presenter takes requests to list
 * members, the creator and managers, to change a member's permission flags, to mute, kick or
 * blacklist, and to handle join reviews; every one of these returns nothing. Results come back
 * only through View callbacks, and each has an empty default body, so a view overrides just the
 * outcomes it shows. Flag changes report one success boolean, while list loads split into separate
 * success and failure calls.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.CommunityMemberInfo

interface CommunityMemberContract {

    interface Presenter {

        /**
         * keywords may be null, unlike the ids; role and page are passed through as plain ints,
         * and nothing here checks their range.
         */
        fun getCommunityMemberList(id: Long, role: Int, page: Int, keywords: String?)

        fun getCommunityCreatorInfo(id: Long)

        fun getCommunityManagerList(id: Long)

        fun getCommunityMemberRelationshipList(memberId: Long)

        fun modifyEnableReview(memberId: Long, enableReview: Boolean)

        fun modifyEnableKickMember(memberId: Long, enableKickMember: Boolean)

        fun modifyEnableBlacklistMember(memberId: Long, enableBlacklistMember: Boolean)

        fun modifyEnableDeleteMsg(memberId: Long, enableDeleteMsg: Boolean)

        fun modifyEnableTopMsg(memberId: Long, enableTopMsg: Boolean)

        fun modifyEnableReleaseAllCity(memberId: Long, enableReleaseAllCity: Boolean)

        fun addCommunityManager(memberId: Long)

        fun removeCommunityManager(memberId: Long)

        fun muteMember(memberId: Long, mute: Boolean)

        fun kickMember(memberId: Long)

        fun blacklistMember(memberId: Long, blacklist: Boolean)

        fun getCommunityMemberInfo(id: Long)

        /**
         * Unlike the other lookups, this one identifies the user by a String id alongside the
         * numeric community id.
         */
        fun getCommunityJoinReviewMemberInfo(communityId: Long, userId: String)

        fun dealCommunityJoinReview(messageId: Int, accept: Boolean)

    }

    interface View : IBaseView {

        /**
         * isRefresh is the only paging hint returned, so the view decides from it whether to
         * replace or extend the list it shows.
         */
        fun getCommunityMemberListSuccess(isRefresh: Boolean, memberList: List<CommunityMemberInfo>) {}

        fun getCommunityMemberListFailed() {}

        fun getCommunityCreatorInfoSuccess(creatorInfo: CommunityMemberInfo) {}

        fun getCommunityCreatorInfoFailed() {}

        fun getCommunityManagerListSuccess(managerList: List<CommunityMemberInfo>) {}

        fun getCommunityManagerListFailed() {}

        fun getCommunityMemberRelationshipListSuccess(relationshipList: List<CommunityMemberInfo>) {}

        fun getCommunityMemberRelationshipListFailed() {}

        fun modifyEnableReviewFinish(success: Boolean) {}

        fun modifyEnableKickMemberFinish(success: Boolean) {}

        fun modifyEnableBlacklistMemberFinish(success: Boolean) {}

        fun modifyEnableDeleteMsgFinish(success: Boolean) {}

        fun modifyEnableTopMsgFinish(success: Boolean) {}

        fun modifyEnableReleaseAllCityFinish(success: Boolean) {}

        fun addCommunityManagerSuccess() {}

        fun removeCommunityManagerSuccess() {}

        fun muteMemberFinish(success: Boolean) {}

        fun kickMemberSuccess() {}

        fun blacklistMemberFinish(success: Boolean) {}

        fun getCommunityMemberInfoSuccess(communityMemberInfo: CommunityMemberInfo) {}

        fun getCommunityJoinReviewMemberInfoSuccess(communityMemberInfo: CommunityMemberInfo) {}

        fun dealCommunityJoinReviewSuccess() {}

    }

}
