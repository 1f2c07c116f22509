package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.mvp.model.UploadImage
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MultipartBody

/**
 * Pairs homepage requests, such as creating, posting and uploading, with their view callbacks.
 */
interface CommunityHomepageContract {

    /**
     * getMineCommunityList uses a page size of 10 unless the caller gives one. The single uploads
     * carry the local path with the multipart part so the result can be tied back to the file it
     * came from.
     */
    interface Presenter {

        /**
         * 邀请好友加群
         */
        fun inviteFriend(userId: String, communityId: Long)

        /**
         * 创建社群
         */
        fun createCommunity(avatar: String?, name: String, notice: String?, type: Int)

        /**
         * 获取我的社群
         */
        fun getMineCommunityList(familyStatus: Int, page: Int, pageSize: Int = 10)

        /**
         * 获取共同社群
         */
        fun getCommonCommunityList(userId: Long)

        /**
         * 发布社群帖子
         */
        fun releaseCommunity(
            familyId: Long, type: Int,
            title: String?, content: String?,
            imgListStr: String?
        )

        /**
         * 上传图片
         */
        fun uploadImage(image: MultipartBody.Part, localPath: String)

        /**
         * 批量上传图片
         */
        fun uploadImageList(imageMediaList: List<LocalMedia>)

        /**
         * 上传视频
         */
        fun uploadVideo(video: MultipartBody.Part, localPath: String)
    }

    /**
     * Single upload callbacks return the local path as non-null alongside the result. The batch
     * callback returns the media list together with the URL list. All bodies default to empty.
     */
    interface View : IBaseView {
        /**
         * 上传视频成功
         */
        fun uploadVideoSuccess(result: UploadImage, localPath: String) {}

        /**
         * 上传图片成功
         */
        fun uploadImageSuccess(result: UploadImage, localPath: String) {}

        /**
         * 批量上传图片成功
         */
        fun uploadImageListSuccess(imageMediaList: List<LocalMedia>, imageUrlList: List<String>) {}

        /**
         * 发布社群帖子成功
         */
        fun releaseCommunitySuccess() {}

        /**
         * 获取共同社群
         */
        fun getCommonCommunityListSuccess(communityList: List<CommunityInfo>) {}

        /**
         * 获取共同社群列表失败
         */
        fun getCommonCommunityListFailed() {}


        /**
         * 获取我的社群
         */
        fun getMineCommunityListSuccess(isRefresh: Boolean, communityList: List<CommunityInfo>) {}

        /**
         * 获取我的社群失败
         */
        fun getMineCommunityListFailed() {}

        /**
         * 创建社群成功
         */
        fun createCommunitySuccess() {}

        /**
         * 邀请好友加群成功
         */
        fun inviteFriendSuccess() {}
    }


}
