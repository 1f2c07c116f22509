/*
 * Keeps the on/off flags and the per-user id sets in one private SharedPreferences file named
 * app_config. Unread counts are never stored; they are only posted as sticky EventBus events. The
 * agreement and tip flags read through the context the caller passes, while teenage mode and the
 * removed-group sets use the context from getContext, so they can be called without one. Teenage
 * mode is both saved and posted, so readers can either call isTeenageMode or receive the sticky
 * event.
 */
package com.talbetor.commonhttp.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.chad.library.adapter.base.MyApplication;
import com.talbetor.commonhttp.base.SpFiled;
import com.talbetor.commonhttp.event.EventUpdateAlbumNotificationUnread;
import com.talbetor.commonhttp.event.EventUpdateFriendCircleUnread;
import com.talbetor.commonhttp.event.EventUpdateTeenageMode;
import com.talbetor.commonhttp.model.CustomerServiceBean;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App-wide settings and state: the privacy agreement, one-time tips, teenage mode, groups the user
 * was removed from, and the unread counts that screens show (posted as sticky events, so a screen
 * opened later still gets the latest count).
 */
public class AppConfig {

    private static final String FILE_NAME = "app_config";
    private static final String TEENAGE_MODE = "teenage_mode";
    private static final String KICKED_GROUP_IDS = "kicked_group_ids_";

    private static List<CustomerServiceBean> customerServiceList = new ArrayList<>();

    public static Application getContext() {
        return (Application) MyApplication.getContext();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * False until setAgreeAppPrivacyProtocol(context, true) has been applied, e.g. on a first
     * launch.
     */
    public static boolean isAgreeAppPrivacyProtocol(Context context) {
        return sp(context).getBoolean(SpFiled.IS_AGREE_APP_PRIVACY_PROTOCOL, false);
    }

    public static void setAgreeAppPrivacyProtocol(Context context, boolean agree) {
        sp(context).edit().putBoolean(SpFiled.IS_AGREE_APP_PRIVACY_PROTOCOL, agree).apply();
    }

    public static boolean isGroupAlbumUploadTipShowed(Context context) {
        return sp(context).getBoolean(SpFiled.IS_GROUP_ALBUM_UPLOAD_TIP_SHOWED, false);
    }

    public static void setGroupAlbumUploadTipShowed(Context context, boolean showed) {
        sp(context).edit().putBoolean(SpFiled.IS_GROUP_ALBUM_UPLOAD_TIP_SHOWED, showed).apply();
    }

    public static boolean isRemindWordsTipShowed(Context context) {
        return sp(context).getBoolean(SpFiled.IS_REMIND_WORDS_TIP_SHOWED, false);
    }

    public static void setRemindWordsTipShowed(Context context, boolean showed) {
        sp(context).edit().putBoolean(SpFiled.IS_REMIND_WORDS_TIP_SHOWED, showed).apply();
    }

    public static boolean isTeenageMode() {
        return sp(getContext()).getBoolean(TEENAGE_MODE, false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes the disk in the background, so
     * isTeenageMode already returns the new value by the time the event is posted.
     */
    public static void updateTeenageMode(boolean teenageMode) {
        sp(getContext()).edit().putBoolean(TEENAGE_MODE, teenageMode).apply();
        EventBus.getDefault().postSticky(new EventUpdateTeenageMode(teenageMode));
    }

    public static Set<String> getKickedGroupIdSet(String userId) {
        // The stored set is copied because the set getStringSet returns must not be changed in
        // place; callers edit the copy and put it back, which is what makes a change persist. A
        // missing key yields an empty set.
        return new HashSet<>(sp(getContext()).getStringSet(KICKED_GROUP_IDS + userId, new HashSet<>()));
    }

    /**
     * The key is per user, e.g. user 42 uses kicked_group_ids_42; adding an id that is already
     * present leaves the set as it was.
     */
    public static void addKickedGroupId(String userId, String groupId) {
        Set<String> ids = getKickedGroupIdSet(userId);
        ids.add(groupId);
        sp(getContext()).edit().putStringSet(KICKED_GROUP_IDS + userId, ids).apply();
    }

    /**
     * Removing an id that is not in the set still rewrites the same set.
     */
    public static void removeKickedGroupId(String userId, String groupId) {
        Set<String> ids = getKickedGroupIdSet(userId);
        ids.remove(groupId);
        sp(getContext()).edit().putStringSet(KICKED_GROUP_IDS + userId, ids).apply();
    }

    public static void setCustomerServiceList(List<CustomerServiceBean> list) {
        customerServiceList = list;
    }

    public static void updateFriendCircleUnreadCount(int count) {
        EventBus.getDefault().postSticky(new EventUpdateFriendCircleUnread(count));
    }

    /**
     * A null count is posted as 0, so subscribers always get a number.
     */
    public static void updateAlbumNotificationUnreadCount(Integer count) {
        EventBus.getDefault().postSticky(new EventUpdateAlbumNotificationUnread(count == null ? 0 : count));
    }
}
