/* Stand-in for TUICore (not served here): turns IM error codes into readable messages. */
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {

    /** The readable message for code, or msg when the code has none. */
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6013:
                return "即时通信未初始化";
            case 6014:
                return "未登录";
            case 6017:
                return "参数无效";
            case 6011:
                return "未找到";
            case 70013:
                return "用户签名为空";
            case 20007:
                return "对方已将你拉黑";
            case 10007:
                return "你在该群没有权限";
            case 10009:
                return "群主不能退出群聊";
            case 10010:
                return "群聊不存在";
            case 10013:
                return "你已经是群成员";
            case 10017:
                return "你在该群已被禁言";
            case 10025:
                return "群号已被使用";
            case 30515:
                return "你们已经是好友";
            case 30516:
                return "对方不接受好友申请";
            case 30525:
                return "你在对方的黑名单中";
            case 30539:
                return "好友申请等待对方验证";
            default:
                return msg;
        }
    }
}
