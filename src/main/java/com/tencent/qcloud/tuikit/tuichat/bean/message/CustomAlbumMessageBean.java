/*
 * Turns an IM custom message carrying album JSON into a chat message bean. onProcessMessage
 * decodes the custom element's bytes and parses them with Gson into a CustomAlbumMessage. It then
 * stores a summary via setExtra, which onGetDisplayString returns. The getters read the parsed
 * payload and fall back to "" until a parse succeeds.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomAlbumMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomAlbumMessageBean extends TUIMessageBean {
    private CustomAlbumMessage albumMessage;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        String jsonData = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(jsonData)) {
            try {
                Gson gson = new Gson();
                albumMessage = gson.fromJson(jsonData, CustomAlbumMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLocationMessage", "exception e = " + e);
            }
        }

        // A fixed literal label is used here rather than the payload's displayString. The field is
        // null here after empty data, a parse exception or a JSON null literal.
        if (albumMessage != null) {
            setExtra("[相册消息]");
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getImageUrl() {
        if (albumMessage != null) {
            return albumMessage.images;
        }
        return "";
    }

    public String getTitle() {
        if (albumMessage != null) {
            return albumMessage.title;
        }
        return "";
    }

    public String getAlbum_Id() {
        if (albumMessage != null) {
            return albumMessage.album_id;
        }
        return "";
    }
}
