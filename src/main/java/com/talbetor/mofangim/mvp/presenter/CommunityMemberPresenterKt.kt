/*
 * Presenter that turns community member actions from the view into ApiService requests and reports
 * each outcome back through CommunityMemberContract.View. Every public method builds a request,
 * hands the call and a BaseObserver to addSubscribe, and maps success, HTTP error and server
 * failure onto matching view callbacks. Server failures (onFail) also show the server's error text
 * as a toast. Member setting changes share modifyCommunityMemberInfo and manager changes share
 * addOrRemoveCommunityManager, which report a Boolean to an inline callback. View calls go through
 * view? or an isViewAttached check, so results that arrive when no view is attached are skipped.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithId
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestAddOrRemoveCommunityManager
import com.talbetor.mofangim.datamodel.request.RequestCommunityInviteFriend
import com.talbetor.mofangim.datamodel.request.RequestCommunityMemberList
import com.talbetor.mofangim.datamodel.request.RequestModifyCommunityMember
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CommunityMemberContract
import com.talbetor.mofangim.mvp.model.CommunityMemberBeanKt
import com.talbetor.mofangim.mvp.model.CommunityMemberListResult

/**
 * Holds no fields of its own; the only shared state is the attached view inherited from
 * BasePresenter.
 */
class CommunityMemberPresenterKt : BasePresenter<CommunityMemberContract.View>(),
    CommunityMemberContract.Presenter {

    /**
     * Loads one page of members filtered by role and optional keywords.
     */
    override fun getCommunityMemberList(
        communityId: Long,
        role: Int,
        pageNum: Int,
        keywords: String?
    ) {
        // keywords is passed by name, so the request parameters between pageNum and keywords keep
        // their defaults.
        addSubscribe(create(ApiService::class.java).getCommunityMemberList(RequestCommunityMemberList(communityId, role, pageNum, keywords = keywords)),
            object : BaseObserver<CommunityMemberListResult>() {

            override fun onSuccess(
                data: CommunityMemberListResult?,
                message: String?
            ) {
                // A null body or null list counts as failure; an empty list is still reported as
                // success with no members.
                if (data?.data != null) {
                    // The first flag is true only when pageNum is 1, e.g. page 1 gives true and
                    // page 3 gives false, so the view can tell the first page from later ones.
                    view?.getCommunityMemberListSuccess(
                        pageNum == 1,
                        data.data!!.map { it.toCommunityMemberInfo() })
                } else {
                    view?.getCommunityMemberListFailed()
                }
            }

            override fun onHttpError() {
                view?.getCommunityMemberListFailed()
            }

            // The toast uses the application context, so it can show even when no view is
            // attached; the view failure call is skipped in that case.
            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view?.getCommunityMemberListFailed()
            }
        })
    }

    /**
     * Reuses the member list endpoint with role value 2 on page 1 and treats the first returned
     * entry as the creator.
     */
    override fun getCommunityCreatorInfo(communityId: Long) {
        addSubscribe(create(ApiService::class.java).getCommunityMemberList(RequestCommunityMemberList(communityId, 2, 1)),
            object : BaseObserver<CommunityMemberListResult>() {
                override fun onSuccess(
                    data: CommunityMemberListResult?,
                    message: String?
                ) {
                    // The isNotEmpty check keeps the [0] lookup below from failing on an empty
                    // list; null and empty both end as failure.
                    if (data?.data?.isNotEmpty() == true) {
                        view?.getCommunityCreatorInfoSuccess(data.data!![0].toCommunityMemberInfo())
                    } else {
                        view?.getCommunityCreatorInfoFailed()
                    }
                }

                override fun onHttpError() {
                    view?.getCommunityCreatorInfoFailed()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.getCommunityCreatorInfoFailed()
                }
            })
    }

    /**
     * Fetches managers in one request instead of paging.
     */
    override fun getCommunityManagerList(communityId: Long) {
        // Asks for role 1 on page 1 and passes 1000 as the fourth constructor argument.
        addSubscribe(create(ApiService::class.java).getCommunityMemberList(RequestCommunityMemberList(communityId, 1, 1, 1000)),
            object : BaseObserver<CommunityMemberListResult>() {
                override fun onSuccess(
                    data: CommunityMemberListResult?,
                    message: String?
                ) {
                    if (data?.data != null) {
                        view?.getCommunityManagerListSuccess(data.data!!.map { it.toCommunityMemberInfo() })
                    } else {
                        view?.getCommunityManagerListFailed()
                    }
                }

                override fun onHttpError() {
                    view?.getCommunityManagerListFailed()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.getCommunityManagerListFailed()
                }
            })
    }

    /**
     * Unlike the list loaders, this call shows a loading indicator and has no failure callback on
     * the view; errors surface only as a toast.
     */
    override fun getCommunityMemberInfo(memberId: Long) {
        addSubscribe(create(ApiService::class.java).getCommunityMemberInfo(RequestWithId(memberId)),
            object : BaseObserver<CommunityMemberBeanKt>() {
                override fun onSuccess(
                    data: CommunityMemberBeanKt?,
                    message: String?
                ) {
                    // Without an attached view the result is dropped entirely, including the
                    // null-data toast below.
                    if (!isViewAttached) {
                        return
                    }
                    // A null body shows the member detail error string instead of calling the
                    // view.
                    if (data != null) {
                        view.getCommunityMemberInfoSuccess(data.toCommunityMemberInfo())
                    } else {
                        ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.community_member_detail_error))
                    }
                }

                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }

                // Hides the loading indicator on this path too, so it is cleared here whether or
                // not onComplete also runs after an HTTP error.
                override fun onHttpError() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }

                // The toast is shown before the attachment check, so a server error message still
                // appears after the view has gone.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }

    /**
     * Blacklisting is sent as a text status, "hidden" or "normal", while the other setting changes
     * below send 1 or 0.
     */
    override fun blacklistMember(memberId: Long, isBlacklist: Boolean) {
        // Only the blacklist field is set by name; every other field of the request keeps its
        // default, so one call changes one setting.
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, blacklist = if (isBlacklist) { "hidden" } else { "normal" })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.blacklistMemberFinish(isSuccess)
        }
    }

    /**
     * true sends mute 1, false sends 0; the view hears the outcome through muteMemberFinish either
     * way.
     */
    override fun muteMember(memberId: Long, isMute: Boolean) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, mute = if (isMute) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.muteMemberFinish(isSuccess)
        }
    }

    /**
     * Like the other toggles, it turns the Boolean into 1 or 0 and forwards the shared success
     * flag to its own finish callback.
     */
    override fun modifyEnableBlacklistMember(
        memberId: Long,
        isEnableBlacklistMember: Boolean
    ) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, enableBlacklistMember = if (isEnableBlacklistMember) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.modifyEnableBlacklistMemberFinish(isSuccess)
        }
    }

    override fun modifyEnableDeleteMsg(memberId: Long, enableDeleteMsg: Boolean) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, enableDeleteMsg = if (enableDeleteMsg) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.modifyEnableDeleteMsgFinish(isSuccess)
        }
    }

    override fun modifyEnableKickMember(
        memberId: Long,
        isEnableKickMember: Boolean
    ) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, enableKickMember = if (isEnableKickMember) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.modifyEnableKickMemberFinish(isSuccess)
        }
    }

    override fun modifyEnableReleaseAllCity(
            memberId: Long,
            isEnableReleaseAllCity: Boolean
    ) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, enableReleaseAllCity = if (isEnableReleaseAllCity) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.modifyEnableReleaseAllCityFinish(isSuccess)
        }
    }

    override fun modifyEnableReview(
        memberId: Long,
        isEnableReview: Boolean
    ) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, enableReview = if (isEnableReview) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.modifyEnableReviewFinish(isSuccess)
        }
    }

    override fun modifyEnableTopMsg(
        memberId: Long,
        enableTopMsg: Boolean
    ) {
        val requestModifyCommunityMember = RequestModifyCommunityMember(memberId, enableTopMsg = if (enableTopMsg) { 1 } else { 0 })
        modifyCommunityMemberInfo(requestModifyCommunityMember) { isSuccess ->
            view?.modifyEnableTopMsgFinish(isSuccess)
        }
    }

    /**
     * Shared sender for member setting changes; inline with a crossinline callback because the
     * lambda is invoked from inside the anonymous observer, where a non-local return would not be
     * allowed.
     */
    private inline fun modifyCommunityMemberInfo(
        request: RequestModifyCommunityMember,
        crossinline callback: (isSuccess: Boolean) -> Unit
    ) {
        addSubscribe(create(ApiService::class.java).modifyCommunityMemberInfo(request),
            object : BaseObserver<Any>() {
                // Any successful response counts as success; the body is not read.
                override fun onSuccess(data: Any?, message: String?) {
                    callback(true)
                }

                // Left empty, so setting changes show no loading indicator when they start, while
                // the handlers below still call hideLoading.
                override fun onStart() {

                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                // Both failure paths hide loading and report false, so every caller's finish
                // callback runs on success and on failure.
                override fun onHttpError() {
                    view?.hideLoading()
                    callback(false)
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                    callback(false)
                }
            })
    }

    /**
     * Only success reaches the view through kickMemberSuccess; on failure the view just hides
     * loading and gets no result callback.
     */
    override fun kickMember(memberId: Long) {
        addSubscribe(create(ApiService::class.java).kickCommunityMember(RequestWithId(memberId)),
            object : BaseObserver<Any>() {
                override fun onSuccess(data: Any?, message: String?) {
                    view?.kickMemberSuccess()
                }

                // Shows loading at start; onComplete, onHttpError and onFail each hide it again.
                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }

            })
    }

    /**
     * Looks up a user's member entries by user id and maps each entry to the view's member info
     * type.
     */
    override fun getCommunityMemberRelationshipList(userId: Long) {
        addSubscribe(create(ApiService::class.java).getCommunityMemberRelationshipList(RequestWithId(userId)),
            object : BaseObserver<List<CommunityMemberBeanKt>>() {
                override fun onSuccess(
                    data: List<CommunityMemberBeanKt>?,
                    message: String?
                ) {
                    // A null list is a failure; an empty list is passed on as a successful result.
                    if (data != null) {
                        view?.getCommunityMemberRelationshipListSuccess(data.map { it.toCommunityMemberInfo() })
                    } else {
                        view?.getCommunityMemberRelationshipListFailed()
                    }
                }

                override fun onHttpError() {
                    view?.getCommunityMemberRelationshipListFailed()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.getCommunityMemberRelationshipListFailed()
                }
            })
    }

    /**
     * Sends 1 in the request to add a manager; removeCommunityManager sends 0 for the same user id
     * field.
     */
    override fun addCommunityManager(communityOtherUserId: Long) {
        addOrRemoveCommunityManager(RequestAddOrRemoveCommunityManager(communityOtherUserId, 1)) { isSuccess ->
            if (isSuccess) {
                view?.addCommunityManagerSuccess()
            }
        }
    }

    override fun removeCommunityManager(communityOtherUserId: Long) {
        addOrRemoveCommunityManager(RequestAddOrRemoveCommunityManager(communityOtherUserId, 0)) { isSuccess ->
            if (isSuccess) {
                view?.removeCommunityManagerSuccess()
            }
        }
    }

    /**
     * Same shape as modifyCommunityMemberInfo; the response is typed as a member list, but its
     * body is ignored and only success or failure is reported.
     */
    private inline fun addOrRemoveCommunityManager(request: RequestAddOrRemoveCommunityManager, crossinline callback: (isSuccess: Boolean) -> Unit) {
        addSubscribe(create(ApiService::class.java).addOrRemoveCommunityManager(request),
            object : BaseObserver<List<CommunityMemberBeanKt>>() {
                override fun onSuccess(data: List<CommunityMemberBeanKt>?, message: String?) {
                    callback(true)
                }

                // No loading indicator is shown when the request starts, matching the setting
                // change helper.
                override fun onStart() {

                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                    callback(false)
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                    callback(false)
                }
            })
    }

    /**
     * Fetches the member details shown for a join review, keyed by community id and a user id
     * passed as a String.
     */
    override fun getCommunityJoinReviewMemberInfo(communityId: Long, userId: String) {
        addSubscribe(create(ApiService::class.java).getCommunityJoinReviewMemberInfo(RequestCommunityInviteFriend(communityId, userId)),
            object : BaseObserver<CommunityMemberBeanKt>() {
                // Follows getCommunityMemberInfo: results are dropped when detached, and a null
                // body shows the detail error toast rather than a view failure.
                override fun onSuccess(data: CommunityMemberBeanKt?, message: String?) {
                    if (!isViewAttached) {
                        return
                    }
                    if (data != null) {
                        view.getCommunityJoinReviewMemberInfoSuccess(data.toCommunityMemberInfo())
                    } else {
                        ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.community_member_detail_error))
                    }
                }

                override fun onStart() {
                    if (isViewAttached) {
                        view.showLoading()
                    }
                }

                override fun onComplete() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }

                // The error toast appears first; loading is hidden only when a view is still
                // attached.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    if (isViewAttached) {
                        view.hideLoading()
                    }
                }
            })
    }

    /**
     * Answers a join review through the getAgreeAddFriend endpoint with the message id sent as
     * text.
     */
    override fun dealCommunityJoinReview(messageId: Int, isAccept: Boolean) {
        // Accepting sends status 1 and rejecting sends 2, e.g. messageId 42 with isAccept false
        // sends "42" and 2.
        addSubscribe(create(ApiService::class.java).getAgreeAddFriend(messageId.toString(), if (isAccept) { 1 } else { 2 }),
            object : BaseObserver<Any>() {
                // Only success reaches the view; on failure it hides loading, plus a toast for
                // server errors, with no failure callback.
                override fun onSuccess(data: Any?, message: String?) {
                    view?.dealCommunityJoinReviewSuccess()
                }

                override fun onStart() {
                    view?.showLoading()
                }

                override fun onComplete() {
                    view?.hideLoading()
                }

                override fun onHttpError() {
                    view?.hideLoading()
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                    view?.hideLoading()
                }
            })
    }
}
