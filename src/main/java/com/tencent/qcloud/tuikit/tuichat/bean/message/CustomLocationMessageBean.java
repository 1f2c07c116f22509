/*
 * Builds a location chat message from an IM custom message. onProcessMessage decodes the element
 * bytes and parses them with Gson into a CustomLocationMessage. It stores the localized
 * location_extra string as the summary, or no_support_msg when nothing parsed, and
 * onGetDisplayString returns that stored text. The getters expose the picture, titles and
 * coordinates from the payload.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomLocationMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomLocationMessageBean extends TUIMessageBean {

    private CustomLocationMessage locationMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String jsonData = new String(v2TIMMessage.getCustomElem().getData());

        // Any exception from Gson, such as one for malformed JSON, is logged and swallowed, so
        // processing continues to the fallback.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                locationMessage = gson.fromJson(jsonData, CustomLocationMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLocationMessage", "exception e = " + e);
            }
        }

        if (locationMessage != null) {
            setExtra(TUIChatService.getAppContext().getString(R.string.location_extra));
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getImageUrl() {
        if (locationMessage != null) {
            return locationMessage.picUrl;
        }
        return "";
    }

    public String getTitle() {
        if (locationMessage != null) {
            return locationMessage.title;
        }
        return "";
    }

    public String getSubTitle() {
        if (locationMessage != null) {
            return locationMessage.subTitle;
        }
        return "";
    }

    /**
     * Returns 0 both before a parse and when the JSON lacked latitude, so 0 alone cannot tell a
     * missing value from a real one.
     */
    public double getLat() {
        if (locationMessage != null) {
            return locationMessage.latitude;
        }
        return 0;
    }

    public double getLng() {
        if (locationMessage != null) {
            return locationMessage.longitude;
        }
        return 0;
    }
}
