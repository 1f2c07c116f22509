/*
 * Turns an IM custom message carrying a reminder text into a chat message bean. onProcessMessage
 * decodes and Gson-parses the element data into a CustomSafeRemindMessage. It stores the message's
 * text as the summary for onGetDisplayString, falling back to the localized no_support_msg;
 * getContent returns the same text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSafeRemindMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomSafeRemindMessageBean extends TUIMessageBean {
    private CustomSafeRemindMessage safeRemindMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonData = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                safeRemindMessage = gson.fromJson(jsonData, CustomSafeRemindMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLocationMessage", "exception e = " + e);
            }
        }

        if (safeRemindMessage != null) {
            // The summary and getContent share the text field, so a missing text key gives "" for
            // both.
            setExtra(safeRemindMessage.text);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getContent() {
        if (safeRemindMessage != null) {
            return safeRemindMessage.text;
        }
        return "";
    }
}
