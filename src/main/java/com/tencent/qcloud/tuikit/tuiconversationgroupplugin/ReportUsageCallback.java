package com.tencent.qcloud.tuikit.tuiconversationgroupplugin;

import com.tencent.imsdk.common.IMLog;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversationgroupplugin.util.LogUtil;

/**
 * Result of reporting that the conversation group component is in use; only logged, since the
 * report changes nothing in the app.
 */
public class ReportUsageCallback implements V2TIMValueCallback<Object> {
    private final TUIConversationGroupService service;

    public ReportUsageCallback(TUIConversationGroupService service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object result) {
        IMLog.i(LogUtil.makeLogTag(TUIConversationGroupService.TAG),
                "reportTUIComponentUsage success, ability = " + service.isSupportAbility);
    }

    @Override
    public void onError(int code, String desc) {
        IMLog.e(LogUtil.makeLogTag(TUIConversationGroupService.TAG),
                "reportTUIComponentUsage error code = " + code + ", desc = " + desc);
    }
}
