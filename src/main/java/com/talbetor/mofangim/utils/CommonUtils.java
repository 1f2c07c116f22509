package com.talbetor.mofangim.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.talbetor.commonhttp.base.ToastUtils;
import com.talbetor.commonhttp.utils.ImageUtils;
import com.talbetor.mofangim.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtils {

    /** 时间显示用固定时区，与 DateTimeFormat.kt 的 formatTime 一致 */
    private static final TimeZone TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /** http/https 链接，遇到空白或非 URL 字符（如中文）为止 */
    private static final Pattern LINK_PATTERN =
            Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    /**
     * 头像等图片的完整地址：相对路径前加上 OSS 地址，http 开头的原样返回，null 或空串返回 ""。
     */
    public static String getAvatar(String path) {
        return ImageUtils.getOssUrl(path);
    }

    /**
     * 复制文本到剪贴板并提示。
     */
    public static void getCopyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtils.showToast(context, context.getString(R.string.utils_copy_success));
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && PHONE_PATTERN.matcher(phoneNumber).matches();
    }

    /**
     * 密码明文/密文切换：isShow 为 true 时显示明文。眼睛图标用 selected 状态表示明文，光标移到末尾。
     */
    public static void isShowPass(boolean isShow, ImageView imageView, EditText editText) {
        editText.setTransformationMethod(isShow
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        imageView.setSelected(isShow);
        editText.setSelection(editText.getText().length());
    }

    /**
     * 取出文本中的全部链接，按出现顺序；没有链接时返回空数组。
     */
    public static String[] linkString(String text) {
        List<String> links = new ArrayList<>();
        if (text != null) {
            Matcher matcher = LINK_PATTERN.matcher(text);
            while (matcher.find()) {
                links.add(matcher.group());
            }
        }
        return links.toArray(new String[0]);
    }

    /**
     * 秒级时间戳转成 "yyyy-MM-dd HH:mm"，如 "1700000000" 得到 "2023-11-15 06:13"。null 或非数字返回 ""。
     */
    public static String getStrTime7(String seconds) {
        if (seconds == null) {
            return "";
        }
        try {
            return format("yyyy-MM-dd HH:mm", new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 当前日期，"yyyy-MM-dd"。
     */
    public static String getSystemTime2() {
        return format("yyyy-MM-dd", new Date());
    }

    private static String format(String pattern, Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TIME_ZONE);
        return format.format(date);
    }

    /**
     * 提交给服务端前按 UTF-8 做 URL 编码，表情等字符原样保存；与 utf8ToString 对应。
     */
    public static String stringToUtf8(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * 解码 stringToUtf8 编码过的文本；不是合法编码的文本（如含单独的 "%"）原样返回。
     */
    public static String utf8ToString(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
