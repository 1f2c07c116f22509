/*
 * Drives the community screens against the HTTP API: each public method builds one request object,
 * gets an ApiService from create(), and passes the call with an anonymous BaseObserver to
 * addSubscribe, whose callbacks turn response beans into app models and report to the view. The
 * view is nullable, so every report is skipped when no view is attached. fetchCommunityDetail
 * fills communityInfo and selfCommunityMemberInfo, and the modify, dissolve and exit methods read
 * communityInfo and send nothing while it is null, so a detail fetch must succeed first. Server
 * failures are shown as toasts carrying the server's message, while network errors never toast.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithId
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.CommunityInfo
import com.talbetor.mofangim.datamodel.CommunityJoinDetail
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.talbetor.mofangim.datamodel.request.RequestCommunityInviteCodeList
import com.talbetor.mofangim.datamodel.request.RequestCommunityMemberList
import com.talbetor.mofangim.datamodel.request.RequestCommunityMessageList
import com.talbetor.mofangim.datamodel.request.RequestCreateCommunityInviteCode
import com.talbetor.mofangim.datamodel.request.RequestModifyCommunity
import com.talbetor.mofangim.datamodel.request.RequestPublicCommunityList
import com.talbetor.mofangim.datamodel.request.RequestVerifyCommunityInviteCode
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CommunityContract
import com.talbetor.mofangim.mvp.model.CommunityInfoBean
import com.talbetor.mofangim.mvp.model.CommunityInviteCodeListResult
import com.talbetor.mofangim.mvp.model.CommunityJoinDetailBean
import com.talbetor.mofangim.mvp.model.CommunityJoinResultBean
import com.talbetor.mofangim.mvp.model.CommunityMemberListResult
import com.talbetor.mofangim.mvp.model.CommunityMessageListResult
import com.talbetor.mofangim.mvp.model.CommunityPublicListResult

/**
 * Apart from the two cached fields below, the class keeps no state. The outcome of every request
 * goes to the view, and for the public modify methods it also goes into communityInfo.
 */
class CommunityPresenter : BasePresenter<CommunityContract.View>(), CommunityContract.Presenter {

    /**
     * Cached detail of the community last loaded by fetchCommunityDetail. Each successful public
     * modify call replaces it with a copy that differs in one field, so it follows saved changes
     * without a refetch. It is null until the first successful fetch, and while null the modify,
     * dissolve and exit methods return at once.
     */
    override var communityInfo: CommunityInfo? = null

    /**
     * 圈子中 自己的资料
     */
    override var selfCommunityMemberInfo: CommunityMemberInfo? = null

