package com.chad.library.adapter.base.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gate for the VIP-only group features. Reads the signed-in profile stored under "userBean",
 * where is_level 1 marks a VIP account.
 */
public class GroupVipCheckUtil {

    /**
     * Same as checkVip(context, true): a failed check tells the user why.
     */
    public static boolean checkVip(Context context) {
        return checkVip(context, true);
    }

    /**
     * Returns whether the current account is VIP. When it is not and showTip is true, a toast
     * explains that the feature needs VIP.
     */
    public static boolean checkVip(Context context, boolean showTip) {
        boolean vip = isVip(context);
        if (!vip && showTip) {
            Toast.makeText(context, "该功能仅对会员开放，请先开通会员", Toast.LENGTH_SHORT).show();
        }
        return vip;
    }

    private static boolean isVip(Context context) {
        String json = (String) SPUtils.get(context, "userBean", "{}");
        try {
            JsonElement root = JsonParser.parseString(json == null ? "{}" : json);
            if (!root.isJsonObject()) {
                return false;
            }
            JsonObject user = root.getAsJsonObject();
            JsonElement level = user.get("is_level");
            return level != null && level.isJsonPrimitive() && level.getAsInt() == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
