/*
 * Runs the network calls for remind words, both the group kind and the friend circle kind, and
 * hands each result to the attached view. Each public method builds a request object, gets a call
 * from create(ApiService::class.java) and passes it to addSubscribe with an anonymous BaseObserver
 * whose callbacks talk to the view. The list and detail loads report success or failure back to
 * the view, while the add, modify, delete and set calls show a loading state in onStart and hide
 * it again from onHttpError, onFail and onComplete. The only state shared between calls is the
 * view held by BasePresenter, and every callback that touches it first checks isViewAttached(), so
 * a response arriving after the view is gone only shows a toast, if anything.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.MyGroupBean
import com.talbetor.commonhttp.model.RequestWithGroupId
import com.talbetor.commonhttp.model.RequestWithId
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.RemindWordsListInfo
import com.talbetor.mofangim.datamodel.request.GroupMessageRemindDetailBean
import com.talbetor.mofangim.datamodel.request.RequestAddFriendCircleRemindWords
import com.talbetor.mofangim.datamodel.request.RequestAddGroupRemindWords
import com.talbetor.mofangim.datamodel.request.RequestListWithPageAndSize
import com.talbetor.mofangim.datamodel.request.RequestSetGroupMessageRemind
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.RemindWordsContract
import com.talbetor.mofangim.mvp.model.GroupMessageRemindResult
import com.talbetor.mofangim.mvp.model.GroupRemindWordsDetailBean
import com.talbetor.mofangim.mvp.model.RemindWordsListResult
import com.talbetor.mofangim.mvp.model.toPayTypeInfo

/**
 * Holds no fields of its own; each request lives in addSubscribe from BasePresenter, and the view
 * reference comes from the same base class.
 */
