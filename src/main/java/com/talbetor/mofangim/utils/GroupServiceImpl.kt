/*
 * Implements the group side of GroupService: a membership check through the Tencent IM group
 * manager, three server requests (message-remind detail, group availability and owner transfer),
 * kicked-group ids kept in AppConfig, and a delayed TUICore event for a kicked member. The network
 * methods run on a new thread and deliver results on the main thread. They also register this
 * instance as an observer of the caller's lifecycle and file each subscription under that owner in
 * compositeDisposables. When an owner is destroyed, onDestroy disposes its pending requests, so
 * callbacks of unfinished requests are dropped.
 */
package com.talbetor.mofangim.utils

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.model.RequestWithGroupId
import com.talbetor.commonhttp.portals.GroupService
import com.talbetor.commonhttp.portals.ServiceCallback
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.datamodel.request.GroupMessageRemindDetailBean
import com.talbetor.mofangim.datamodel.request.RequestTransferGroupOwner
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.http.RetrofitClient
import com.talbetor.mofangim.mvp.model.GroupAvailableBean
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 群聊相关的接口实现
 */
class GroupServiceImpl : GroupService, DefaultLifecycleObserver {
    companion object {
        private const val TAG = "GroupServiceImpl"
    }

    /**
     * Holds the subscriptions of the requests started by this service, per lifecycle owner, so an
     * owner's requests are disposed together when it is destroyed.
     */
    private val compositeDisposables = HashMap<LifecycleOwner, CompositeDisposable>()

    /**
     * 是否是已加入的群聊
     */
    override fun isJoined(id: String?, callback: ServiceCallback<Boolean>) {
        // A null id cannot be looked up, so it is reported as not joined without calling the SDK.
        if (id == null) {
            callback.onCall(false)
            return
        }
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(id), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>?> {
            override fun onSuccess(t: List<V2TIMGroupInfoResult>?) {
                // One id was requested, so only the first result matters; a missing result and an
                // SDK error both count as not joined.
                val info = t?.getOrNull(0)
                if (info != null) {
                    // role 0: not a member of the group
                    callback.onCall(info.groupInfo.role != 0)
                } else {
                    callback.onCall(false)
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                callback.onCall(false)
            }

        })
    }

    /**
     * 获取群消息提醒信息
     */
    override fun getGroupMessageRemind(id: String, lifecycleOwner: LifecycleOwner, callback: ServiceCallback<Bundle>) {
        // Registering here is what lets onDestroy run for this owner and dispose the request
        // below.
        lifecycleOwner.lifecycle.addObserver(this)

        val disposable = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                .getGroupMessageRemindDetail(RequestWithGroupId(id))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseObserver<GroupMessageRemindDetailBean>() {

                    override fun onSuccess(data: GroupMessageRemindDetailBean?, message: String?) {
                        val bundle = Bundle()
                        // A response without data shows an error toast and falls back to a count
                        // of 0, so the caller receives a bundle holding remindWordsCount in each
                        // of the three outcomes.
                        bundle.putInt("remindWordsCount", data?.remindWordsCount ?: run {
                            ToastUtils.showToast(MyApplication.getContext(), MyApplication.getContext().getString(R.string.remind_words_detail_error))
                            0
                        })
                        callback.onCall(bundle)
                    }

                    // HTTP and server failures also yield 0, but without a toast.
                    override fun onHttpError() {
                        val bundle = Bundle()
                        bundle.putInt("remindWordsCount", 0)
                        callback.onCall(bundle)
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        val bundle = Bundle()
                        bundle.putInt("remindWordsCount", 0)
                        callback.onCall(bundle)
                    }

                })
        // getOrPut creates the owner's CompositeDisposable on its first request; later requests
        // from the same owner join it.
        compositeDisposables.getOrPut(lifecycleOwner) { CompositeDisposable() }.add(disposable)
    }

    /**
     * 验证群是否可用
     */
    override fun verifyGroupAvailable(id: String, lifecycleOwner: LifecycleOwner, callback: ServiceCallback<Boolean>) {
        // For a VIP account the method returns at once: no request is made and the callback is not
        // called.
        if (AccountUtil.isVip()) return

        lifecycleOwner.lifecycle.addObserver(this)
        val disposable = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                .verifyGroupAvailable(RequestWithGroupId(id))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseObserver<GroupAvailableBean>() {
                    override fun onSuccess(data: GroupAvailableBean?, message: String?) {
                        // The callback runs only when the response carries a validateResult; a
                        // null value, an HTTP error or a server failure leave it uncalled.
                        data?.validateResult?.let { callback.onCall(it) }
                    }

                    override fun onHttpError() {
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                    }
                })
        compositeDisposables.getOrPut(lifecycleOwner) { CompositeDisposable() }.add(disposable)
    }

    /**
     * 添加被踢出群组 id
     */
    override fun addKickedGroupId(userId: String, groupId: String) {
        AppConfig.addKickedGroupId(userId, groupId)
    }

    /**
     * 移除被踢出群组 id
     */
    override fun removeKickedGroupId(userId: String, groupId: String) {
        AppConfig.removeKickedGroupId(userId, groupId)
    }

    /**
     * 获取被踢出群组 id 集合
     */
    override fun getKickedGroupIdSet(userId: String): Set<String> {
        return AppConfig.getKickedGroupIdSet(userId)
    }

    /**
     * IM 系统通知：成员被踢出群
     */
    override fun sendMemberKickedGroupNotify(userId: String, groupId: String) {
        // The payload holds the group id and the kicked user wrapped in a one-element member list.
        val param = hashMapOf<String, Any>()
        param["groupId"] = groupId
        param["groupMemberIdList"] = arrayListOf(userId)
        // The event is posted from a GlobalScope coroutine after a 200 ms delay, so this method
        // returns at once and the post is not tied to any lifecycle.
        GlobalScope.launch {
            delay(200)
            TUICore.notifyEvent("eventGroup", "eventMemberKickedGroup", param)
        }
    }

    /**
     * True is reported for any successful response, whatever its data.
     */
    override fun transferGroupOwner(lifecycleOwner: LifecycleOwner, groupId: String, newOwnerId: String, callback: ServiceCallback<Boolean>) {
        lifecycleOwner.lifecycle.addObserver(this)

        val disposable = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
                .transferGroupOwner(RequestTransferGroupOwner(groupId, newOwnerId))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : BaseObserver<Any?>() {

                    override fun onSuccess(data: Any?, message: String?) {
                        callback.onCall(true)
                    }

                    override fun onHttpError() {
                        callback.onCall(false)
                    }

                    // Only server-side failures show their message as a toast; both failure paths
                    // report false.
                    override fun onFail(code: Int, errorMsg: String) {
                        ToastUtils.showToast(MyApplication.getContext(), errorMsg)
                        callback.onCall(false)
                    }

                })
        compositeDisposables.getOrPut(lifecycleOwner) { CompositeDisposable() }.add(disposable)
    }

    /**
     * Cancels the pending request subscriptions of an observed owner when it is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the entry drops the map's reference to the destroyed owner, and clear disposes
        // every request still pending for it.
        compositeDisposables.remove(owner)?.clear()
    }
}
