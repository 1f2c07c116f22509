/*
 * Pairs a presenter for two kinds of subscription, by city and by community, with a view that
 * receives their outcomes. Both kinds share one set of View callbacks, so a view that serves both
 * cannot tell from the callback alone which request finished.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.CommunitySubscribeInfo

interface CommunitySubscribeContract {

    interface Presenter {

        fun getCommunityCitySubscribeList(page: Int)

        fun addSubscribeCommunityCity(cityId: Int)

        /**
         * Delete and modify take the subscription record's Long id, not the city's Int id.
         */
        fun deleteSubscribeCommunityCity(id: Long)

        fun modifySubscribeCommunityCity(id: Long, cityId: Int)

        fun getCommunitySubscribeList(page: Int)

        fun addSubscribeCommunity(communityId: Long)

        fun deleteSubscribeCommunity(id: Long)

        fun modifySubscribeCommunity(id: Long, communityId: Long)

    }

    interface View : IBaseView {

        fun getSubscribeListSuccess(
            totalCount: Int,
            hasMore: Boolean,
            subscribeList: List<CommunitySubscribeInfo>
        ) {}

        fun getSubscribeListFailed() {}

        fun addSubscribeSuccess() {}

        fun deleteSubscribeSuccess() {}

        fun modifySubscribeSuccess() {}

    }

}
