/*
 * Answers two friendship questions for shared code behind the FriendShipService interface: whether
 * a user is a friend, checked through the Tencent IM SDK, and adding a friend, through a Retrofit
 * call. Each method reports one Boolean through the callback, and every failure path is turned
 * into false.
 */
package com.talbetor.mofangim.utils

import com.talbetor.commonhttp.base.BaseJson
import com.talbetor.commonhttp.http.ApiService
import com.talbetor.commonhttp.http.RetrofitClient
import com.talbetor.commonhttp.portals.FriendShipService
import com.talbetor.commonhttp.portals.ServiceCallback
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendShipServiceImpl : FriendShipService {

    override fun isFriend(id: String?, callback: ServiceCallback<Boolean>) {
        if (id == null) {
            callback.onCall(false)
            return
        }
        // 2: check both directions; result type 3: friends on both sides
        V2TIMManager.getFriendshipManager().checkFriend(listOf(id), 2, object : V2TIMValueCallback<List<V2TIMFriendCheckResult>?> {
            override fun onSuccess(v2TIMFriendCheckResults: List<V2TIMFriendCheckResult>?) {
                // Only one id was checked, so only the first result is read; a null or empty list
                // counts as not a friend.
                val result = v2TIMFriendCheckResults?.getOrNull(0)
                if (result != null) {
                    callback.onCall(result.resultType == 3)
                } else {
                    callback.onCall(false)
                }
            }

            // SDK errors are not passed on; the caller just sees false.
            override fun onError(code: Int, desc: String) {
                callback.onCall(false)
            }
        })
    }

    override fun addFriend(userId: String, callback: ServiceCallback<Boolean>) {
        RetrofitClient.getInstance().retrofit.create(ApiService::class.java).getAddFriend(userId, "", 1)
                .enqueue(object : Callback<BaseJson<Any>> {
                    override fun onResponse(call: Call<BaseJson<Any>>, response: Response<BaseJson<Any>>) {
                        // True means an HTTP 2xx response with a non-null body; the fields inside
                        // the body are not inspected.
                        callback.onCall(response.isSuccessful && response.body() != null)
                    }

                    override fun onFailure(call: Call<BaseJson<Any>>, t: Throwable) {
                        callback.onCall(false)
                    }
                }
        )
    }
}
