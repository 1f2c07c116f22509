/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the album endpoints -
 * personal albums (create, edit, delete, list, detail, collect), following album authors (fans and
 * follow lists), who may see a user's albums (access rule, verification, requests the owner
 * agrees to), album notifications (access requests and visits), the homepage forward link, group
 * albums (upload to a group, list by member, remove) and the community album lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import static stubserver.BackendServer.obj;

public final class AlbumEndpoints {

    static final int PAGE_SIZE = 10;
    /** Wrong answers or passwords in a row before a viewer is locked out (status 3). */
    static final int MAX_WRONG = 3;

    /** One album. */
    public static final class Album {
        public final int id;
        public final int ownerId;
        public String title;
        public List<String> images;
        public List<String> videos;
        final long time = System.currentTimeMillis();

        Album(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    /** A user's rule for who may see their albums (accessType 1 request, 2 question, 3 password). */
    public static final class Access {
        public int type = 1;
        public String question;
        public String answer;
        public String password;
        public String forwardPassword;
    }

    /** A viewer's standing with an owner's albums: status 0 none, 1 granted, 2 waiting, 3 locked. */
    static final class Grant {
        int status;
        int wrong;
    }

    /** An album notification for recipientId: type 0 access request, 1 visit. */
    public static final class Notice {
        public final int id;
        public final int recipientId;
        public final int fromId;
        public final int type;
        public final String message;
        final long time = System.currentTimeMillis();
        public int verifyStatus;
        boolean read;

        Notice(int id, int recipientId, int fromId, int type, String message) {
            this.id = id;
            this.recipientId = recipientId;
            this.fromId = fromId;
            this.type = type;
            this.message = message;
        }
    }

    /** All album state of one backend store. */
    public static final class State {
        public final Map<Integer, Album> albums = new LinkedHashMap<>();
        public final Map<Integer, Set<Integer>> collections = new HashMap<>();
        /** follower id -> ids of the users they follow, in order. */
        public final Map<Integer, Set<Integer>> follows = new HashMap<>();
        public final Map<Integer, Access> access = new HashMap<>();
        final Map<Integer, Map<Integer, Grant>> grants = new HashMap<>();
        public final List<Notice> notices = new ArrayList<>();
        /** group id -> member id -> album ids they uploaded to the group. */
        public final Map<String, Map<Integer, Set<Integer>>> groupAlbums = new LinkedHashMap<>();
        int nextAlbumId = 1;
        int nextNoticeId = 1;

        public synchronized Access access(int userId) {
            return access.computeIfAbsent(userId, k -> new Access());
        }

        synchronized Grant grant(int ownerId, int viewerId) {
            return grants.computeIfAbsent(ownerId, k -> new HashMap<>()).computeIfAbsent(viewerId, k -> new Grant());
        }

        public synchronized boolean follows(int follower, int followee) {
            return follows.getOrDefault(follower, Collections.emptySet()).contains(followee);
        }

        synchronized Notice notice(int recipient, int from, int type, String message) {
            Notice n = new Notice(nextNoticeId++, recipient, from, type, message);
            notices.add(n);
            return n;
        }
    }

    private static final Map<BackendStore, State> STATES = new WeakHashMap<>();

    private AlbumEndpoints() {
    }

    /** The album state kept for a store (tests read it to check what the app did). */
    public static synchronized State state(BackendStore store) {
        return STATES.computeIfAbsent(store, k -> new State());
    }

    static void register(BackendServer server) {
        server.route("java/api/album/add", r -> save(r, false));
        server.route("java/api/album/edit", r -> save(r, true));
        server.route("java/api/album/batchDel", AlbumEndpoints::delete);
        server.route("java/api/album/get", AlbumEndpoints::list);
        server.route("java/api/album/queryCollection", AlbumEndpoints::collectedList);
        server.route("java/api/album/collectionList", r -> collect(r, ids(r, "ids")));
        server.route("api/Interfac/album_cs", r -> collect(r, List.of(r.intParam("id", 0))));
        server.route("java/api/collection/list/albumBatchDel", AlbumEndpoints::uncollect);
        server.route("api/Interfac/album_view", AlbumEndpoints::detail);
        server.route("api/Interfac/album_sm_view", AlbumEndpoints::detail);
        server.route("java/api/follow/addOrCancel", AlbumEndpoints::follow);
        server.route("java/api/follow/fansList", r -> people(r, true));
        server.route("java/api/follow/followList", r -> people(r, false));
        server.route("java/api/follow/removeFans", AlbumEndpoints::removeFans);
        server.route("java/api/album/queryAccessType", AlbumEndpoints::accessType);
        server.route("java/api/album/setAccessWay", AlbumEndpoints::setAccess);
        server.route("java/api/album/verify", AlbumEndpoints::verify);
        server.route("java/api/album/forward", AlbumEndpoints::forwardLink);
        server.route("java/api/message/get", AlbumEndpoints::notices);
        server.route("java/api/message/set", AlbumEndpoints::answerRequest);
        server.route("java/api/message/getUnRead", AlbumEndpoints::unread);
        server.route("java/api/groupAlbum/get", AlbumEndpoints::groupMembers);
        server.route("java/api/groupAlbum/getDetail", AlbumEndpoints::groupMemberAlbums);
        server.route("java/api/groupAlbum/upload", r -> groupChange(r, true));
        server.route("java/api/groupAlbum/del", r -> groupChange(r, false));
        server.route("api/Interfac/shequ_album_list", AlbumEndpoints::community);
    }

    // ---- personal albums ----

    private static List<String> split(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String s : joined.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static Reply save(Request r, boolean edit) {
        User u = r.user();
        State s = state(r.store());
        String title = r.param("title") == null ? "" : r.param("title").trim();
        List<String> images = split(r.param("tuImages"));
        List<String> videos = split(r.param("spImages"));
        if (images.isEmpty() && videos.isEmpty()) {
            return Reply.fail("图片和视频至少选择一个");
        }
        synchronized (s) {
            Album a;
            if (edit) {
                a = s.albums.get(r.intParam("id", 0));
                if (a == null || a.ownerId != u.id) {
                    return Reply.fail("相册不存在");
                }
            } else {
                a = new Album(s.nextAlbumId++, u.id);
                s.albums.put(a.id, a);
            }
            a.title = title;
            a.images = images;
            a.videos = videos;
        }
        return Reply.ok(edit ? "编辑成功" : "发布成功", null);
    }

    private static List<Integer> ids(Request r, String key) {
        List<Integer> out = new ArrayList<>();
        JsonElement json = r.json();
        if (json != null && json.isJsonObject() && json.getAsJsonObject().get(key) instanceof JsonArray) {
            for (JsonElement e : json.getAsJsonObject().getAsJsonArray(key)) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    private static Reply delete(Request r) {
        User u = r.user();
        State s = state(r.store());
        List<Integer> ids = ids(r, "ids");
        synchronized (s) {
            if (ids.isEmpty()) {
                return Reply.fail("请选择要删除的相册");
            }
            for (int id : ids) {
                Album a = s.albums.get(id);
                if (a == null || a.ownerId != u.id) {
                    return Reply.fail("只能删除自己的相册");
                }
            }
            s.albums.keySet().removeAll(ids);
            s.collections.values().forEach(set -> set.removeAll(ids));
            s.groupAlbums.values().forEach(m -> m.values().forEach(set -> set.removeAll(ids)));
        }
        return Reply.ok("删除成功", null);
    }

    private static boolean matches(Album a, String key) {
        return key == null || key.trim().isEmpty() || (a.title != null && a.title.contains(key.trim()));
    }

    private static Map<String, Object> item(Album a) {
        return obj("id", String.valueOf(a.id), "title", a.title, "spFms", List.of(),
                "tuImages", a.images, "spImages", a.videos, "address", "");
    }

    /** An AlbumEntity page of the albums, newest first. */
    private static Map<String, Object> page(List<Album> all, int page, Object user) {
        List<Album> sorted = new ArrayList<>(all);
        Collections.reverse(sorted);
        int from = Math.min(sorted.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        List<Object> data = new ArrayList<>();
        for (Album a : sorted.subList(from, Math.min(sorted.size(), from + PAGE_SIZE))) {
            data.add(item(a));
        }
        return obj("total", sorted.size(), "pageSize", PAGE_SIZE, "currentPage", page, "page", page,
                "lastPage", Math.max(1, (sorted.size() + PAGE_SIZE - 1) / PAGE_SIZE), "data", data, "user", user);
    }

    private static List<Album> albums(State s, Predicate<Album> which) {
        synchronized (s) {
            List<Album> out = new ArrayList<>();
            for (Album a : s.albums.values()) {
                if (which.test(a)) {
                    out.add(a);
                }
            }
            return out;
        }
    }

    private static String text(User u, String key) {
        Object v = u.profile.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static int number(User u, String key) {
        Object v = u.profile.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static int fansCount(State s, int userId) {
        synchronized (s) {
            int n = 0;
            for (Set<Integer> set : s.follows.values()) {
                n += set.contains(userId) ? 1 : 0;
            }
            return n;
        }
    }

    private static int followCount(State s, int userId) {
        synchronized (s) {
            return s.follows.getOrDefault(userId, Collections.emptySet()).size();
        }
    }

    /** java/api/album/get: the viewer's own albums, or (userId) another user's once access is granted. */
    private static Reply list(Request r) {
        User me = r.user();
        State s = state(r.store());
        int ownerId = r.intParam("userId", me.id);
        User owner = r.store().user(ownerId);
        if (owner == null) {
            return Reply.fail("用户不存在");
        }
        if (ownerId != me.id) {
            if (s.grant(ownerId, me.id).status != 1) {
                return Reply.fail("暂无访问权限");
            }
            s.notice(ownerId, me.id, 1, "访问了你的相册");
        }
        String key = r.param("key");
        int page = r.intParam("page", 1);
        Map<String, Object> user = obj("img", "", "nickname", text(owner, "nickname"), "avatar", text(owner, "avatar"),
                "bio", text(owner, "bio"), "image1", "", "image2", "", "level", number(owner, "level"),
                "is_level", number(owner, "is_level"), "fenshi", String.valueOf(fansCount(s, ownerId)),
                "guanzhu", ownerId == me.id ? followCount(s, ownerId) : (s.follows(me.id, ownerId) ? 1 : 0));
        return Reply.ok(page(albums(s, a -> a.ownerId == ownerId && matches(a, key)), page, user));
    }

    private static Reply collectedList(Request r) {
        User me = r.user();
        State s = state(r.store());
        String key = r.param("key");
        Set<Integer> mine;
        synchronized (s) {
            mine = new LinkedHashSet<>(s.collections.getOrDefault(me.id, Collections.emptySet()));
        }
        return Reply.ok(page(albums(s, a -> mine.contains(a.id) && matches(a, key)), r.intParam("page", 1), null));
    }

    private static Reply collect(Request r, List<Integer> ids) {
        User me = r.user();
        State s = state(r.store());
        synchronized (s) {
            if (ids.isEmpty()) {
                return Reply.fail("请选择要收藏的相册");
            }
            for (int id : ids) {
                Album a = s.albums.get(id);
                if (a == null) {
                    return Reply.fail("相册不存在");
                }
                if (a.ownerId == me.id) {
                    return Reply.fail("不能收藏自己的相册");
                }
            }
            s.collections.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).addAll(ids);
        }
        return Reply.ok("收藏成功", null);
    }

    private static Reply uncollect(Request r) {
        User me = r.user();
        State s = state(r.store());
        synchronized (s) {
            s.collections.getOrDefault(me.id, new LinkedHashSet<>()).removeAll(ids(r, "ids"));
        }
        return Reply.ok("删除成功", null);
    }

    private static Map<String, Object> detailOf(State s, Album a, User owner, int viewerId) {
        return obj("id", String.valueOf(a.id), "title", a.title, "tu_images", a.images, "sp_images", a.videos,
                "sp_fm", List.of(), "address", "", "jd", "", "wd", "", "city", "", "community_id", "0",
                "sys_region_id", "0", "permissions", 0, "isSwitch", "0", "status", "normal",
                "guanzhu", s.follows(viewerId, a.ownerId) ? 1 : 0,
                "album_user", obj("id", String.valueOf(owner.id), "nickname", text(owner, "nickname"),
                        "avatar", text(owner, "avatar"), "image1", "", "image2", "",
                        "is_level", number(owner, "is_level"), "level", number(owner, "level")));
    }

    private static Reply detail(Request r) {
        User me = r.user();
        State s = state(r.store());
        Album a;
        synchronized (s) {
            a = s.albums.get(r.intParam("id", 0));
        }
        if (a == null) {
            return Reply.fail("相册不存在");
        }
        return Reply.ok(detailOf(s, a, r.store().user(a.ownerId), me.id));
    }

    // ---- following ----

    private static Reply follow(Request r) {
        User me = r.user();
        State s = state(r.store());
        int target = r.intParam("userId", 0);
        if (r.store().user(target) == null) {
            return Reply.fail("用户不存在");
        }
        if (target == me.id) {
            return Reply.fail("不能关注自己");
        }
        synchronized (s) {
            Set<Integer> set = s.follows.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            String msg = set.remove(target) ? "已取消关注" : (set.add(target) ? "关注成功" : "");
            return Reply.ok(msg, msg);
        }
    }

    private static Reply people(Request r, boolean fans) {
        User me = r.user();
        State s = state(r.store());
        List<Integer> ids = new ArrayList<>();
        synchronized (s) {
            if (fans) {
                s.follows.forEach((follower, set) -> {
                    if (set.contains(me.id)) {
                        ids.add(follower);
                    }
                });
            } else {
                ids.addAll(s.follows.getOrDefault(me.id, Collections.emptySet()));
            }
        }
        int page = r.intParam("page", 1);
        int size = r.intParam("pageSize", PAGE_SIZE);
        int from = Math.min(ids.size(), (Math.max(page, 1) - 1) * size);
        List<Object> data = new ArrayList<>();
        for (int id : ids.subList(from, Math.min(ids.size(), from + size))) {
            User u = r.store().user(id);
            data.add(obj("id", u.id, "nickname", text(u, "nickname"), "avatar", text(u, "avatar")));
        }
        return Reply.ok(obj("currentPage", page, "data", data, "pageSize", size, "total", ids.size(),
                "lastPage", Math.max(1, (ids.size() + size - 1) / size)));
    }

    private static Reply removeFans(Request r) {
        User me = r.user();
        State s = state(r.store());
        synchronized (s) {
            Set<Integer> set = s.follows.get(r.intParam("userId", 0));
            if (set == null || !set.remove(me.id)) {
                return Reply.fail("对方不是你的粉丝");
            }
        }
        return Reply.ok("移除成功", null);
    }

    // ---- who may see the albums ----

    private static Map<String, Object> info(State s, int ownerId, int viewerId) {
        Access a = s.access(ownerId);
        boolean self = ownerId == viewerId;
        synchronized (s) {
            return obj("accessType", a.type, "accessQuestion", a.question,
                    "accessAnswer", self ? a.answer : null, "accessPassword", self ? a.password : null,
                    "forwardPassword", self ? a.forwardPassword : null,
                    "status", self ? 1 : s.grant(ownerId, viewerId).status);
        }
    }

    private static Reply accessType(Request r) {
        User me = r.user();
        State s = state(r.store());
        int ownerId = r.intParam("userId", me.id);
        User owner = r.store().user(ownerId);
        if (owner == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> user = obj("avatar", text(owner, "avatar"), "nickname", text(owner, "nickname"),
                "bio", text(owner, "bio"), "followCount", followCount(s, ownerId), "fansCount", fansCount(s, ownerId),
                "followed", s.follows(me.id, ownerId), "isLevel", number(owner, "is_level") == 1,
                "isLuckyNumber", 0, "vipType", 0, "level", number(owner, "level"));
        return Reply.ok(obj("info", info(s, ownerId, me.id), "user", user));
    }

    private static Reply setAccess(Request r) {
        User me = r.user();
        State s = state(r.store());
        Access a = s.access(me.id);
        String type = r.param("accessType");
        synchronized (s) {
            if (type == null || Integer.parseInt(type) == 4) {
                // The web link's password (accessType 4) leaves the in-app rule as it is.
                a.forwardPassword = r.require("forwardPassword", "请输入密码");
            } else {
                int t = Integer.parseInt(type);
                if (t == 2) {
                    a.question = r.require("accessQuestion", "请输入问题");
                    a.answer = r.require("accessAnswer", "请输入答案");
                } else if (t == 3) {
                    String p = r.require("accessPassword", "请输入密码");
                    if (!p.matches("\\d{6}")) {
                        return Reply.fail("请输入6位数字密码");
                    }
                    a.password = p;
                } else if (t != 1) {
                    return Reply.fail("参数错误: accessType");
                }
                a.type = t;
                // A new rule asks every viewer again.
                s.grants.remove(me.id);
            }
        }
        return Reply.ok(info(s, me.id, me.id));
    }

    private static Reply verify(Request r) {
        User me = r.user();
        State s = state(r.store());
        int ownerId = r.intParam("userId", 0);
        if (r.store().user(ownerId) == null || ownerId == me.id) {
            return Reply.fail("用户不存在");
        }
        Access a = s.access(ownerId);
        synchronized (s) {
            Grant g = s.grant(ownerId, me.id);
            if (g.status == 1) {
                return Reply.ok(info(s, ownerId, me.id));
            }
            if (a.type == 1) {
                if (g.status != 2) {
                    g.status = 2;
                    s.notice(ownerId, me.id, 0, "申请查看你的相册");
                }
                return Reply.ok("已发送申请", info(s, ownerId, me.id));
            }
            if (g.status == 3) {
                return Reply.fail("您已回答错误三次，十分钟后可再次尝试");
            }
            String given = a.type == 2 ? r.param("accessAnswer") : r.param("accessPassword");
            String wanted = a.type == 2 ? a.answer : a.password;
            if (given == null || given.trim().isEmpty()) {
                return Reply.fail(a.type == 2 ? "请输入答案" : "请输入密码");
            }
            if (!given.trim().equals(wanted)) {
                if (++g.wrong >= MAX_WRONG) {
                    g.status = 3;
                    return Reply.ok(info(s, ownerId, me.id));
                }
                return Reply.fail(a.type == 2 ? "答案错误" : "密码错误");
            }
            g.status = 1;
            g.wrong = 0;
            return Reply.ok(info(s, ownerId, me.id));
        }
    }

    private static Reply forwardLink(Request r) {
        User me = r.user();
        String base = r.server().baseUrl();
        return Reply.ok(obj("forwardUrl", base + "album/home/" + me.mfId, "downloadUrl", base + "download",
                "title", text(me, "nickname") + "的相册", "content", "快来看看我的相册吧"));
    }

    // ---- notifications ----

    private static Reply notices(Request r) {
        User me = r.user();
        State s = state(r.store());
        int type = r.intParam("type", 0);
        int page = r.intParam("page", 1);
        List<Notice> mine = new ArrayList<>();
        synchronized (s) {
            for (Notice n : s.notices) {
                if (n.recipientId == me.id && n.type == type) {
                    mine.add(0, n);
                    n.read = true;
                }
            }
        }
        int from = Math.min(mine.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        List<Object> data = new ArrayList<>();
        for (Notice n : mine.subList(from, Math.min(mine.size(), from + PAGE_SIZE))) {
            User u = r.store().user(n.fromId);
            data.add(obj("id", n.id, "avatar", text(u, "avatar"), "nickname", text(u, "nickname"),
                    "message", n.message, "messageTime", n.time, "messageType", 1, "type", n.type,
                    "verifyStatus", n.verifyStatus, "status", n.read ? 1 : 0));
        }
        return Reply.ok(obj("data", data));
    }

    /** java/api/message/set: the owner agrees (1) or refuses (2) an access request. */
    private static Reply answerRequest(Request r) {
        User me = r.user();
        State s = state(r.store());
        int status = r.intParam("verifyStatus", 0);
        synchronized (s) {
            Notice n = null;
            for (Notice x : s.notices) {
                if (x.id == r.intParam("id", 0) && x.recipientId == me.id && x.type == 0) {
                    n = x;
                }
            }
            if (n == null) {
                return Reply.fail("申请不存在");
            }
            if (status != 1 && status != 2) {
                return Reply.fail("参数错误: verifyStatus");
            }
            if (n.verifyStatus != 0) {
                return Reply.fail("该申请已处理");
            }
            n.verifyStatus = status;
            s.grant(me.id, n.fromId).status = status == 1 ? 1 : 0;
        }
        return Reply.ok(null);
    }

    private static Reply unread(Request r) {
        User me = r.user();
        State s = state(r.store());
        synchronized (s) {
            int n = 0;
            for (Notice x : s.notices) {
                n += x.recipientId == me.id && !x.read ? 1 : 0;
            }
            return Reply.ok(obj("unReadCount", n));
        }
    }

    // ---- group albums ----

    private static Reply groupMembers(Request r) {
        r.user();
        State s = state(r.store());
        String groupId = r.require("groupId", "群ID不能为空");
        String key = r.param("key");
        List<Object> data = new ArrayList<>();
        synchronized (s) {
            s.groupAlbums.getOrDefault(groupId, Collections.emptyMap()).forEach((userId, set) -> {
                User u = r.store().user(userId);
                if (!set.isEmpty() && (key == null || key.isEmpty() || text(u, "nickname").contains(key))) {
                    data.add(obj("userId", String.valueOf(userId), "nickname", text(u, "nickname"),
                            "avatar", text(u, "avatar"), "albumCount", set.size()));
                }
            });
        }
        return Reply.ok(obj("currentPage", 1, "data", data, "lastPage", 1, "pageSize", data.size(), "total", data.size()));
    }

    private static Reply groupMemberAlbums(Request r) {
        r.user();
        State s = state(r.store());
        String groupId = r.require("groupId", "群ID不能为空");
        int userId = r.intParam("userId", 0);
        String key = r.param("key");
        Set<Integer> ids;
        synchronized (s) {
            ids = new LinkedHashSet<>(s.groupAlbums.getOrDefault(groupId, Collections.emptyMap())
                    .getOrDefault(userId, Collections.emptySet()));
        }
        return Reply.ok(page(albums(s, a -> ids.contains(a.id) && matches(a, key)), r.intParam("page", 1), null));
    }

    private static Reply groupChange(Request r, boolean add) {
        User me = r.user();
        State s = state(r.store());
        String groupId = r.require("groupId", "群ID不能为空");
        List<Integer> ids = ids(r, "albumIds");
        if (ids.isEmpty()) {
            return Reply.fail("请选择相册");
        }
        synchronized (s) {
            for (int id : ids) {
                Album a = s.albums.get(id);
                if (a == null) {
                    return Reply.fail("相册不存在");
                }
                if (add && a.ownerId != me.id) {
                    return Reply.fail("只能上传自己的相册");
                }
            }
            Map<Integer, Set<Integer>> members = s.groupAlbums.computeIfAbsent(groupId, k -> new LinkedHashMap<>());
            if (add) {
                members.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).addAll(ids);
            } else {
                members.values().forEach(set -> set.removeAll(ids));
            }
        }
        return Reply.ok(add ? "上传成功" : "删除成功", null);
    }

    // ---- community albums ----

    /** type 1: every user's albums (recommended), type 2: albums of the authors the viewer follows. */
    private static Reply community(Request r) {
        User me = r.user();
        State s = state(r.store());
        int type = r.intParam("type", 1);
        String key = r.param("key");
        int page = r.intParam("page", 1);
        List<Album> found = albums(s, a -> matches(a, key) && (type != 2 || s.follows(me.id, a.ownerId)));
        Collections.reverse(found);
        int from = Math.min(found.size(), (Math.max(page, 1) - 1) * PAGE_SIZE);
        List<Object> data = new ArrayList<>();
        for (Album a : found.subList(from, Math.min(found.size(), from + PAGE_SIZE))) {
            data.add(detailOf(s, a, r.store().user(a.ownerId), me.id));
        }
        return Reply.ok(obj("page", page, "data", data));
    }
}
