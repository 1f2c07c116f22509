/*
 * Wraps an IM custom message holding a business card as a chat message bean. onProcessMessage
 * decodes and Gson-parses the element data into a CustomBusinessCardMessage. It then stores the
 * sender-supplied displayString as the summary that onGetDisplayString returns. If the data is
 * empty or parsing fails, a localized unsupported-message string is stored instead.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomBusinessCardMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomBusinessCardMessageBean extends TUIMessageBean {

    private CustomBusinessCardMessage businessCardMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonData = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(jsonData)) {
            // Malformed JSON throws, and the exception is only logged, leaving the field null so
            // the fallback below applies.
            try {
                Gson gson = new Gson();
                businessCardMessage = gson.fromJson(jsonData, CustomBusinessCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLocationMessage", "exception e = " + e);
            }
        }

        if (businessCardMessage != null) {
            setExtra(businessCardMessage.displayString);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Returns the card's avatar. Each getter returns "" before a successful parse, but it may
     * return null if the JSON carried an explicit null.
     */
    public String getImageUrl() {
        if (businessCardMessage != null) {
            return businessCardMessage.avatar;
        }
        return "";
    }

    public String getTitle() {
        if (businessCardMessage != null) {
            return businessCardMessage.title;
        }
        return "";
    }

    public String getUid() {
        if (businessCardMessage != null) {
            return businessCardMessage.user_id;
        }
        return "";
    }
}
