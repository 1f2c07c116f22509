/* Stand-in for EasyHttp (not served here): request logging, active only when the configuration enables it. */
package com.hjq.http;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EasyLog {

    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    private static boolean enabled() {
        return EasyConfig.isInitialized() && EasyConfig.getInstance().isLogEnabled();
    }

    /** Logs a JSON text indented when it parses, as it is otherwise. */
    public static void json(String json) {
        if (!enabled() || json == null) {
            return;
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException ignored) {
            // not JSON: logged as received
        }
        Log.d(TAG, text);
    }

    public static void print(Throwable throwable) {
        if (!enabled() || throwable == null) {
            return;
        }
        Log.w(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
