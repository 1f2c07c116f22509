/*
 * Runs the community screen's network requests and reports each outcome to the attached
 * CommunityHomepageContract view. Each method builds a request from ApiService, hands it to
 * addSubscribe together with a BaseObserver, and converts that observer's callbacks into view
 * calls. Where loading is shown, onStart shows it and onComplete, onFail or onHttpError hides it.
 * Every onFail shown here toasts the server message before reporting, while onHttpError reports
 * without a toast. uploadImageList is the one method with shared state: its requests run side by
 * side and share one counter and one result list, and only the request that finishes last decides
 * the outcome.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithId
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.activity.UserCenterActivity
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestCommunityInviteFriend
import com.talbetor.mofangim.datamodel.request.RequestCreateCommunity
import com.talbetor.mofangim.datamodel.request.RequestMineCommunityList
import com.talbetor.mofangim.datamodel.request.RequestReleaseCommunity
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.model.CommunityCommonBean
import com.talbetor.mofangim.mvp.model.CommunityMineListResult
import com.talbetor.mofangim.mvp.model.UploadImage
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MultipartBody

/**
 * Every view call goes through the nullable view, so a callback that arrives after the view is
 * gone does nothing.
 */
class CommunityHomepagePresenter : BasePresenter<CommunityHomepageContract.View>(), CommunityHomepageContract.Presenter {
    /**
     * Fetches one page of the user's own communities and reports a mapped list on success, or a
     * bare failure.
     */
    override fun getMineCommunityList(type: Int, page: Int, pageSize: Int) {
        addSubscribe(create(ApiService::class.java).getMineCommunityList(RequestMineCommunityList(type, page, pageSize)),
                object : BaseObserver<CommunityMineListResult>() {
                    override fun onSuccess(data: CommunityMineListResult?, message: String?) {
                        data?.data?.let {
                            // The first argument is true only for page 1, so page 1 gives true and
                            // page 2 gives false. Each entry is converted with toCommunityInfo
                            // before it reaches the view.
                            view?.getMineCommunityListSuccess(page == 1, it.map { it0 -> it0.toCommunityInfo() })
                        } ?: kotlin.run {
                            view?.getMineCommunityListFailed()
                        }
                    }

                    override fun onHttpError() {
                        view?.getMineCommunityListFailed()
                    }

                    // The toast uses the application context, so it still shows when no view is
                    // attached.
                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.getMineCommunityListFailed()
                    }
                })
    }

    /**
     * Uploads one image. localPath is passed back unchanged with the result, so the view can tell
     * which local file the returned UploadImage belongs to.
     */
    override fun uploadImage(image: MultipartBody.Part, localPath: String) {
        addSubscribe(create(ApiService::class.java).uploadImage(image),
                object : BaseObserver<UploadImage>() {
                    override fun onSuccess(data: UploadImage?, message: String?) {
                        // Success is forwarded only when the view is attached and the body is
                        // non-null. A null body leads to no success or failure call, and
                        // onComplete only hides the loading indicator.
                        if (isViewAttached) {
                            if (data != null)
                                view?.uploadImageSuccess(data, localPath)
                        }
                    }

                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    // Both error paths hide the loading indicator themselves and also report
                    // onFail.
                    override fun onHttpError() {
                        view?.onFail()
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.onFail()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Sends the video part through the same uploadImage request used for single images, then
     * reports through uploadVideoSuccess together with the local path.
     */
    override fun uploadVideo(video: MultipartBody.Part, localPath: String) {
        addSubscribe(create(ApiService::class.java).uploadImage(video),
                object : BaseObserver<UploadImage>() {
                    override fun onSuccess(data: UploadImage?, message: String?) {
                        // This check follows the same rule as uploadImage: there is no view call
                        // when the view is detached or the body is null.
                        if (isViewAttached) {
                            if (data != null)
                                view?.uploadVideoSuccess(data, localPath)

                        }
                    }

                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    // This error path reports onFail and hides loading, the same as the image
                    // upload.
                    override fun onHttpError() {
                        view?.onFail()
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String?) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.onFail()
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Uploads several images at once and reports them only when every upload has returned a URL.
     * The result keeps the order of imageMediaList.
     */
    override fun uploadImageList(imageMediaList: List<LocalMedia>) {
        // Paths are resolved in list order, so index i here refers to imageMediaList[i].
        val imageLocalPathList = imageMediaList.map { it -> ImageUtils.getPathFromLocalMedia(it) }
        //上传图片
        var succUploadCount = 0
        // Filled with one empty string per image, so each result is written into its own index
        // however the requests finish. An empty entry marks an image with no URL.
        val imageUrlList = mutableListOf<String>().apply {
            repeat(imageLocalPathList.size) { add("") }
        }
        // One loading indicator covers the whole batch. The empty onStart and onComplete below
        // keep each single request from toggling it.
        view?.showLoading()
        // Starts a separate request for each path without waiting for the previous one.
        // succUploadCount counts finished requests, whether they succeeded or not.
        imageLocalPathList.forEachIndexed { index, s ->
            val body = UserCenterActivity.getBody(s)
            addSubscribe(create(ApiService::class.java).uploadImage(body),
                    object : BaseObserver<UploadImage>() {
                        override fun onStart() {}
                        override fun onComplete() {}

                        override fun onSuccess(data: UploadImage?, message: String?) {
                            // A response without a URL still counts as finished but leaves its
                            // slot empty, so that image stops the batch from being reported as a
                            // success.
                            if (data?.url != null) {
                                succUploadCount++
                                imageUrlList[index] = data.url
                            } else {
                                succUploadCount++
                            }
                            // Only the request that finishes last gets past this check. With 3
                            // images, the third completion brings the count to 3, and then loading
                            // is hidden.
                            if (succUploadCount == imageLocalPathList.size) {
                                view?.hideLoading()
                                // Succeeds only if all slots hold URLs. For example, with results
                                // ["a", "", "c"] the view receives hideLoading and nothing else.
                                if (!imageUrlList.any { it.isEmpty() }) {
                                    view?.uploadImageListSuccess(imageMediaList,imageUrlList)
                                }
                            }
                        }

                        // Failures add to the count as well, so the batch still reaches its final
                        // check. They also leave their slot empty, which blocks the success call.
                        override fun onFail(code: Int, errorMsg: String) {
                            ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                            succUploadCount++
                            if (succUploadCount == imageLocalPathList.size) {
                                view?.hideLoading()
                                if (!imageUrlList.any { it.isEmpty() }) {
                                    view?.uploadImageListSuccess(imageMediaList,imageUrlList)
                                }
                            }
                        }

                        // A transport error follows the same counting path as onFail, but without
                        // a toast.
                        override fun onHttpError() {
                            succUploadCount++
                            if (succUploadCount == imageLocalPathList.size) {
                                view?.hideLoading()
                                if (!imageUrlList.any { it.isEmpty() }) {
                                    view?.uploadImageListSuccess(imageMediaList,imageUrlList)
                                }
                            }
                        }
                    })
        }
    }

    /**
     * Uploads one media part and reports the outcome through callback instead of the view: (true,
     * url) on success, or (false, "") on a missing URL, a failure or a transport error.
     */
    private fun internalUpdateMedia(body: MultipartBody.Part, localPath: String, callback: (result: Boolean, urlMedia: String) -> Unit) {
        addSubscribe(create(ApiService::class.java).uploadImage(body),
                object : BaseObserver<UploadImage>() {
                    override fun onSuccess(data: UploadImage?, message: String?) {
                        // A null body and a null URL both lead to the false branch.
                        data?.url?.apply {
                            callback.invoke(true,this)
                        }?:kotlin.run {
                            callback.invoke(false,"")
                        }
                    }

                    // No loading indicator is toggled here; any progress display is left to the
                    // caller of callback.
                    override fun onStart() {

                    }

                    override fun onComplete() {

                    }

                    override fun onHttpError() {
                        callback.invoke(false,"")
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        callback.invoke(false,"")
                    }
                })
    }

    /**
     * Creates a community from the given avatar, name, notice and type. Loading is shown while the
     * request runs.
     */
    override fun createCommunity(avatar: String?, name: String, notice: String?, type: Int) {
        addSubscribe(create(ApiService::class.java).createCommunity(RequestCreateCommunity(avatar = avatar, type = type, name = name, notice = notice)),
                object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?, message: String?) {
                        // Success is reported only to an attached view. Loading is hidden by
                        // onComplete.
                        if (isViewAttached) {
                            view?.createCommunitySuccess()
                        }
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onStart() {
                        view?.showLoading()
                    }

                    // A transport error only hides loading; the view gets no failure call.
                    override fun onHttpError() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Publishes a post in a community. locationId is sent as regionId, and images are passed as
     * one string, not as a list.
     */
    override fun releaseCommunity(communityId: Long, locationId: Int, content: String?, imageUrls: String?, videoUrl: String?) {
        addSubscribe(create(ApiService::class.java).releaseCommunity(RequestReleaseCommunity(communityId = communityId,
                regionId = locationId, content = content, images = imageUrls, video = videoUrl)),
                object : BaseObserver<Any>() {
                    // The response body is ignored; any successful reply counts as released.
                    override fun onSuccess(data: Any?, message: String?) {
                        view?.releaseCommunitySuccess()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Invites the given user to a community. The view is told only about success; failures just
     * hide loading, after a toast for onFail.
     */
    override fun inviteFriend(userId: String, communityId: Long) {
        addSubscribe(create(ApiService::class.java).communityInviteFriend(RequestCommunityInviteFriend(communityId = communityId, userId)),
                object : BaseObserver<Any>() {
                    override fun onSuccess(data: Any?, message: String?) {
                        view?.inviteFriendSuccess()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Loads the communities that this user and the given user both belong to. userId is wrapped in
     * RequestWithId.
     */
    override fun getCommonCommunityList(userId: Long) {
        addSubscribe(create(ApiService::class.java).getCommonCommunityList(RequestWithId(userId)),
                object : BaseObserver<List<CommunityCommonBean>>() {
                    override fun onSuccess(data: List<CommunityCommonBean>?, message: String?) {
                        // A null list is reported as a failure. An empty list is still passed to
                        // the view as a success with no entries.
                        data?.let {
                            view?.getCommonCommunityListSuccess(it.map { it0 -> it0.toCommunityInfo() })
                        }?: kotlin.run {
                            view?.getCommonCommunityListFailed()
                        }
                    }

                    override fun onHttpError() {
                        view?.getCommonCommunityListFailed()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(),errorMsg)
                        view?.getCommonCommunityListFailed()
                    }
                })
    }

    companion object {
        private const val TAG = "CommunityHomepagePresen"
    }
}
