/*
 * Turns an IM custom message carrying a note into a chat message bean. onProcessMessage decodes
 * and Gson-parses the element data into a CustomNotesMessage. It stores the note's displayString
 * as the summary that onGetDisplayString returns, or the localized no_support_msg when the data is
 * empty or unparsable.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomNotesMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomNotesMessageBean extends TUIMessageBean {
    private CustomNotesMessage notesMessage;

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
                notesMessage = gson.fromJson(jsonData, CustomNotesMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLocationMessage", "exception e = " + e);
            }
        }

        if (notesMessage != null) {
            // If the JSON lacks displayString, the summary is "" from the field default, not the
            // unsupported text.
            setExtra(notesMessage.displayString);
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * Returns the images string as sent; no splitting into separate URLs happens here.
     */
    public String getImageUrl() {
        if (notesMessage != null) {
            return notesMessage.images;
        }
        return "";
    }

    public String getContent() {
        if (notesMessage != null) {
            return notesMessage.content;
        }
        return "";
    }

    /**
     * Like the other getters, this returns "" until onProcessMessage has parsed a payload.
     */
    public String getBJ_Id() {
        if (notesMessage != null) {
            return notesMessage.bj_id;
        }
        return "";
    }
}
