/*
 * Carries the numeric outcome of a join request, with companion constants naming its values. A
 * missing state key leaves 0, which means WAITING_REVIEW.
 */
package com.talbetor.mofangim.mvp.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunityJoinResultBean(
    @SerializedName("state")
    val state: Int = 0
) : Parcelable  {

    companion object {

        const val WAITING_REVIEW = 0//等待官方审批
        const val SUCCESS = 1//审批成功
        const val NEED_INVITE_CODE = 2//需要邀请码
    }

}
