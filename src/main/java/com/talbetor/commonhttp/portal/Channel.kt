/*
 * Names the event kinds that can be sent through the in-app bus; each constant is a key under
 * which subscribers register and to which Portal.send posts a Bundle. The constants carry no data,
 * so any payload for an event travels in the Bundle sent with it.
 */
package com.talbetor.commonhttp.portal

/**
 * PortalBusImpl keys its subscriber map by these constants, so renaming or removing one breaks the
 * senders and subscribers that name it.
 */
enum class Channel {

    /**
     * 微信支付结果回调
     */
    WECHAT_PAY_RESULT,

    /**
     * 添加自定义表情
     */
    ADD_CUSTOM_FACE,

    /**
     * 更新自定义表情
     */
    UPDATE_CUSTOM_FACE,

    /**
     * 群相册信息已更新
     */
    UPDATE_GROUP_ALBUM_LIST,

    /**
     * 群提醒，群口令已更新
     */
    UPDATE_GROUP_REMIND_WORDS,

    /**
     * 朋友圈口令消息已更新
     */
    UPDATE_FRIEND_CIRCLE_REMIND_WORDS,

    /**
     * 群消息提示设置已更新
     */
    UPDATE_GROUP_MESSAGE_REMIND,

    /**
     * 获取消息盒子消息条数
     */
    GET_MESSAGE_BOX_UNREAD_COUNT,

    /**
     * 消息盒子未读消息已更新
     */
    UPDATE_MESSAGE_BOX_UNREAD_COUNT,

    /**
     * 消息盒子已更新
     */
    UPDATE_MESSAGE_BOX,

    /**
     * 购买VIP成功
     */
    BUY_VIP_SUCCESS,

    /**
     * 购买靓号成功
     */
    BUY_NICE_ACCOUNT_SUCCESS,

    /**
     * 创建社团成功
     */
    COMMUNITY_CREATE_SUCCESS,

    /**
     * 解散社团成功
     */
    COMMUNITY_DISSOLVE_SUCCESS,

    /**
     * 加入社团成功
     */
    COMMUNITY_JOIN_SUCCESS,

    /**
     * 退出社团成功
     */
    COMMUNITY_EXIT_SUCCESS,

    /**
     * 踢出社团成员成功
     */
    COMMUNITY_KICK_MEMBER_SUCCESS,

    /**
     * 移除社团管理成功
     */
    COMMUNITY_REMOVE_MANAGER_SUCCESS,

    /**
     * 更新加入社团申请状态
     */
    COMMUNITY_UPDATE_JOIN_APPLY_STATUS,

    /**
     * 发布社团消息成功
     */
    COMMUNITY_MESSAGE_RELEASE_SUCCESS,

    /**
     * 社团订阅状态更新
     */
    COMMUNITY_SUBSCRIBE_UPDATE,

}