    /**
     * Loads one community by id behind a loading indicator. On success with a body, it stores the
     * caller's own member profile and the community in the cached fields before telling the view,
     * so the view's callback can already read them from the presenter.
     */
    override fun fetchCommunityDetail(id: Long) {
        addSubscribe(
            create(ApiService::class.java).getCommunityInfo(RequestWithId(id)),
            object : BaseObserver<CommunityInfoBean>() {
                override fun onStart() {
                    view?.showLoading()
                }

                // onComplete, onFail and onHttpError each hide the indicator, so it is dismissed
                // on whichever of these paths the observer takes.
                override fun onComplete() {
                    view?.hideLoading()
                }

                // The server's error text is toasted, but the view gets no error callback, so the
                // screen keeps whatever it showed before.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: CommunityInfoBean?, message: String?) {
                    if (data != null) {
                        // A response without spec sets the own-member profile to null, which
                        // clears any value left from an earlier community.
                        selfCommunityMemberInfo = data.spec?.toCommunityMemberInfo()
                        val communityInfoData = data.toCommunityInfo()
                        communityInfo = communityInfoData
                        view?.getCommunityDetailSuccess(communityInfoData)
                    } else {
                        ToastUtils.showToast(
                            MyApplication.getContext(),
                            MyApplication.getContext().getString(R.string.community_detail_error)
                        )
                    }
                }
            }
        )
    }

    /**
     * Fetches the member list for community id in a single request with the fixed arguments 1, 1
     * and 1000, and hands the result to the view as the manager list. No later page is requested,
     * and no loading indicator is shown.
     */
    override fun getCommunityManagerList(id: Long) {
        addSubscribe(
            create(ApiService::class.java).getCommunityMemberList(
                RequestCommunityMemberList(id, 1, 1, 1000)
            ),
            object : BaseObserver<CommunityMemberListResult>() {
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                }

                override fun onSuccess(data: CommunityMemberListResult?, message: String?) {
                    // A response whose list is null is dropped, so neither a success nor a failure
                    // reaches the view.
                    if (data?.data != null) {
                        view?.getCommunityManagerListSuccess(data.data!!.map { it.toCommunityMemberInfo() })
                    }
                }

                // Network errors are ignored here, and like a null list they leave the view
                // without any callback.
                override fun onHttpError() {

                }
            }
        )
    }

    /**
     * Saves a new notice, which may be null, for the cached community, taking the id from a
     * snapshot of communityInfo made now. With no cached community, nothing is sent and
     * modifyNoticeFinish is never called. The request names only communityId and notice, and the
     * outcome reaches the view as modifyNoticeFinish(true) or modifyNoticeFinish(false).
     */
    override fun modifyNotice(notice: String?) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    notice = notice
                )),
                object : BaseObserver<Any?>() {
                    // No loading indicator is shown when the request starts, yet completion and
                    // both failure paths hide one, so an indicator the view showed before calling
                    // is dismissed here.
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    // On a server failure, the cached notice keeps its old value and the view is
                    // told false as well as seeing the toast.
                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyNoticeFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyNoticeFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        // Built from the current field, or from the value read when the request
                        // was sent if the field is now null, so a change saved by another modify
                        // call in the meantime is carried into this copy.
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            notice = notice
                        )
                        // The view is told only after the cache holds the new notice, so reading
                        // communityInfo inside modifyNoticeFinish gives the saved value.
                        view?.modifyNoticeFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Saves the needReview flag of the cached community. The flag goes to the server as an integer
     * but stays a Boolean in the cache. For example, true sends needReview = 1 and, after success,
     * stores true.
     */
    override fun modifyNeedReview(needReview: Boolean) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    needReview = if (needReview) 1 else 0
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        // A failed save leaves the cached needReview at its previous value,
                        // because the cache is only written in onSuccess.
                        view?.modifyNeedReviewFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyNeedReviewFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            needReview = needReview
                        )
                        view?.modifyNeedReviewFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Saves the invite code count of the cached community. The Int is sent and cached exactly as
     * given, and no bounds are checked here, so zero or a negative value goes to the server
     * unchanged.
     */
    override fun modifyInviteCodeCount(inviteCodeCount: Int) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    inviteCodeCount = inviteCodeCount
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyInviteCodeCountFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyInviteCodeCountFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            inviteCodeCount = inviteCodeCount
                        )
                        view?.modifyInviteCodeCountFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Saves the VIP level limit the same way as modifyInviteCodeCount. The Int is sent as given
     * and, once the server accepts it, copied into the cache with no check on its range.
     */
    override fun modifyVipLevelLimit(vipLevelLimit: Int) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    vipLevelLimit = vipLevelLimit
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyVipLevelLimitFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyVipLevelLimitFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            vipLevelLimit = vipLevelLimit
                        )
                        view?.modifyVipLevelLimitFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Saves enableInviteFriend, sending the Boolean as 1 or 0 and reporting through
     * modifyEnableInviteFriendFinish. With no cached community, the call returns without any
     * request or callback.
     */
    override fun modifyEnableInviteFriend(enableInviteFriend: Boolean) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    enableInviteFriend = if (enableInviteFriend) 1 else 0
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyEnableInviteFriendFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyEnableInviteFriendFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            enableInviteFriend = enableInviteFriend
                        )
                        view?.modifyEnableInviteFriendFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Same shape for enableShareFriend. For example, false is sent as enableShareFriend = 0, and
     * the cached copy switches to false only after success.
     */
    override fun modifyEnableShareFriend(enableShareFriend: Boolean) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    enableShareFriend = if (enableShareFriend) 1 else 0
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyEnableShareFriendFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyEnableShareFriendFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            enableShareFriend = enableShareFriend
                        )
                        view?.modifyEnableShareFriendFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Saves enableShareGroup as 1 or 0. Because the cache is updated only in onSuccess, a failed
     * save leaves communityInfo.enableShareGroup at its previous value.
     */
    override fun modifyEnableShareGroup(enableShareGroup: Boolean) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    enableShareGroup = if (enableShareGroup) 1 else 0
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyEnableShareGroupFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyEnableShareGroupFinish(false)
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            enableShareGroup = enableShareGroup
                        )
                        view?.modifyEnableShareGroupFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Saves enableViewManager, converting the Boolean to 1 or 0 for the request and reporting
     * through modifyEnableViewManagerFinish.
     */
    override fun modifyEnableViewManager(enableViewManager: Boolean) {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).modifyCommunity(RequestModifyCommunity(
                    communityId = id,
                    enableViewManager = if (enableViewManager) 1 else 0
                )),
                object : BaseObserver<Any?>() {
                    override fun onStart() {}

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                        view?.modifyEnableViewManagerFinish(false)
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                        view?.modifyEnableViewManagerFinish(false)
                    }

                    // Each modify method copies only its own field into the current cache, so
                    // saves of different fields all end up there whatever order they finish in.
                    // For example, if the notice save finishes first, this copy starts from a
                    // cache that already holds the new notice.
                    override fun onSuccess(data: Any?, message: String?) {
                        communityInfo = (communityInfo ?: communityInfoData).copy(
                            enableViewManager = enableViewManager
                        )
                        view?.modifyEnableViewManagerFinish(true)
                    }
                }
            )
        }
    }

    /**
     * Sends an already built modify request and reports only through callback: false after a
     * server failure or network error, and true on success. Unlike the public modify methods, it
     * neither reads nor updates communityInfo, so the cache keeps its old values after a true
     * result.
     */
    private fun modifyCommunityInfo(req: RequestModifyCommunity, callback: (Boolean) -> Unit) {
        addSubscribe(
            create(ApiService::class.java).modifyCommunity(req),
            object : BaseObserver<Any?>() {
                override fun onStart() {}

                override fun onComplete() {
                    view?.hideLoading()
                }

                // A server failure gives both the toast and false, while a network error gives
                // false without a toast.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                    callback(false)
                }

                override fun onHttpError() {
                    view?.hideLoading()
                    callback(false)
                }

                override fun onSuccess(data: Any?, message: String?) {
                    callback(true)
                }
            }
        )
    }

    /**
     * Dissolves the cached community, showing loading while the call runs. Success only notifies
     * the view, and communityInfo still holds the dissolved community's data afterwards. With no
     * cached community, nothing happens.
     */
    override fun dissolveCommunity() {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).dissolveCommunity(RequestWithId(id)),
                object : BaseObserver<Any?>() {
                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        view?.dissolveCommunitySuccess()
                    }
                }
            )
        }
    }

    /**
     * Leaves the cached community. The id is wrapped in a RequestCreateCommunityInviteCode, the
     * same request type that createInviteCode sends. Success only notifies the view, and the cache
     * is not cleared.
     */
    override fun exitCommunity() {
        val communityInfoData = communityInfo
        if (communityInfoData != null) {
            val id = communityInfoData.id
            addSubscribe(
                create(ApiService::class.java).exitCommunity(RequestCreateCommunityInviteCode(id)),
                object : BaseObserver<Any?>(){
                    override fun onStart() {
                        view?.showLoading()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        view?.hideLoading()
                    }

                    override fun onHttpError() {
                        view?.hideLoading()
                    }

                    override fun onSuccess(data: Any?, message: String?) {
                        view?.exitCommunitySuccess()
                    }
                }
            )
        }
    }

    /**
     * Loads one page of invite codes for community id, without a loading indicator. A server
     * failure, a network error and a null list all end in getCommunityInviteCodeListFailed, and
     * only the server failure also toasts. On success, the mapped codes go to the view together
     * with data.guize as received.
     */
    override fun getCommunityInviteCodeList(id: Long, page: Int) {
        addSubscribe(
            create(ApiService::class.java).getCommunityInviteCodeList(RequestCommunityInviteCodeList(
                id = id,
                page = page
            )),
            object : BaseObserver<CommunityInviteCodeListResult>() {
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.getCommunityInviteCodeListFailed()
                }

                override fun onHttpError() {
                    view?.getCommunityInviteCodeListFailed()
                }

                override fun onSuccess(data: CommunityInviteCodeListResult?, message: String?) {
                    if (data?.data != null) {
                        view?.getCommunityInviteCodeListSuccess(
                            data.data!!.map { it.toCommunityInviteCodeInfo() },
                            data.guize
                        )
                    } else {
                        view?.getCommunityInviteCodeListFailed()
                    }
                }
            }
        )
    }

    /**
     * Creates an invite code for community id, ignoring the response body. The view only hears
     * that creation succeeded, and failures reach the user as a toast and a hidden indicator, with
     * no view callback.
     */
    override fun createInviteCode(id: Long) {
        addSubscribe(
            create(ApiService::class.java).createCommunityInviteCode(RequestCreateCommunityInviteCode(id)),
            object : BaseObserver<Any?>(){
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: Any?, message: String?) {
                    view?.createCommunityInviteCodeSuccess()
                }
            }
        )
    }

    /**
     * Sends id to the invite code delete call. Reporting matches createInviteCode: success is
     * signalled by deleteCommunityInviteCodeSuccess, and there is no view callback on failure.
     */
    override fun deleteInviteCode(id: Long) {
        addSubscribe(
            create(ApiService::class.java).deleteCommunityInviteCode(RequestWithId(id)),
            object : BaseObserver<Any?>(){
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: Any?, message: String?) {
                    view?.deleteCommunityInviteCodeSuccess()
                }
            }
        )
    }

    /**
     * Loads one page of public communities with the given key, which may be null and is passed
     * through unchanged. There is no loading indicator, and every failure path ends in
     * getPublicCommunityListFailed.
     */
    override fun getPublicCommunityList(page: Int, key: String?) {
        addSubscribe(
            create(ApiService::class.java).getPublicCommunityList(RequestPublicCommunityList(
                key = key,
                page = page
            )),
            object : BaseObserver<CommunityPublicListResult>() {
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.getPublicCommunityListFailed()
                }

                override fun onHttpError() {
                    view?.getPublicCommunityListFailed()
                }

                override fun onSuccess(data: CommunityPublicListResult?, message: String?) {
                    if (data?.data != null) {
                        // The first argument is true only for page 1, so the view can tell a fresh
                        // list from a further page. For example, page 1 gives true and page 3
                        // gives false.
                        view?.getPublicCommunityListSuccess(
                            page == 1,
                            data.data!!.map { it.toCommunityInfo() }
                        )
                    } else {
                        view?.getPublicCommunityListFailed()
                    }
                }
            }
        )
    }

    /**
     * Joins community id. The id is handed back to the view with the join result so the result can
     * be matched to its community. A null body shows the join failed toast instead.
     */
    override fun joinCommunity(id: Long) {
        addSubscribe(
            create(ApiService::class.java).joinCommunity(RequestWithId(id)),
            object : BaseObserver<CommunityJoinResultBean>(){
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: CommunityJoinResultBean?, message: String?) {
                    if (data != null) {
                        view?.joinCommunityFinish(id, data)
                    } else {
                        ToastUtils.showToast(
                            MyApplication.getContext(),
                            MyApplication.getContext().getString(R.string.community_join_failed)
                        )
                    }
                }
            }
        )
    }

    /**
     * Loads a community together with a code for community id. Both must be present: if either is
     * missing, for example community set but code null, the join failed toast is shown and the
     * view is not called.
     */
    override fun getCommunityJoinDetail(id: Long) {
        addSubscribe(
            create(ApiService::class.java).getCommunityJoinDetail(RequestWithId(id)),
            object : BaseObserver<CommunityJoinDetailBean>() {
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: CommunityJoinDetailBean?, message: String?) {
                    if (data?.community != null && data.code != null) {
                        // The !! operators here rely on the null check just above.
                        view?.getCommunityJoinDetailSuccess(
                            CommunityJoinDetail(
                                data.community!!.toCommunityInfo(),
                                data.code!!
                            )
                        )
                    } else {
                        ToastUtils.showToast(
                            MyApplication.getContext(),
                            MyApplication.getContext().getString(R.string.community_join_failed)
                        )
                    }
                }
            }
        )
    }

    /**
     * Checks inviteCode against community id. A body from the server is passed to the view as is,
     * and a null body shows the verify error toast, while server failures toast the server's own
     * message.
     */
    override fun verifyInviteCode(id: Long, inviteCode: String) {
        addSubscribe(
            create(ApiService::class.java).verifyCommunityInviteCode(RequestVerifyCommunityInviteCode(
                id = id,
                code = inviteCode
            )),
            object : BaseObserver<CommunityJoinResultBean>() {
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: CommunityJoinResultBean?, message: String?) {
                    if (data != null) {
                        view?.verifyInviteCodeSuccess(data)
                    } else {
                        ToastUtils.showToast(
                            MyApplication.getContext(),
                            MyApplication.getContext().getString(R.string.community_join_verify_error)
                        )
                    }
                }
            }
        )
    }

    /**
     * Loads one page of messages of the given type for community id, without a loading indicator.
     * A server failure, a network error or a null list each end in getCommunityMessageListFailed.
     */
    override fun getCommunityMessageList(id: Long, type: Int, page: Int) {
        addSubscribe(
            create(ApiService::class.java).getCommunityMessageList(RequestCommunityMessageList(
                messageType = type,
                communityId = id,
                page = page
            )),
            object : BaseObserver<CommunityMessageListResult>() {
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.getCommunityMessageListFailed()
                }

                override fun onHttpError() {
                    view?.getCommunityMessageListFailed()
                }

                override fun onSuccess(data: CommunityMessageListResult?, message: String?) {
                    if (data?.data != null) {
                        // Messages reach the view in the order the server returned them, each
                        // converted by toCommunityMessage.
                        view?.getCommunityMessageListSuccess(data.data!!.map { it.toCommunityMessage() })
                    } else {
                        view?.getCommunityMessageListFailed()
                    }
                }
            }
        )
    }

    /**
     * Deletes message id on the server. The position is not sent; it is only handed back on
     * success so the view can remove the matching row.
     */
    override fun deleteCommunityMessage(position: Int, id: Long) {
        addSubscribe(
            create(ApiService::class.java).deleteCommunityMessage(RequestWithId(id)),
            object : BaseObserver<Any?>(){
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onSuccess(data: Any?, message: String?) {
                    view?.deleteCommunityMessageSuccess(position)
                }
            }
        )
    }
}
