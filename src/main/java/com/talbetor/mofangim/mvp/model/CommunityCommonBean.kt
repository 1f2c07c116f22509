package com.talbetor.mofangim.mvp.model

import com.google.gson.annotations.SerializedName
import com.talbetor.mofangim.datamodel.CommunityInfo

/**
 * A community that both the current user and another user belong to, in the server's community
 * record form (the same keys as CommunityInfoBean). isQuan and state are the current user's role
 * and join state in it. The is_ switches are 1 for on.
 */
data class CommunityCommonBean(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("user_id")
    val userId: Long = 0,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("number")
    val number: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("is_quan")
    val isQuan: Int = 0,
    @SerializedName("is_public")
    val isPublic: Int = 0,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("admin_max")
    val adminMax: Int = 0,
    @SerializedName("is_status")
    val isStatus: Int = 0,
    @SerializedName("yqm_num")
    val yqmNum: Int = 0,
    @SerializedName("level_num")
    val levelNum: Int = 0,
    @SerializedName("is_yaoqing")
    val isYaoqing: Int = 0,
    @SerializedName("is_fenxiang")
    val isFenxiang: Int = 0,
    @SerializedName("is_qunzu")
    val isQunzu: Int = 0,
    @SerializedName("is_see")
    val isSee: Int = 0,
    @SerializedName("state")
    val state: Int = 0
) {
    /**
     * Field by field into the app's community model: the creator is user_id/nickname, the shown
     * id is number, image and content become avatar and notice, and each is_ switch is true only
     * when it is exactly 1.
     */
    fun toCommunityInfo(): CommunityInfo {
        return CommunityInfo(
            id = id,
            creatorId = userId,
            creatorName = nickname,
            displayId = number,
            name = name,
            avatar = image,
            notice = content,
            role = isQuan,
            type = isPublic,
            memberCount = count,
            maxManagerCount = adminMax,
            needReview = isStatus == 1,
            inviteCodeCount = yqmNum,
            vipLevelLimit = levelNum,
            enableInviteFriend = isYaoqing == 1,
            enableShareFriend = isFenxiang == 1,
            enableShareGroup = isQunzu == 1,
            enableViewManager = isSee == 1,
            joinStatus = state
        )
    }
}
