/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the account endpoints -
 * SMS code, register, the two logins, forgotten and changed password, verifying and changing the
 * bound phone, log out, account cancellation, the agreement texts, and the user's own profile.
 */
package stubserver;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.Session;
import stubserver.BackendStore.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class AccountEndpoints {

    private static final Pattern PHONE = Pattern.compile("\\+?\\d{6,15}");
    private static final int MIN_PASSWORD = 6;

    /** Profile keys api/user/setUserInfo may change, by type. yuyin_tel also needs its SMS code. */
    private static final List<String> TEXT_KEYS = List.of(
            "nickname", "avatar", "birthday", "bio", "sys_id", "live_price");
    private static final List<String> FLAG_KEYS = List.of(
            "is_validation", "is_phone", "is_uu", "is_input", "is_qrcode", "is_business", "is_group",
            "is_equipmentlock", "is_rqyz", "is_received", "news_vibration", "im_prompt_sound",
            "box_prompt_sound", "box_shock", "vip_skip_splash_ad");

    private AccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("api/index/sendCode", AccountEndpoints::sendCode);
        server.route("api/user/registerByphone", AccountEndpoints::register);
        server.route("api/user/login", AccountEndpoints::login);
        server.route("api/user/loginByuuid", AccountEndpoints::loginByAccount);
        server.route("api/user/setUserPass", AccountEndpoints::resetPassword);
        server.route("api/user/setUserPw", AccountEndpoints::changePassword);
        server.route("api/user/usermobileedit1", AccountEndpoints::verifyPhone);
        server.route("api/user/usermobileedit2", AccountEndpoints::changePhone);
        server.route("api/user/logout", AccountEndpoints::logout);
        server.route("api/user/userCancellation", AccountEndpoints::cancelWithCode);
        server.route("api/Interfac/new21_userCancellation", AccountEndpoints::cancel);
        server.route("api/Interfac/new21", AccountEndpoints::cancellationText);
        server.route("api/software/systemAgree", AccountEndpoints::agreement);
        server.route("java/api/user/getUserinfoNow", AccountEndpoints::profile);
        server.route("api/user/setUserInfo", AccountEndpoints::editProfile);
    }

    /** phone -> a new 6-digit code, printed as "[SMS] phone: code". data: none. */
    private static Reply sendCode(Request r) {
        String phone = r.param("phone") != null ? r.param("phone") : r.param("mobile");
        phone = checkPhone(phone);
        r.store().sendCode(phone);
        return Reply.ok("发送成功", null);
    }

    /** phone, code, password, re_password, uu_id -> data {id, mf_id}. */
    private static Reply register(Request r) {
        String phone = checkPhone(r.param("phone"));
        String code = r.require("code", "请输入验证码");
        String password = checkNewPassword(r.param("password"), r.param("re_password"));
        BackendStore store = r.store();
        if (store.findActive(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        store.useCode(phone, code);
        User u = store.register(phone, password, r.param("uu_id"));
        return Reply.ok("注册成功", BackendServer.obj("id", u.id, "mf_id", u.mfId));
    }

    /**
     * account (phone or mf_id), password, uu_id -> LoginResult. The password field may carry the
     * phone's current SMS code instead (login by phone + code), as may a "code" field.
     */
    private static Reply login(Request r) {
        String account = r.require("account", "请输入手机号或账号");
        boolean explicitCode = r.param("code") != null && !r.param("code").trim().isEmpty();
        String secret = explicitCode ? r.param("code").trim() : r.require("password", "请输入密码或验证码");
        User u = activeAccount(r.store(), account);
        if (explicitCode || r.store().isLiveCode(u.phone(), secret)) {
            r.store().useCode(u.phone(), secret);
        } else if (!r.store().checkPassword(u, secret)) {
            return Reply.fail("账号或密码错误");
        }
        return loginReply(r, u);
    }

    /** mf_id (or phone), password, uu_id -> LoginResult. */
    private static Reply loginByAccount(Request r) {
        String account = r.require("mf_id", "请输入账号");
        String password = r.require("password", "请输入密码");
        User u = activeAccount(r.store(), account);
        if (!r.store().checkPassword(u, password)) {
            return Reply.fail("账号或密码错误");
        }
        return loginReply(r, u);
    }

    /** LoginResult: {userinfo: {id, mf_id, mobile, nickname, avatar, token}, userSig}. */
    private static Reply loginReply(Request r, User u) {
        Session session = r.store().login(u, r.param("uu_id"));
        Map<String, Object> userinfo = BackendServer.obj(
                "id", u.id,
                "mf_id", u.mfId,
                "mobile", u.phone(),
                "nickname", u.profile.get("nickname"),
                "avatar", u.profile.get("avatar"),
                "token", session.token);
        return Reply.ok("登录成功", BackendServer.obj("userinfo", userinfo, "userSig", session.userSig));
    }

    /** Forgotten password: phone, code, password. Every login of the account must log in again. */
    private static Reply resetPassword(Request r) {
        String phone = checkPhone(r.param("phone"));
        String code = r.require("code", "请输入验证码");
        String password = checkNewPassword(r.param("password"), null);
        BackendStore store = r.store();
        User u = store.findActive(phone);
        if (u == null) {
            return Reply.fail("该手机号未注册");
        }
        store.useCode(phone, code);
        store.setPassword(u, password);
        store.revokeTokens(u, null);
        return Reply.ok("密码重置成功，请重新登录", null);
    }

    /** Change password (token): payssword (old), password, re_password. Other logins end. */
    private static Reply changePassword(Request r) {
        User u = r.user();
        String old = r.require("payssword", "请输入原密码");
        String password = checkNewPassword(r.param("password"), r.param("re_password"));
        BackendStore store = r.store();
        if (!store.checkPassword(u, old)) {
            return Reply.fail("原密码错误");
        }
        store.setPassword(u, password);
        store.revokeTokens(u, r.token());
        return Reply.ok("修改成功", null);
    }

    /** Verify the bound phone before changing it (token): code (sent to it), paypassword (login password). */
    private static Reply verifyPhone(Request r) {
        User u = r.user();
        String code = r.require("code", "请输入验证码");
        String password = r.require("paypassword", "请输入原密码");
        BackendStore store = r.store();
        if (!store.checkPassword(u, password)) {
            return Reply.fail("原密码错误");
        }
        store.useCode(u.phone(), code);
        store.markPhoneVerified(u);
        return Reply.ok("验证成功", null);
    }

    /** Change the bound phone (token, within 10 min of verifyPhone): code (sent to the new one), mobile. */
    private static Reply changePhone(Request r) {
        User u = r.user();
        String code = r.require("code", "请输入验证码");
        String mobile = checkPhone(r.param("mobile"));
        BackendStore store = r.store();
        if (!store.phoneVerified(u)) {
            return Reply.fail("请先验证原手机号");
        }
        if (mobile.equals(u.phone())) {
            return Reply.fail("新手机号不能与原手机号相同");
        }
        User other = store.findActive(mobile);
        if (other != null) {
            return Reply.fail("该手机号已被注册");
        }
        store.useCode(mobile, code);
        store.changePhone(u, mobile);
        store.revokeTokens(u, null);
        return Reply.ok("更换成功，请重新登录", null);
    }

    /** Ends this login's token. */
    private static Reply logout(Request r) {
        r.user();
        r.store().logout(r.token());
        return Reply.ok("退出成功", null);
    }

    /** Cancel the account (token), confirmed by a code sent to its phone. */
    private static Reply cancelWithCode(Request r) {
        User u = r.user();
        String code = r.require("code", "请输入验证码");
        r.store().useCode(u.phone(), code);
        r.store().cancel(u);
        return Reply.ok("注销成功", null);
    }

    /** Cancel the account (token), confirmed in the app's dialog. */
    private static Reply cancel(Request r) {
        User u = r.user();
        r.store().cancel(u);
        return Reply.ok("注销成功", null);
    }

    /** The cancellation agreement: data {title, content (HTML)}. */
    private static Reply cancellationText(Request r) {
        BackendStore.Text text = r.store().text("cancellation");
        return Reply.ok(BackendServer.obj("title", text.title, "content", text.content));
    }

    /** GET ?type= -> RegisterAgreementResult {id, type, title, content (HTML)}; no type = user agreement. */
    private static Reply agreement(Request r) {
        String type = r.param("type");
        if (type == null || type.trim().isEmpty()) {
            type = "1";
        }
        BackendStore.Text text = r.store().text(type.trim());
        if (text == null) {
            return Reply.fail("协议不存在");
        }
        return Reply.ok(BackendServer.obj("id", text.id, "type", type, "title", text.title, "content", text.content));
    }

    /** The user's own PersonalDataResult (token). */
    private static Reply profile(Request r) {
        User u = r.user();
        synchronized (r.store()) {
            return Reply.ok(new LinkedHashMap<>(u.profile));
        }
    }

    /** Edit own profile (token), form fields or a JSON body; see TEXT_KEYS, FLAG_KEYS, gender, font_size, yuyin_tel + code. */
    private static Reply editProfile(Request r) {
        User u = r.user();
        Map<String, Object> changes = new LinkedHashMap<>();
        for (String key : TEXT_KEYS) {
            String v = r.param(key);
            if (v != null) {
                changes.put(key, v.trim());
            }
        }
        if (changes.containsKey("nickname")) {
            String nick = (String) changes.get("nickname");
            if (nick.isEmpty() || nick.length() > 30) {
                return Reply.fail("昵称长度应为1-30个字符");
            }
        }
        for (String key : FLAG_KEYS) {
            if (r.has(key)) {
                int v = r.intParam(key, 0);
                if (v != 0 && v != 1) {
                    return Reply.fail("参数错误: " + key);
                }
                changes.put(key, v);
            }
        }
        if (r.has("gender")) {
            int g = r.intParam("gender", 0);
            if (g < 0 || g > 2) {
                return Reply.fail("参数错误: gender");
            }
            changes.put("gender", g);
        }
        if (r.has("font_size")) {
            changes.put("font_size", r.intParam("font_size", 0));
        }
        String voicePhone = r.param("yuyin_tel");
        if (voicePhone != null) {
            voicePhone = checkPhone(voicePhone);
            changes.put("yuyin_tel", voicePhone);
        }
        if (changes.isEmpty()) {
            return Reply.fail("没有要修改的资料");
        }
        if (voicePhone != null) {
            r.store().useCode(voicePhone, r.require("code", "请输入验证码"));
        }
        synchronized (r.store()) {
            u.profile.putAll(changes);
        }
        return Reply.ok("修改成功", null);
    }

    private static User activeAccount(BackendStore store, String account) {
        User u = store.findActive(account);
        if (u == null) {
            throw new ApiError(store.findCancelled(account) != null ? "该账号已注销" : "账号不存在，请先注册");
        }
        return u;
    }

    private static String checkPhone(String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            throw new ApiError("请输入手机号");
        }
        phone = phone.trim();
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError("手机号格式不正确");
        }
        return phone;
    }

    /** The new password, at least 6 characters and equal to the repeat when one is sent. */
    private static String checkNewPassword(String password, String repeat) {
        if (password == null || password.trim().isEmpty()) {
            throw new ApiError("请输入密码");
        }
        password = password.trim();
        if (password.length() < MIN_PASSWORD) {
            throw new ApiError("密码长度不能少于6位");
        }
        if (repeat != null && !password.equals(repeat.trim())) {
            throw new ApiError("两次输入的密码不一致");
        }
        return password;
    }
}