class RemindWordsPresenter : BasePresenter<RemindWordsContract.View>(), RemindWordsContract.Presenter {
    /**
     * Loads one page of group remind words and converts the raw result into a RemindWordsListInfo
     * for the view. This load has no onStart or onComplete, so no loading indicator is shown or
     * hidden for it.
     */
    override fun getGroupRemindWordsList(page: Int) {
        // This fixed size is sent with every group list request, so a single page can hold up to
        // 1000 entries. The friend circle list below leaves the size at the request's default
        // instead.
        val pageSize = 1000
        addSubscribe(create(ApiService::class.java)
            .getGroupRemindWordsList(RequestListWithPageAndSize(page, pageSize)),
            object : BaseObserver<RemindWordsListResult>(){
                override fun onSuccess(result: RemindWordsListResult?, msg: String?) {
                    if (isViewAttached()) {
                        // All four fields must be non-null, and the mapping below relies on these
                        // checks to call map and mapNotNull. A result with three remind words but
                        // a null upgradeCard is still reported as a failure.
                        if (result != null && result.remindWordsList != null && result.upgradeCard != null && result.payTypeInfoList != null) {
                            // Remind words are mapped one for one. Pay types go through
                            // mapNotNull, so any entry whose toPayTypeInfo() returns null is
                            // dropped: three raw pay types with one null conversion give a
                            // payTypeList of two.
                            val infoList = RemindWordsListInfo(
                                totalCount = result.total,
                                remindWordsList = result.remindWordsList.map { it.toRemindWordsInfo() },
                                upgradeCard = result.upgradeCard.toUpgradeCard(),
                                payTypeList = result.payTypeInfoList.mapNotNull { it.toPayTypeInfo() }
                            )
                            // The !! relies on isViewAttached() having been true just above,
                            // inside the same callback.
                            view!!.getRemindWordsListSuccess(infoList)
                        } else {
                            view!!.getRemindWordsListFailed()
                        }
                    }
                }

                // A transport-level error gives the view a failure callback but no toast, unlike
                // onFail.
                override fun onHttpError() {
                    if (isViewAttached()) {
                        view!!.getRemindWordsListFailed()
                    }
                }

                // The toast uses the application context, so it appears even when no view is
                // attached; only the view callback is skipped then.
                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) {
                        view!!.getRemindWordsListFailed()
                    }
                }
            })
    }

    /**
     * Fetches the user's groups with no request body. A null result is treated as a failure, while
     * an empty list is passed to getGroupListSuccess as it is.
     */
    override fun getGroupList() {
        addSubscribe(create(ApiService::class.java)
            .getMyGroup(),
            object : BaseObserver<List<MyGroupBean>>(){
                override fun onSuccess(result: List<MyGroupBean>?, msg: String?) {
                    if (isViewAttached()) {
                        if (result != null) {
                            view!!.getGroupListSuccess(result)
                        } else {
                            view!!.getGroupListFailed()
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached()) {
                        view!!.getGroupListFailed()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) {
                        view!!.getGroupListFailed()
                    }
                }
            })
    }

    /**
     * Creates a new group remind word. onSuccess only reports success and does not hide the
     * loading state; hideLoading comes from onComplete, onHttpError or onFail.
     */
    override fun addGroupRemindWords(
        remindWords: String,
        groupIds: List<String>
    ) {
        // No id is passed, so the request carries its default id. groupIds is sent whole; an
        // empty list is passed through unchanged.
        addSubscribe(create(ApiService::class.java)
            .addGroupRemindWords(
                RequestAddGroupRemindWords(
                    remindWords = remindWords,
                    groupIds = groupIds
                )
            ),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.addGroupRemindWordsSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                // Shows the loading state when the subscription starts, before any response
                // arrives.
                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Edits an existing group remind word. Its callbacks match addGroupRemindWords, except that
     * success goes to modifyGroupRemindWordsSuccess.
     */
    override fun modifyGroupRemindWords(
        id: Long,
        remindWords: String,
        groupIds: List<String>
    ) {
        // This reuses the add request class. Setting id is what separates an edit from
        // an add, which leaves the id at its default.
        addSubscribe(create(ApiService::class.java)
            .modifyGroupRemindWords(
                RequestAddGroupRemindWords(
                    id = id,
                    remindWords = remindWords,
                    groupIds = groupIds
                )
            ),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.modifyGroupRemindWordsSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Deletes a group remind word by sending only its id wrapped in RequestWithId.
     */
    override fun deleteGroupRemindWords(id: Long) {
        addSubscribe(create(ApiService::class.java)
            .deleteGroupRemindWords(RequestWithId(id)),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.deleteGroupRemindWordsSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Loads a single group remind word by id and shows the loading state while the call runs.
     */
    override fun getGroupRemindWordsDetail(id: Long) {
        addSubscribe(create(ApiService::class.java)
            .getGroupRemindWordsDetail(RequestWithId(id)),
            object : BaseObserver<GroupRemindWordsDetailBean?>(){
                override fun onSuccess(
                    result: GroupRemindWordsDetailBean?,
                    msg: String?
                ) {
                    if (isViewAttached()) {
                        // A null body does not call any failure method on the view. The user only
                        // sees the remind_words_detail_error toast, and the view is left to clear
                        // its loading state through the other callbacks.
                        if (result != null) {
                            view!!.getGroupRemindWordsDetailSuccess(result)
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.remind_words_detail_error))
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Loads the group message remind list without any request body and, like the group list,
     * without showing a loading state. A null result is reported through
     * getGroupMessageRemindListFailed.
     */
    override fun getGroupMessageRemindList() {
        addSubscribe(create(ApiService::class.java)
            .getGroupMessageRemindList(),
            object : BaseObserver<GroupMessageRemindResult?>(){
                override fun onSuccess(
                    result: GroupMessageRemindResult?,
                    msg: String?
                ) {
                    if (isViewAttached()) {
                        if (result != null) {
                            view!!.getGroupMessageRemindListSuccess(result)
                        } else {
                            view!!.getGroupMessageRemindListFailed()
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached()) {
                        view!!.getGroupMessageRemindListFailed()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) {
                        view!!.getGroupMessageRemindListFailed()
                    }
                }
            })
    }

    /**
     * Loads the remind setting for one group, identified by its String groupId wrapped in
     * RequestWithGroupId.
     */
    override fun getGroupMessageRemindDetail(groupId: String) {
        addSubscribe(create(ApiService::class.java)
            .getGroupMessageRemindDetail(RequestWithGroupId(groupId)),
            object : BaseObserver<GroupMessageRemindDetailBean?>(){
                override fun onSuccess(
                    result: GroupMessageRemindDetailBean?,
                    msg: String?
                ) {
                    if (isViewAttached()) {
                        // As with the remind word detail, a null result produces only the shared
                        // remind_words_detail_error toast and no failure callback on the view.
                        if (result != null) {
                            view!!.getGroupMessageRemindDetailSuccess(result)
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.remind_words_detail_error))
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Sets which remind words apply to a group's messages, pairing the group id with the chosen
     * remind word ids.
     */
    override fun setGroupMessageRemind(
        groupId: String,
        remindWordIds: List<Long>
    ) {
        // remindWordIds is sent as the full list in remindIds. An empty list is passed through
        // unchanged.
        addSubscribe(create(ApiService::class.java)
            .setGroupMessageRemind(
                RequestSetGroupMessageRemind(
                    groupId = groupId,
                    remindIds = remindWordIds
                )
            ),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.setGroupMessageRemindSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Loads friend circle remind words. Only page is set on the request, so the page size is
     * whatever RequestListWithPageAndSize uses by default, not the fixed 1000 used for groups.
     * Results go through the same getRemindWordsListSuccess and getRemindWordsListFailed callbacks
     * as the group list, so the view cannot tell the two apart from the callback alone.
     */
    override fun getFriendCircleWordsList(page: Int) {
        addSubscribe(create(ApiService::class.java)
            .getFriendCircleRemindWordsList(
                RequestListWithPageAndSize(
                    page = page
                )
            ),
            object : BaseObserver<RemindWordsListResult>(){
                override fun onSuccess(result: RemindWordsListResult?, msg: String?) {
                    if (isViewAttached()) {
                        // This applies the same rule as the group list: if any of the four fields
                        // is null, the whole result is reported as failed.
                        if (result != null && result.remindWordsList != null && result.upgradeCard != null && result.payTypeInfoList != null) {
                            val infoList = RemindWordsListInfo(
                                totalCount = result.total,
                                remindWordsList = result.remindWordsList.map { it.toRemindWordsInfo() },
                                upgradeCard = result.upgradeCard.toUpgradeCard(),
                                payTypeList = result.payTypeInfoList.mapNotNull { it.toPayTypeInfo() }
                            )
                            view!!.getRemindWordsListSuccess(infoList)
                        } else {
                            view!!.getRemindWordsListFailed()
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached()) {
                        view!!.getRemindWordsListFailed()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) {
                        view!!.getRemindWordsListFailed()
                    }
                }
            })
    }

    /**
     * Creates a friend circle remind word from the text alone. No group ids are involved, and the
     * id is left at the request's default.
     */
    override fun addFriendCircleRemindWords(remindWords: String) {
        addSubscribe(create(ApiService::class.java)
            .addFriendCircleRemindWords(
                RequestAddFriendCircleRemindWords(
                    remindWords = remindWords
                )
            ),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.addFriendCircleRemindWordsSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Edits a friend circle remind word by reusing the add request type with id set. The callbacks
     * mirror the add call, and success goes to modifyFriendCircleRemindWordsSuccess.
     */
    override fun modifyFriendCircleRemindWords(
        id: Long,
        remindWords: String
    ) {
        addSubscribe(create(ApiService::class.java)
            .modifyFriendCircleRemindWords(
                RequestAddFriendCircleRemindWords(
                    id = id,
                    remindWords = remindWords
                )
            ),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.modifyFriendCircleRemindWordsSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }

    /**
     * Deletes a friend circle remind word by id. It follows the same loading and toast handling as
     * the group delete but reports success through deleteFriendCircleRemindWordsSuccess.
     */
    override fun deleteFriendCircleRemindWords(id: Long) {
        addSubscribe(create(ApiService::class.java)
            .deleteFriendCircleRemindWords(RequestWithId(id)),
            object : BaseObserver<Any>(){
                override fun onSuccess(result: Any?, msg: String?) {
                    if (isViewAttached()) view!!.deleteFriendCircleRemindWordsSuccess()
                }

                override fun onHttpError() {
                    if (isViewAttached()) view!!.hideLoading()
                }

                // The server's message is shown as a toast before the loading state is hidden. No
                // failure method exists on the view for the write calls, so hiding the loading
                // state is the only signal the view gets.
                override fun onFail(code: Int, msg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), msg)
                    if (isViewAttached()) view!!.hideLoading()
                }

                override fun onStart() {
                    if (isViewAttached()) view!!.showLoading()
                }

                override fun onComplete() {
                    if (isViewAttached()) view!!.hideLoading()
                }
            })
    }
}
