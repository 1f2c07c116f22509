/* Stand-in for TUICore (not served here): turns IM error codes into readable messages. */
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {

    /** The readable message for code, or msg when the code has none. */
    public static String convertIMError(int code, String msg) {
        switch (code) {
            case 6013:
                return "The IM SDK is not initialized.";
            case 6014:
                return "You are not logged in.";
            case 6017:
                return "Invalid parameters.";
            case 6011:
                return "Not found.";
            case 70013:
                return "The user signature is empty.";
            case 20007:
                return "The other user has blocked you.";
            case 10007:
                return "You have no permission in this group.";
            case 10009:
                return "The group owner cannot quit the group.";
            case 10010:
                return "The group does not exist.";
            case 10013:
                return "You are already a member of the group.";
            case 10017:
                return "You are muted in this group.";
            case 10025:
                return "The group ID is already in use.";
            case 30515:
                return "You are already friends.";
            case 30516:
                return "The user does not accept friend requests.";
            case 30525:
                return "You are in the user's black list.";
            case 30539:
                return "The friend request is waiting for approval.";
            default:
                return msg;
        }
    }
}
