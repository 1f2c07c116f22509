/*
 * Stand-in for the app's HTTP backend server (which can't be had here): moments (the friend
 * circle). Publish with text, images or a video and who may or may not see it; the feed of the
 * user and their friends (friendship is asked of the IM stand-in, as the real server asks the IM
 * cloud), one user's moments, the detail with comments and replies, likes, forwards, deleting
 * moments and comments, the moments background, and the unread likes and comments on one's own
 * moments.
 */
package stubserver;

import com.tencent.imsdk.v2.MemoryStore;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.BackendServer.obj;

final class MomentEndpoints {

    static final int PAGE_SIZE = 10;

    private MomentEndpoints() {
    }

    static final class Moment {
        int id;
        int userId;
        String content = "";
        List<String> images = new ArrayList<>();
        String video = "";
        String face = "";
        String address = "";
        String lat = "";
        String lng = "";
        String createtime;
        /** Ids of the friends who alone may see it (empty = every friend). */
        Set<String> canUsers = new LinkedHashSet<>();
        /** Ids of the friends who may not see it. */
        Set<String> noCanUsers = new LinkedHashSet<>();
        Set<Integer> likes = new LinkedHashSet<>();
        int forwardings;
        List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int id;
        int userId;
        String content;
        String createtime;
        /** The top-level comment a reply sits under; 0 for a top-level comment. */
        int parentId;
        /** The user a reply answers; 0 for a top-level comment. */
        int leaderUserId;
    }

    /** One like or comment by someone else on a user's moment, for the unread list. */
    static final class Notice {
        int toUserId;
        int fromUserId;
        int momentId;
        String content;
        String createtime;
        boolean read;
    }

    static final class State {
        final List<Moment> moments = new ArrayList<>();
        final Map<Integer, String> backgrounds = new HashMap<>();
        final List<Notice> notices = new ArrayList<>();
        int nextMomentId = 1;
        int nextCommentId = 1;
    }

    private static final Map<BackendStore, State> STATES = new IdentityHashMap<>();

