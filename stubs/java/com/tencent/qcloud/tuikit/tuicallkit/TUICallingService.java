/* Stand-in for the TUI calling kit (not served here; calls are a device service): started by its
   provider, it registers with TUICore as "TUICallingService". "call" takes {"userIDs": String[],
   "type": "audio" or "video"} and says the call is placed; no media is set up. */
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.Arrays;
import java.util.Map;

public class TUICallingService extends ServiceInitializer implements ITUIService {
    public static final String SERVICE_NAME = "TUICallingService";

    @Override
    public void init(Context context) {
        TUICore.registerService(SERVICE_NAME, this);
    }

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if ("call".equals(method) && param != null && param.get("userIDs") instanceof String[]) {
            String kind = "video".equals(param.get("type")) ? "视频" : "语音";
            Toast.makeText(getAppContext(), "正在" + kind + "呼叫 " + Arrays.toString((String[]) param.get("userIDs")),
                    Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
