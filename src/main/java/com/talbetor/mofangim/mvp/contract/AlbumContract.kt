/*
 * Defines the album MVP contract. The Presenter starts requests for own, others' and collected
 * albums, follows, fans, notifications, privacy settings and share links. The View receives the
 * outcomes through callbacks rather than return values, so each Presenter call pairs with View
 * callbacks by name, such as getFansList with getFansListSuccess and getFansListFailed.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.mvp.model.AlbumAccessTypeBean
import com.talbetor.mofangim.mvp.model.AlbumFansBean
import com.talbetor.mofangim.mvp.model.AlbumForwardLinkBean
import com.talbetor.mofangim.mvp.model.AlbumNotificationResult

interface AlbumContract {

    /**
     * Several calls take a list position that a matching success callback also takes, such as
     * removeFans with removeFansSuccess and setAccessStatus with setAccessStatusSuccess.
     * deleteSelfAlbumList and the collect calls take batches of ids.
     */
    interface Presenter {

        /**
         * 获取自己的相册
         */
        fun getSelfAlbumList(
            page: Int,
            status: String?
        )

        /**
         * 删除自己相册
         */
        fun deleteSelfAlbumList(resList: List<Long>)

        /**
         * 获取别人的相册
         */
        fun getOtherAlbumList(
            userId: String?,
            page: Int,
            status: String?
        )

        /**
         * 收藏相册列表
         */
        fun collectAlbumList(idList: List<Long>)

        /**
         * 取消收藏相册列表
         */
        fun deleteCollectionAlbumList(idList: List<Long>)

        /**
         * 获取收藏的相册
         */
        fun getCollectionAlbumList(
            actionType: Int,
            status: String?
        )

        /**
         * 关注
         */
        fun attention(
            userId: Long?,
            position: Int
        )

        /**
         * Uses -1 as the position for callers that have no list row.
         */
        fun attention(userId: Long?) = attention(userId, -1)

        /**
         * Parses the id with toLongOrNull, so "42" becomes attention(42, -1), while null or "abc"
         * becomes attention(null, -1).
         */
        fun attention(userId: String?) = attention(userId?.toLongOrNull())

        /**
         * 获取系统通知列表
         */
        fun getNotificationList(page: Int, subRemoteType: Int)

        /**
         * 移除粉丝
         */
        fun removeFans(userId: Long, position: Int)

        /**
         * 获取粉丝列表
         */
        fun getFansList(page: Int)

        /**
         * 获取关注列表
         */
        fun getFollowList(page: Int)

        /**
         * 设置相册隐私状态
         */
        fun setAccessStatus(position: Int, resId: Long, accessStatus: Int)

        /**
         * 获取相册的访问类型
         */
        fun getAlbumAccessType(userId: Long)

        /**
         * 设置相册隐私访问类型
         */
        fun setAlbumAccessType(accessInfo: AlbumAccessTypeBean.Info)

        /**
         * 授权相册
         */
        fun verifyAlbum(userId: Long, accessAnswer: String?, accessPassword: String?)

        /**
         * 获取未读通知数量
         */
        fun getNotificationUnreadCount()

        /**
         * 获取分享链接
         */
        fun getForwardLink(isQrcode: Boolean)
    }

    /**
     * Every callback has an empty default body, so a screen overrides only the results it uses and
     * the rest are dropped. getAlbumListSuccess is the only callback taking an AlbumEntity.
     * getForwardLinkSuccess repeats the isQrcode flag of getForwardLink so the view can tell which
     * kind of link came back.
     */
    interface View : IBaseView {

        /**
         * 获取相册列表成功
         */
        fun getAlbumListSuccess(albumEntity: AlbumEntity?) {}

        /**
         * 收藏相册成功
         */
        fun collectAlbumListSuccess() {}

        /**
         * 删除相册成功
         */
        fun deleteAlbumListSuccess() {}

        /**
         * 关注成功
         * @param position 列表位置
         */
        fun attentionSuccess(position: Int) {}

        /**
         * 获取系统通知列表成功
         */
        fun getNotificationListSuccess(
            albumNotificationResult: AlbumNotificationResult,
        ) {}

        /**
         * Only this callback and getFansListFailed report failures in this View. The other
         * requests have success callbacks only.
         */
        fun getNotificationListFailed() {}

        /**
         * 移除某个粉丝
         */
        fun removeFansSuccess(position: Int) {}

        /**
         * 获取粉丝列表
         */
        fun getFansListSuccess(fansBean: AlbumFansBean?) {}

        fun getFansListFailed() {}

        /**
         * 设置相册隐私状态
         */
        fun setAccessStatusSuccess(position: Int, status: Int) {}

        /**
         * 设置相册隐私访问类型成功
         */
        fun setAlbumAccessTypeSuccess(accessInfo: AlbumAccessTypeBean.Info) {}

        /**
         * 获取相册隐私访问类型成功
         */
        fun getAlbumAccessTypeSuccess(accessType: AlbumAccessTypeBean?) {}

        /**
         * 授权相册成功
         */
        fun verifyAlbumSuccess(accessInfo: AlbumAccessTypeBean.Info?) {}


        /**
         * 获取分享链接成功
         * @param isQrcode 是否是二维码
         */
        fun getForwardLinkSuccess(isQrcode: Boolean, albumForwardLinkBean: AlbumForwardLinkBean?) {}
    }
}
