/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the settings areas that
 * keep their own state - teenage mode (its password per user), the platform's notices and who has
 * read them, the customer-service list and the custom faces each user saved - and the "about"
 * screen's introduction text.
 */
package stubserver;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class ProfileEndpoints {

    /** Users with teenage mode on, and the password that closes it. */
    private static final Map<User, String> TEEN_PASSWORDS = new ConcurrentHashMap<>();
    private static final List<User> DESKS = new ArrayList<>();
    /** The platform's notices, newest first: {id, title, content}. */
    private static final List<Map<String, Object>> NOTICES = List.of(
            BackendServer.obj("id", 2L, "title", "版本更新", "content", "新版本优化了聊天和相册的体验。"),
            BackendServer.obj("id", 1L, "title", "欢迎使用", "content", "感谢注册，祝您使用愉快。"));
    /** Which notices each user has read. */
    private static final Map<User, Set<Object>> READ_NOTICES = new ConcurrentHashMap<>();
    /** Each user's saved faces, newest first: {id, image}. */
    private static final Map<User, List<Map<String, Object>>> FACES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_FACE = new AtomicInteger(1);

    private ProfileEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("java/api/teen/query", r -> Reply.ok(BackendServer.obj(
                "status", TEEN_PASSWORDS.containsKey(r.user()))));
        server.route("java/api/teen/open", ProfileEndpoints::openTeen);
        server.route("java/api/teen/close", ProfileEndpoints::closeTeen);
        server.route("java/api/teen/reSet", ProfileEndpoints::resetTeen);
        server.route("api/index/kefu_list", ProfileEndpoints::customerService);
        server.route("api/index/getNotice", ProfileEndpoints::notices);
        server.route("api/index/getNoticeInfo", ProfileEndpoints::readNotice);
        server.route("api/Interfac/weidu_num", r -> {
            Set<Object> read = READ_NOTICES.getOrDefault(r.user(), Set.of());
            return Reply.ok(BackendServer.obj("notice_num", NOTICES.stream().filter(n -> !read.contains(n.get("id"))).count()));
        });
        server.route("api/Interfac/emoji_add", ProfileEndpoints::addFace);
        server.route("api/Interfac/emoji_list", ProfileEndpoints::faces);
        server.route("api/Interfac/emoji_del", ProfileEndpoints::deleteFaces);
        server.route("api/Interfac/text", r -> Reply.ok(BackendServer.obj(
                "text1", r.store().text("introduce").content)));
    }

    /** page -> {data: [{id, title, content, is_read}]}, ten a page. */
    private static Reply notices(Request r) {
        Set<Object> read = READ_NOTICES.getOrDefault(r.user(), Set.of());
        int page = Math.max(1, r.intParam("page", 1));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> notice : NOTICES.subList(Math.min(NOTICES.size(), (page - 1) * 10),
                Math.min(NOTICES.size(), page * 10))) {
            Map<String, Object> row = new LinkedHashMap<>(notice);
            row.put("is_read", read.contains(notice.get("id")) ? 1 : 0);
            data.add(row);
        }
        return Reply.ok(BackendServer.obj("data", data));
    }

    /** id -> the notice, which counts as read by this user from now on. */
    private static Reply readNotice(Request r) {
        User u = r.user();
        String id = r.require("id", "参数错误: id");
        for (Map<String, Object> notice : NOTICES) {
            if (String.valueOf(notice.get("id")).equals(id)) {
                READ_NOTICES.computeIfAbsent(u, k -> ConcurrentHashMap.newKeySet()).add(notice.get("id"));
                return Reply.ok(notice);
            }
        }
        return Reply.fail("公告不存在");
    }

    /** image (an uploaded file's url) -> the saved face {id, image}. */
    private static Reply addFace(Request r) {
        List<Map<String, Object>> faces = FACES.computeIfAbsent(r.user(), k -> new CopyOnWriteArrayList<>());
        Map<String, Object> face = BackendServer.obj("id", String.valueOf(NEXT_FACE.getAndIncrement()),
                "image", r.server().baseUrl() + r.require("image", "请选择表情图片"));
        faces.add(0, face);
        return Reply.ok(face);
    }

    /** -> all the user's faces on one page: {current_page, data, last_page, per_page, total}. */
    private static Reply faces(Request r) {
        List<Map<String, Object>> faces = new ArrayList<>(FACES.getOrDefault(r.user(), List.of()));
        return Reply.ok(BackendServer.obj("current_page", 1, "data", faces, "last_page", 1,
                "per_page", faces.size(), "total", faces.size()));
    }

    /** id "1,2": removes these faces of the user. */
    private static Reply deleteFaces(Request r) {
        Set<String> ids = Set.of(r.require("id", "请选择要删除的表情").split(","));
        FACES.getOrDefault(r.user(), new ArrayList<>()).removeIf(face -> ids.contains(face.get("id")));
        return Reply.ok("删除成功", null);
    }

    /**
     * The customer-service desks: each is an account of its own, which users chat with by its id
     * (the description field). The desks are opened on the first request.
     */
    private static Reply customerService(Request r) {
        r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (DESKS) {
            if (DESKS.isEmpty()) {
                for (String title : new String[]{"在线客服", "投诉与建议"}) {
                    User desk = r.store().register("1000000000" + DESKS.size(), UUID.randomUUID().toString(), "desk");
                    desk.profile.put("nickname", title);
                    DESKS.add(desk);
                }
            }
            for (User desk : DESKS) {
                list.add(BackendServer.obj("id", desk.id, "title", desk.profile.get("nickname"),
                        "description", String.valueOf(desk.id), "status", "1",
                        "createtime", (int) (desk.createdAt / 1000)));
            }
        }
        return Reply.ok(list);
    }

    /** JSON {teenPassword}: turns teenage mode on with that password. */
    private static Reply openTeen(Request r) {
        User u = r.user();
        String password = r.require("teenPassword", "请输入密码");
        if (TEEN_PASSWORDS.putIfAbsent(u, password) != null) {
            return Reply.fail("青少年模式已开启");
        }
        return Reply.ok("青少年模式已开启", null);
    }

    /** JSON {teenPassword}: turns it off when the password is the one it was opened with. */
    private static Reply closeTeen(Request r) {
        User u = r.user();
        String password = r.require("teenPassword", "请输入密码");
        String kept = TEEN_PASSWORDS.get(u);
        if (kept == null) {
            return Reply.fail("青少年模式未开启");
        }
        if (!kept.equals(password)) {
            return Reply.fail("密码错误");
        }
        TEEN_PASSWORDS.remove(u);
        return Reply.ok("青少年模式已关闭", null);
    }

    /** JSON {mobile, verifyCode}: the bound phone's SMS code turns it off without the password. */
    private static Reply resetTeen(Request r) {
        User u = r.user();
        String mobile = r.require("mobile", "请输入手机号");
        if (!mobile.equals(u.phone())) {
            return Reply.fail("手机号与绑定手机号不一致");
        }
        r.store().useCode(mobile, r.require("verifyCode", "请输入验证码"));
        TEEN_PASSWORDS.remove(u);
        return Reply.ok("青少年模式已重置", null);
    }
}
