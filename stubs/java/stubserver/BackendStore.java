/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the in-memory data the
 * endpoint areas share - users, login tokens and IM userSigs, SMS codes, uploaded files and the
 * server's texts and settings. All methods are synchronized; the server answers on many threads.
 */
package stubserver;

import stubserver.BackendServer.ApiError;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BackendStore {

    public static final long CODE_TTL_MS = 5 * 60 * 1000L;
    public static final int CODE_MAX_TRIES = 5;

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** userSig -> the token of the login it was issued with. */
    private final Map<String, String> userSigs = new HashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Text> texts = new LinkedHashMap<>();
    private int nextUserId = 10001;

    /** Version the start and "about" screens check (api/index/banben). */
    String androidVersion = "3.18.25";
    String androidUrl = "";
    String androidSwitch = "0";

    BackendStore() {
        Text user = new Text(1, "用户协议",
                "<h3>用户协议</h3><p>欢迎使用本应用。注册即表示您同意遵守本协议：请妥善保管账号和密码，"
                        + "不得利用本服务发布违法信息；我们会按照隐私政策保护您的个人信息。</p>");
        Text privacy = new Text(2, "隐私协议",
                "<h3>隐私协议</h3><p>我们仅收集提供服务所必需的信息（手机号、设备标识、您主动上传的内容），"
                        + "不会向第三方出售您的个人信息。您可以随时在设置中注销账号。</p>");
        Text cancel = new Text(3, "注销协议",
                "<h3>注销协议</h3><p>注销后账号将无法登录，账号下的好友、群组、聊天记录等数据将无法找回。"
                        + "请确认账号内没有未完成的交易后再申请注销。</p>");
        for (String key : new String[]{"1", "user", "user_agreement", "register"}) {
            texts.put(key, user);
        }
        for (String key : new String[]{"2", "privacy", "privacy_policy"}) {
            texts.put(key, privacy);
        }
        for (String key : new String[]{"3", "cancellation"}) {
            texts.put(key, cancel);
        }
        texts.put("introduce", new Text(4, "功能介绍",
                "<h3>功能介绍</h3><p>单聊与群聊、好友与标签、朋友圈、相册、收藏与笔记、社区、会员与钱包。</p>"));
    }

    /** A registered account. Profile keys are the JSON keys of the personal-data reply. */
    public static final class User {
        public final int id;
        public final String mfId;
        public final long createdAt = System.currentTimeMillis();
        /** The user's own data as answered by java/api/user/getUserinfoNow; areas may add keys. */
        public final Map<String, Object> profile = new LinkedHashMap<>();
        /** The app's own balance (magic coins), kept here for every area that pays with it. */
        public int magicCoins;
        String phone;
        String passwordHash;
        String salt;
        String device;
        boolean cancelled;
        long phoneVerifiedUntil;

        User(int id, String mfId) {
            this.id = id;
            this.mfId = mfId;
        }

        public String phone() {
            return phone;
        }

        public boolean cancelled() {
            return cancelled;
        }
    }

    /** One file from api/common/upload, served back by GET at its url. */
    public static final class Upload {
        public final String url;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;
        public final int ownerId;

        Upload(String url, String fileName, String contentType, byte[] bytes, int ownerId) {
            this.url = url;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
            this.ownerId = ownerId;
        }
    }

    /** An agreement or notice text (HTML). */
    public static final class Text {
        public final int id;
        public final String title;
        public final String content;

        Text(int id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }

    /** What a login hands out. */
    public static final class Session {
        public final String token;
        public final String userSig;

        Session(String token, String userSig) {
            this.token = token;
            this.userSig = userSig;
        }
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;
        int wrongTries;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    // ---- SMS codes ----

    /** Issues a new 6-digit code for the phone (replacing an older one) and logs it as the SMS. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new SmsCode(code, System.currentTimeMillis() + CODE_TTL_MS));
        System.out.println("[SMS] " + phone + ": " + code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        SmsCode c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** True when code is the phone's current, unexpired code (does not use it up). */
    public synchronized boolean isLiveCode(String phone, String code) {
        SmsCode c = codes.get(phone);
        return c != null && code != null && c.code.equals(code.trim()) && System.currentTimeMillis() < c.expiresAt;
    }

    /** Checks the phone's code and uses it up; refuses missing, wrong, expired or used codes. */
    public synchronized void useCode(String phone, String code) {
        SmsCode c = codes.get(phone);
        if (c == null) {
            throw new ApiError("请先获取验证码");
        }
        if (System.currentTimeMillis() >= c.expiresAt) {
            codes.remove(phone);
            throw new ApiError("验证码已过期，请重新获取");
        }
        if (code == null || !c.code.equals(code.trim())) {
            if (++c.wrongTries >= CODE_MAX_TRIES) {
                codes.remove(phone);
                throw new ApiError("验证码错误次数过多，请重新获取");
            }
            throw new ApiError("验证码错误");
        }
        codes.remove(phone);
    }

    // ---- users ----

    public synchronized User register(String phone, String password, String device) {
        if (findActive(phone) != null) {
            throw new ApiError("该手机号已注册");
        }
        String mfId;
        do {
            mfId = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        } while (findByMfId(mfId) != null);
        User u = new User(nextUserId++, mfId);
        u.phone = phone;
        u.device = device;
        setPassword(u, password);
        u.profile.put("id", u.id);
        u.profile.put("mf_id", mfId);
        u.profile.put("uu_id", mfId);
        u.profile.put("mobile", phone);
        u.profile.put("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.profile.put("avatar", "");
        u.profile.put("gender", 0);
        u.profile.put("birthday", "");
        u.profile.put("bio", "");
        u.profile.put("qrcode", "mf://user/" + mfId);
        u.profile.put("sys_id", "");
        u.profile.put("live_price", "");
        u.profile.put("yuyin_tel", "");
        u.profile.put("font_size", 0);
        u.profile.put("level", 0);
        u.profile.put("is_level", 0);
        u.profile.put("is_validation", 0);
        u.profile.put("is_phone", 0);
        u.profile.put("is_uu", 0);
        u.profile.put("is_input", 1);
        u.profile.put("is_qrcode", 0);
        u.profile.put("is_business", 0);
        u.profile.put("is_group", 0);
        u.profile.put("is_equipmentlock", 0);
        u.profile.put("is_rqyz", 0);
        u.profile.put("is_quen", 0);
        u.profile.put("is_zx", 0);
        u.profile.put("group_switch", 0);
        u.profile.put("is_received", 0);
        u.profile.put("news_vibration", 0);
        u.profile.put("im_prompt_sound", 1);
        u.profile.put("box_prompt_sound", 1);
        u.profile.put("box_shock", 1);
        u.profile.put("vip_skip_splash_ad", 0);
        u.profile.put("zuoxi_title", "");
        u.profile.put("zuoxi_logo", "");
        u.profile.put("zuoxi_backgroung", "");
        u.profile.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.createdAt)));
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The not-cancelled account whose phone or mf_id is account, or null. */
    public synchronized User findActive(String account) {
        for (User u : users.values()) {
            if (!u.cancelled && (account.equals(u.phone) || account.equals(u.mfId))) {
                return u;
            }
        }
        return null;
    }

    /** A cancelled account with this phone or mf_id, or null. */
    public synchronized User findCancelled(String account) {
        for (User u : users.values()) {
            if (u.cancelled && (account.equals(u.phone) || account.equals(u.mfId))) {
                return u;
            }
        }
        return null;
    }

    private User findByMfId(String mfId) {
        for (User u : users.values()) {
            if (u.mfId.equals(mfId)) {
                return u;
            }
        }
        return null;
    }

    public synchronized boolean checkPassword(User u, String password) {
        return password != null && hash(u.salt, password).equals(u.passwordHash);
    }

    public synchronized void setPassword(User u, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        u.salt = hex(salt);
        u.passwordHash = hash(u.salt, password);
    }

    public synchronized void changePhone(User u, String phone) {
        User other = findActive(phone);
        if (other != null && other != u) {
            throw new ApiError("该手机号已被注册");
        }
        u.phone = phone;
        u.profile.put("mobile", phone);
        u.phoneVerifiedUntil = 0;
    }

    /** Marks the user as having just confirmed their current phone (valid for ten minutes). */
    public synchronized void markPhoneVerified(User u) {
        u.phoneVerifiedUntil = System.currentTimeMillis() + 10 * 60 * 1000L;
    }

    public synchronized boolean phoneVerified(User u) {
        return System.currentTimeMillis() < u.phoneVerifiedUntil;
    }

    /** Cancels the account: it can no longer log in, its tokens stop working, its phone is free. */
    public synchronized void cancel(User u) {
        u.cancelled = true;
        revokeTokens(u, null);
    }

    // ---- tokens ----

    /** A new token and IM userSig for this login. */
    public synchronized Session login(User u, String device) {
        if (device != null && !device.isEmpty()) {
            u.device = device;
        }
        String token = randomHex(16);
        byte[] sig = new byte[48];
        random.nextBytes(sig);
        String userSig = Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        tokens.put(token, u.id);
        userSigs.put(userSig, token);
        return new Session(token, userSig);
    }

    /** The user a token belongs to, or null for an unknown or revoked token. */
    public synchronized User userForToken(String token) {
        Integer id = tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.cancelled ? null : u;
    }

    /** The user an IM userSig was issued to while that login lasts, or null. */
    public synchronized User userForUserSig(String userSig) {
        String token = userSigs.get(userSig);
        return token == null ? null : userForToken(token);
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
        userSigs.values().remove(token);
    }

    /** Revokes every token of the user except keep (which may be null). */
    public synchronized void revokeTokens(User u, String keep) {
        for (Iterator<Map.Entry<String, Integer>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Integer> e = it.next();
            if (e.getValue() == u.id && !e.getKey().equals(keep)) {
                it.remove();
            }
        }
        userSigs.values().removeIf(token -> !tokens.containsKey(token));
    }

    // ---- uploads ----

    public synchronized Upload saveUpload(String fileName, String contentType, byte[] bytes, int ownerId) {
        String ext = "";
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        if (dot >= 0 && fileName.length() - dot <= 6) {
            ext = fileName.substring(dot).toLowerCase();
        }
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String url = "uploads/" + day + "/" + randomHex(12) + ext;
        Upload upload = new Upload(url, fileName, contentType, bytes, ownerId);
        uploads.put(url, upload);
        return upload;
    }

    public synchronized Upload upload(String url) {
        return uploads.get(url);
    }

    // ---- texts ----

    /** The agreement text for a type ("1"/"user", "2"/"privacy", "3"/"cancellation"), or null. */
    public synchronized Text text(String type) {
        return texts.get(type);
    }

    // ---- helpers ----

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