    private static State state(Request r) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(r.store(), k -> new State());
        }
    }

    static void register(BackendServer server) {
        server.route("java/api/momentsSubscribe/addFriendsCircle", MomentEndpoints::publish);
        server.route("api/index/getFriendsCircle", MomentEndpoints::list);
        server.route("api/index/getFriendsCircleInfo", MomentEndpoints::detail);
        server.route("api/index/giveLikeFriendsCircle", MomentEndpoints::like);
        server.route("api/index/commentsFriendsCircle", MomentEndpoints::comment);
        server.route("api/index/delComments", MomentEndpoints::deleteComment);
        server.route("api/index/delFriendsCircle", MomentEndpoints::delete);
        server.route("api/index/forwardingFriendsCircle", MomentEndpoints::forward);
        server.route("api/index/uploadFriBack", MomentEndpoints::background);
        server.route("api/index/friendscircle_weidu", MomentEndpoints::unreadCount);
        server.route("api/index/friendscircle_weidu_list", MomentEndpoints::unreadList);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Set<String> ids(String commaJoined) {
        Set<String> set = new LinkedHashSet<>();
        if (commaJoined != null) {
            for (String id : commaJoined.split(",")) {
                if (!id.trim().isEmpty()) {
                    set.add(id.trim());
                }
            }
        }
        return set;
    }

    private static String blankToEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    /** The author always sees a moment; a friend sees it unless it leaves them out. */
    private static boolean visible(Moment m, User viewer) {
        if (m.userId == viewer.id) {
            return true;
        }
        String me = String.valueOf(viewer.id);
        return MemoryStore.areFriends(String.valueOf(m.userId), me)
                && (m.canUsers.isEmpty() || m.canUsers.contains(me))
                && !m.noCanUsers.contains(me);
    }

    private static Moment find(State s, Request r, User viewer) {
        int id = r.intParam("id", 0);
        for (Moment m : s.moments) {
            if (m.id == id && visible(m, viewer)) {
                return m;
            }
        }
        throw new ApiError("该朋友圈已删除或无权查看");
    }

    private static Object nickname(Request r, int userId) {
        User u = r.store().user(userId);
        return u == null ? "" : u.profile.get("nickname");
    }

    private static Object avatar(Request r, int userId) {
        User u = r.store().user(userId);
        return u == null ? "" : u.profile.get("avatar");
    }

    private static Map<String, Object> momentJson(Request r, Moment m, User viewer) {
        return obj("id", m.id, "user_id", m.userId, "nickname", nickname(r, m.userId), "avatar", avatar(r, m.userId),
                "address", m.address, "createtime", m.createtime, "content", m.content, "images", m.images,
                "video", m.video, "face", m.face, "is_givelike", m.likes.contains(viewer.id) ? 1 : 0,
                "givelike_num", m.likes.size(), "comments_num", m.comments.size(), "forwarding_num", m.forwardings);
    }

    /** JSON body (RequestReleaseMoment): content, images (comma-joined), video, face, address, canUsers, nocanUser ... */
    private static Reply publish(Request r) {
        User user = r.user();
        Moment m = new Moment();
        m.content = blankToEmpty(r.param("content"));
        m.images = new ArrayList<>(ids(r.param("images")));
        m.video = blankToEmpty(r.param("video"));
        m.face = blankToEmpty(r.param("face"));
        if (m.content.isEmpty() && m.images.isEmpty() && m.video.isEmpty()) {
            return Reply.fail("请输入内容或上传图片、视频");
        }
        m.address = blankToEmpty(r.param("address"));
        m.lat = blankToEmpty(r.param("lat"));
        m.lng = blankToEmpty(r.param("lng"));
        m.canUsers = ids(r.param("canUsers"));
        m.noCanUsers = ids(r.param("nocanUser"));
        m.userId = user.id;
        m.createtime = now();
        State s = state(r);
        synchronized (s) {
            m.id = s.nextMomentId++;
            s.moments.add(0, m);
        }
        return Reply.ok("发布成功", null);
    }

    /**
     * type 0: the feed of the user and their friends; 1: the user's own moments; 2: the moments of
     * user_id that the user may see. Newest first, PAGE_SIZE a page.
     */
    private static Reply list(Request r) {
        User viewer = r.user();
        int type = r.intParam("type", 0);
        int page = Math.max(1, r.intParam("page", 1));
        int owner = viewer.id;
        if (type == 2) {
            owner = r.intParam("user_id", 0);
            if (r.store().user(owner) == null) {
                return Reply.fail("用户不存在");
            }
        }
        State s = state(r);
        List<Object> data = new ArrayList<>();
        synchronized (s) {
            List<Moment> shown = new ArrayList<>();
            for (Moment m : s.moments) {
                boolean mine = type == 0 || m.userId == owner;
                if (mine && visible(m, viewer)) {
                    shown.add(m);
                }
            }
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(shown.size(), page * PAGE_SIZE); i++) {
                data.add(momentJson(r, shown.get(i), viewer));
            }
            return Reply.ok(obj("nickname", nickname(r, owner), "avatar", avatar(r, owner),
                    "friends_backimage", s.backgrounds.getOrDefault(owner, ""), "data", data));
        }
    }

    private static Reply detail(Request r) {
        User viewer = r.user();
        State s = state(r);
        synchronized (s) {
            Moment m = find(s, r, viewer);
            Map<String, Object> moment = momentJson(r, m, viewer);
            List<Object> comments = new ArrayList<>();
            for (Comment c : m.comments) {
                if (c.parentId != 0) {
                    continue;
                }
                List<Object> sons = new ArrayList<>();
                for (Comment son : m.comments) {
                    if (son.parentId == c.id) {
                        sons.add(obj("id", son.id, "user_id", son.userId, "nickname", nickname(r, son.userId),
                                "content", son.content, "leader_userid", son.leaderUserId,
                                "leader_nickname", nickname(r, son.leaderUserId)));
                    }
                }
                comments.add(obj("id", c.id, "user_id", c.userId, "nickname", nickname(r, c.userId),
                        "avatar", avatar(r, c.userId), "content", c.content, "createtime", c.createtime, "son", sons));
            }
            return Reply.ok(obj("friendscircle", moment, "comments", comments));
        }
    }

    private static void notice(State s, Moment m, int toUserId, User from, String content) {
        if (toUserId == from.id) {
            return;
        }
        Notice n = new Notice();
        n.toUserId = toUserId;
        n.fromUserId = from.id;
        n.momentId = m.id;
        n.content = content;
        n.createtime = now();
        s.notices.add(0, n);
    }

    /** type 0 likes, 1 takes the like back. */
    private static Reply like(Request r) {
        User viewer = r.user();
        State s = state(r);
        synchronized (s) {
            Moment m = find(s, r, viewer);
            if (r.intParam("type", 0) == 0) {
                if (!m.likes.add(viewer.id)) {
                    return Reply.fail("已经点过赞了");
                }
                notice(s, m, m.userId, viewer, "赞了你的朋友圈");
                return Reply.ok("点赞成功", null);
            }
            if (!m.likes.remove(viewer.id)) {
                return Reply.fail("还没有点赞");
            }
            return Reply.ok("已取消点赞", null);
        }
    }

    /** type 0 comments on the moment; type 1 replies to the comment leader_id. */
    private static Reply comment(Request r) {
        User viewer = r.user();
        String content = r.require("content", "请输入评论内容");
        State s = state(r);
        synchronized (s) {
            Moment m = find(s, r, viewer);
            Comment c = new Comment();
            c.userId = viewer.id;
            c.content = content;
            c.createtime = now();
            if (r.intParam("type", 0) == 1) {
                Comment leader = null;
                int leaderId = r.intParam("leader_id", 0);
                for (Comment other : m.comments) {
                    if (other.id == leaderId) {
                        leader = other;
                    }
                }
                if (leader == null) {
                    return Reply.fail("回复的评论已删除");
                }
                c.parentId = leader.parentId == 0 ? leader.id : leader.parentId;
                c.leaderUserId = leader.userId;
                notice(s, m, leader.userId, viewer, content);
            }
            c.id = s.nextCommentId++;
            m.comments.add(c);
            notice(s, m, m.userId, viewer, content);
            return Reply.ok("评论成功", null);
        }
    }

    /** The comment's writer or the moment's author may delete it; its replies go with it. */
    private static Reply deleteComment(Request r) {
        User viewer = r.user();
        int id = r.intParam("comment_id", 0);
        State s = state(r);
        synchronized (s) {
            for (Moment m : s.moments) {
                for (Comment c : m.comments) {
                    if (c.id == id) {
                        if (c.userId != viewer.id && m.userId != viewer.id) {
                            return Reply.fail("只能删除自己的评论");
                        }
                        m.comments.removeIf(other -> other.id == id || other.parentId == id);
                        return Reply.ok("删除成功", null);
                    }
                }
            }
        }
        return Reply.fail("评论不存在");
    }

    private static Reply delete(Request r) {
        User viewer = r.user();
        State s = state(r);
        synchronized (s) {
            Moment m = find(s, r, viewer);
            if (m.userId != viewer.id) {
                return Reply.fail("只能删除自己的朋友圈");
            }
            s.moments.remove(m);
            s.notices.removeIf(n -> n.momentId == m.id);
            return Reply.ok("删除成功", null);
        }
    }

    /** Copies the moment into the user's own moments (seen by all their friends). */
    private static Reply forward(Request r) {
        User viewer = r.user();
        State s = state(r);
        synchronized (s) {
            Moment m = find(s, r, viewer);
            Moment copy = new Moment();
            copy.id = s.nextMomentId++;
            copy.userId = viewer.id;
            copy.content = m.content;
            copy.images = new ArrayList<>(m.images);
            copy.video = m.video;
            copy.face = m.face;
            copy.createtime = now();
            m.forwardings++;
            s.moments.add(0, copy);
            return Reply.ok("转发成功", null);
        }
    }

    private static Reply background(Request r) {
        User viewer = r.user();
        String image = r.require("image", "请选择背景图片");
        State s = state(r);
        synchronized (s) {
            s.backgrounds.put(viewer.id, image);
        }
        return Reply.ok("设置成功", null);
    }

    private static Reply unreadCount(Request r) {
        User viewer = r.user();
        State s = state(r);
        int count = 0;
        synchronized (s) {
            for (Notice n : s.notices) {
                if (n.toUserId == viewer.id && !n.read) {
                    count++;
                }
            }
        }
        return Reply.ok(count);
    }

    /** The likes and comments others left on the user's moments, newest first; all become read. */
    private static Reply unreadList(Request r) {
        User viewer = r.user();
        State s = state(r);
        List<Object> data = new ArrayList<>();
        synchronized (s) {
            for (Notice n : s.notices) {
                if (n.toUserId != viewer.id) {
                    continue;
                }
                String text = "";
                for (Moment m : s.moments) {
                    if (m.id == n.momentId) {
                        text = m.content;
                    }
                }
                data.add(obj("nickname", nickname(r, n.fromUserId), "avatar", avatar(r, n.fromUserId),
                        "friendscircle", text, "content", n.content, "createtime", n.createtime));
                n.read = true;
            }
        }
        return Reply.ok(data);
    }
}
