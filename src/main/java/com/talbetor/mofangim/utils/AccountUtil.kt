/*
 * Keeps the current user's profile as JSON in SharedPreferences under "userBean", with an
 * in-memory copy set by saveUser. Readers go through getUser, which falls back to parsing the
 * stored JSON. Each setter changes the returned object and passes it back to saveUser, so memory
 * and storage stay in step. Some flags are stored as ints where 0 means enabled and 1 disabled;
 * others are plain booleans.
 */
package com.talbetor.mofangim.utils

import android.content.Context
import android.util.Log
import com.chad.library.adapter.base.util.GsonUtil
import com.chad.library.adapter.base.util.SPUtils
import com.google.gson.JsonSyntaxException
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.jpush.LibJPush
import com.talbetor.mofangim.mvp.model.PersonalDataResult

object AccountUtil {

    private const val TAG = "AccountUtil"

    private val context by lazy {
        AppConfig.getContext()
    }

    private var userInfo: PersonalDataResult? = null

    /**
     * With no in-memory copy, this parses the stored JSON on each call without caching it. A
     * missing key parses "{}" into default values, and malformed JSON gives a fresh
     * PersonalDataResult.
     */
    @JvmStatic
    fun getUser(): PersonalDataResult {
        return userInfo ?: try {
            synchronized(this) {
                return GsonUtil.GsonToBean(
                    SPUtils.get(context, "userBean", "{}") as String,
                    PersonalDataResult::class.java
                )
            }
        } catch (e: JsonSyntaxException) {
            PersonalDataResult()
        }
    }

    /**
     * The field is set first, so the getUser call below returns this same object, which is then
     * serialized and stored.
     */
    @JvmStatic
    fun saveUser(userInfo: PersonalDataResult) {
        synchronized(this) {
            this.userInfo = userInfo
            SPUtils.put(context, "userBean", GsonUtil.GsonString(getUser()))
        }
    }

    @JvmStatic
    fun clearUser() {
        synchronized(this) {
            this.userInfo = null
            SPUtils.remove(context, "userBean")
        }
    }

    /**
     * An id of 0 counts as no user and never matches; otherwise the decimal string is compared, so
     * id 42 matches "42".
     */
    @JvmStatic
    fun isSelf(userId: String) = getUser().id != 0 && getUser().id.toString() == userId

    /**
     * 消息推送
     */
    @JvmStatic
    fun isEnableMessagePush() = getUser().enableMessagePush == 0

    /**
     * With needCheck, both push SDKs are toggled only when enable differs from the stored flag,
     * which is read before it is overwritten below; without it they are always toggled.
     */
    @JvmStatic
    fun setEnableMessagePush(enable: Boolean, needCheck: Boolean = false) {
        Log.e(TAG, "setEnableMessagePush: enable: $enable, needCheck: $needCheck")
        if (needCheck) {
            if (enable != isEnableMessagePush()) {
                TimNotificationUtil.setPushEnable(enable)
                LibJPush.setPushEnable(enable)
            }
        } else {
            TimNotificationUtil.setPushEnable(enable)
            LibJPush.setPushEnable(enable)
        }
        getUser().apply {
            // Inverted encoding: true stores 0 and false stores 1, matching isEnableMessagePush.
            enableMessagePush = if (enable) 0 else 1
        }.also {
            saveUser(it)
        }
    }

    /**
     * 消息铃声
     */
    @JvmStatic
    val isEnableMessageSound
        get() = getUser().isEnableMessageSound

    @JvmStatic
    fun setEnableMessageSound(enable: Boolean) {
        getUser().apply {
            isEnableMessageSound = enable
        }.also {
            saveUser(it)
        }
    }

    /**
     * 消息震动
     */
    @JvmStatic
    val isEnableMessageVibration
        get() = getUser().enableMessageVibration == 0

    @JvmStatic
    fun setEnableMessageVibration(enable: Boolean) {
        getUser().apply {
            // Uses the same 0-means-enabled encoding that isEnableMessageVibration reads back.
            enableMessageVibration = if (enable) 0 else 1
        }.also {
            saveUser(it)
        }
    }

    /**
     * 消息盒子铃声
     */
    @JvmStatic
    fun isEnableMessageBoxSound() = getUser().isEnableMessageBoxSound

    @JvmStatic
    fun setEnableMessageBoxSound(enable: Boolean) {
        getUser().apply {
            isEnableMessageBoxSound = enable
        }.also {
            saveUser(it)
        }
    }

    /**
     * 消息盒子震动
     */
    @JvmStatic
    fun isEnableMessageBoxVibration() = getUser().isEnableMessageBoxVibration

    @JvmStatic
    fun setEnableMessageBoxVibration(enable: Boolean) {
        getUser().apply {
            isEnableMessageBoxVibration = enable
        }.also {
            saveUser(it)
        }
    }

    /**
     * 是否是Vip
     */
    @JvmStatic
    fun isVip() = getUser().isIs_level

    /**
     * Vip类型
     */
    @JvmStatic
    fun getVipType() = VipUtil.getVipType(isVip(), getUser().vipType)

    /**
     * Vip等级
     */
    @JvmStatic
    fun getVipLevel() = getUser().level

    /**
     * 是否是靓号
     */
    @JvmStatic
    fun isNiceAccount() = getUser().isNiceAccount

    /**
     * 靓号是否过期
     */
    @JvmStatic
    fun isNiceAccountExpired() = getUser().isNiceAccountExpired

    /**
     * Vip开屏页广告是否跳过
     */
    @JvmStatic
    fun isVipSkipSplashAd() = getUser().isVipSkipSplashAd

    /**
     * Changes and stores the value like the other setters; isVipSkipSplashAd reads it back.
     */
    @JvmStatic
    fun setVipSkipSplashAd(skip: Boolean) {
        getUser().apply {
            isVipSkipSplashAd = skip
        }.also {
            saveUser(it)
        }
    }
}
