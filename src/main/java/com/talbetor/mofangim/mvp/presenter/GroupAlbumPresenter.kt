/*
 * Fetches album lists over the API (all of a group's albums, one member's albums in that group,
 * and the current user's own albums) and adds albums to or removes them from a group. Each method
 * builds a request object and passes the call made by create(ApiService) to addSubscribe, together
 * with an anonymous BaseObserver that sends the outcome to the view. The three list queries report
 * a null body, an HTTP error or a server failure through the same Failed callback, and only the
 * server failure also shows a toast. The upload and delete calls also drive the view's loading
 * indicator from onStart until onComplete or an error.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.datamodel.request.RequestAlbumList
import com.talbetor.mofangim.datamodel.request.RequestGroupAlbumList
import com.talbetor.mofangim.datamodel.request.RequestUploadGroupAlbumList
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.GroupAlbumContract
import com.talbetor.mofangim.mvp.model.GroupAlbumListResult

class GroupAlbumPresenter : BasePresenter<GroupAlbumContract.View>(), GroupAlbumContract.Presenter {
    /**
     * key is sent as keyWord and may be null; page is passed through unchanged.
     */
    override fun getGroupAlbumList(groupId: String, page: Int, key: String?) {
        addSubscribe(
            create(ApiService::class.java).getGroupAlbumList(
                RequestGroupAlbumList(
                    groupId = groupId,
                    keyWord = key,
                    page = page
                )
            ),
            object : BaseObserver<GroupAlbumListResult>() {
                override fun onSuccess(data: GroupAlbumListResult?, message: String?) {
                    // The response can arrive after the view has detached, so every view callback
                    // in the list queries sits behind this check.
                    if (isViewAttached) {
                        // A successful response with a null body counts as a failure, so the view
                        // gets either the success or the failed callback for each response.
                        if (data != null) {
                            view.getGroupAlbumListSuccess(data)
                        } else {
                            view.getGroupAlbumListFailed()
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.getGroupAlbumListFailed()
                    }
                }

                // The server's error text is toasted even when no view is attached; only the
                // failed callback depends on the view.
                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)

                    if (isViewAttached) {
                        view.getGroupAlbumListFailed()
                    }
                }
            }
        )
    }

    /**
     * Uses the same request type as the group list, with userId added to narrow it to one member,
     * and expects an AlbumEntity rather than a GroupAlbumListResult.
     */
    override fun getGroupMemberAlbumList(groupId: String, userId: String, page: Int, key: String?) {
        addSubscribe(
            create(ApiService::class.java).getGroupMemberAlbumList(
                RequestGroupAlbumList(
                    groupId = groupId,
                    keyWord = key,
                    page = page,
                    userId = userId
                )
            ),
            object : BaseObserver<AlbumEntity>() {
                override fun onSuccess(data: AlbumEntity?, message: String?) {
                    if (isViewAttached) {
                        if (data != null) {
                            view.getGroupMemberAlbumListSuccess(data)
                        } else {
                            view.getGroupMemberAlbumListFailed()
                        }
                    }
                }

                override fun onHttpError() {
                    if (isViewAttached) {
                        view.getGroupMemberAlbumListFailed()
                    }
                }

                override fun onFail(code: Int, errorMsg: String) {
                    ToastUtils.showToast(MyApplication.getContext(), errorMsg)

                    if (isViewAttached) {
                        view.getGroupMemberAlbumListFailed()
                    }
                }
            }
        )
    }

    /**
     * Fetches the current user's own albums; RequestAlbumList takes key and page by position and
     * carries no group id.
     */
    override fun getSelfAlbumList(page: Int, key: String?) {
        addSubscribe(create(ApiService::class.java).getAlbumList(
            RequestAlbumList(key, page)
        ), object : BaseObserver<AlbumEntity>() {
            override fun onSuccess(data: AlbumEntity?, message: String?) {
                if (isViewAttached) {
                    if (data != null) {
                        view.getSelfAlbumListSuccess(data)
                    } else {
                        view.getSelfAlbumListFailed()
                    }
                }
            }

            override fun onHttpError() {
                if (isViewAttached) {
                    view.getSelfAlbumListFailed()
                }
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                if (isViewAttached) {
                    view.getSelfAlbumListFailed()
                }
            }
        })
    }

    /**
     * Sends the chosen album ids to be added to groupId; the body is typed Any and never read, so
     * only whether the call succeeded matters.
     */
    override fun uploadGroupAlbumList(groupId: String, albumIds: List<String>) {
        addSubscribe(create(ApiService::class.java).uploadGroupAlbumList(
            RequestUploadGroupAlbumList(groupId, albumIds)
        ), object : BaseObserver<Any>() {
            // The loading indicator is not hidden here; hiding it is left to onComplete.
            override fun onSuccess(data: Any?, message: String?) {
                if (isViewAttached) {
                    view.uploadGroupAlbumListSuccess()
                }
            }

            // Unlike the list queries, the error paths here call the view without checking
            // isViewAttached, and they hide the loading indicator themselves.
            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view.onFail()
                view.hideLoading()

            }

            // super.onStart runs first so BaseObserver's own start handling is kept, and then the
            // indicator is shown.
            override fun onStart() {
                super.onStart()
                view.showLoading()
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }
        })
    }

    /**
     * Sends the same RequestUploadGroupAlbumList body as the upload, but to the delete endpoint,
     * and reports success through deleteGroupAlbumListSuccess.
     */
    override fun deleteGroupMemberAlbumList(groupId: String, albumIds: List<String>) {
        addSubscribe(create(ApiService::class.java).deleteGroupMemberAlbumList(
            RequestUploadGroupAlbumList(groupId, albumIds)
        ), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                if (isViewAttached) {
                    view.deleteGroupAlbumListSuccess()
                }
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                view.onFail()
                view.hideLoading()
            }

            override fun onStart() {
                super.onStart()
                view.showLoading()
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }
        })
    }
}
