/*
 * Stand-in for the app's HTTP backend server (which can't be had here): collections and notes.
 * Each user's collected items (text 1, image 2, video 3, file 4, location 5, voice 6, note 99)
 * are kept in memory: add (as the chat's collect action sends it), list by type and keyword with
 * pinned items first, pin/unpin, delete, and the notes (add, edit, detail).
 */
package stubserver;

import com.google.gson.JsonElement;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CollectionEndpoints {

    private static final int PAGE_SIZE = 10;
    /** The items of every user, per store (one store per running server). */
    private static final Map<BackendStore, State> STATES = new IdentityHashMap<>();

    private CollectionEndpoints() {
    }

    private static final class Item {
        long id;
        int ownerId;
        int type;
        String content;
        String nickname;
        String createTime;
        String videoImage;
        int times;
        String fileName;
        String fileType;
        String fileSize;
        String addressTitle;
        String addressImage;
        String lat;
        String lng;
        String notesDetail;
        boolean isTop;
        long topAt;
    }

    private static final class State {
        long nextId = 1;
        final Map<Long, Item> items = new LinkedHashMap<>();
    }

    static void register(BackendServer server) {
        server.route("java/api/collection/list/get", CollectionEndpoints::list);
        server.route("java/api/collection/list/add", CollectionEndpoints::add);
        server.route("java/api/collection/list/batchDel", CollectionEndpoints::batchDelete);
        server.route("api/index/delCollection", CollectionEndpoints::deleteOne);
        server.route("java/api/collection/top/add", r -> top(r, true));
        server.route("java/api/collection/top/cancel", r -> top(r, false));
        server.route("java/api/collection/list/addOrEditNotes", CollectionEndpoints::addOrEditNote);
        server.route("api/index/getBjInfo", CollectionEndpoints::noteDetail);
    }

    private static State state(Request r) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(r.store(), s -> new State());
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static String nickname(BackendStore.User u) {
        Object nick = u.profile.get("nickname");
        return nick == null ? u.mfId : nick.toString();
    }

    /** The caller's item with this id, or a refusal. */
    private static Item own(State s, BackendStore.User u, long id) {
        Item item = s.items.get(id);
        if (item == null || item.ownerId != u.id) {
            throw new BackendServer.ApiError("收藏不存在");
        }
        return item;
    }

    /** {type (0 = all), key, page} -> {collectionList: [...]}, pinned first, then newest first. */
    private static Reply list(Request r) {
        BackendStore.User u = r.user();
        int type = r.intParam("type", 0);
        String key = r.param("key") == null ? "" : r.param("key").trim();
        int page = Math.max(1, r.intParam("page", 1));
        State s = state(r);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            List<Item> mine = new ArrayList<>();
            for (Item item : s.items.values()) {
                if (item.ownerId == u.id && (type == 0 || item.type == type) && matches(item, key)) {
                    mine.add(item);
                }
            }
            mine.sort(Comparator.<Item>comparingLong(i -> i.isTop ? -i.topAt : 0).thenComparing(i -> -i.id));
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                out.add(json(mine.get(i)));
            }
        }
        return Reply.ok(BackendServer.obj("collectionList", out));
    }

    private static boolean matches(Item item, String key) {
        if (key.isEmpty()) {
            return true;
        }
        for (String field : new String[]{item.content, item.fileName, item.addressTitle, item.notesDetail, item.nickname}) {
            if (field != null && field.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> json(Item i) {
        return BackendServer.obj("id", i.id, "type", i.type, "content", i.content, "nickname", i.nickname,
                "createTime", i.createTime, "videoImage", i.videoImage, "times", i.times, "fileName", i.fileName,
                "fileType", i.fileType, "fileSize", i.fileSize, "addressTitle", i.addressTitle,
                "addressImage", i.addressImage, "lat", i.lat, "lng", i.lng, "notesDetail", i.notesDetail,
                "isTop", i.isTop);
    }

    /**
     * RequestAddCollection: type, sourceId (the sender), content, file/video/voice/location fields;
     * a note (99) names the collected note by collectionId.
     */
    private static Reply add(Request r) {
        BackendStore.User u = r.user();
        int type = r.intParam("type", 0);
        if (type < 1 || (type > 7 && type != 99)) {
            return Reply.fail("收藏类型错误");
        }
        State s = state(r);
        synchronized (s) {
            Item item = new Item();
            if (type == 99) {
                String noteId = r.require("collectionId", "笔记不存在");
                Item note = s.items.get(Long.parseLong(noteId));
                if (note == null || note.type != 99) {
                    return Reply.fail("笔记不存在");
                }
                item.notesDetail = note.notesDetail;
                item.nickname = note.nickname;
            } else {
                item.content = r.require("content", "收藏内容不能为空");
                String source = r.param("sourceId");
                BackendStore.User from = source == null ? null : r.store().findActive(source);
                if (from == null && source != null && source.matches("\\d{1,9}")) {
                    from = r.store().user(Integer.parseInt(source));
                }
                item.nickname = nickname(from == null ? u : from);
            }
            item.type = type;
            item.fileName = r.param("fileName");
            item.fileType = r.param("fileType");
            item.fileSize = r.param("fileSize");
            item.videoImage = r.param("videoImage");
            item.times = r.intParam("times", 0);
            item.addressTitle = r.param("addressTitle");
            item.addressImage = r.param("addressImage");
            item.lat = r.param("lat");
            item.lng = r.param("lng");
            save(s, u, item);
        }
        return Reply.ok("收藏成功", null);
    }

    private static void save(State s, BackendStore.User u, Item item) {
        item.id = s.nextId++;
        item.ownerId = u.id;
        item.createTime = now();
        s.items.put(item.id, item);
    }

    /** {ids: [..]}: every id must be the caller's. */
    private static Reply batchDelete(Request r) {
        BackendStore.User u = r.user();
        JsonElement body = r.json();
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("ids")
                || body.getAsJsonObject().getAsJsonArray("ids").size() == 0) {
            return Reply.fail("请选择要删除的收藏");
        }
        State s = state(r);
        synchronized (s) {
            List<Long> ids = new ArrayList<>();
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("ids")) {
                ids.add(own(s, u, e.getAsLong()).id);
            }
            ids.forEach(s.items::remove);
        }
        return Reply.ok("删除成功", null);
    }

    /** Form field id. */
    private static Reply deleteOne(Request r) {
        BackendStore.User u = r.user();
        long id = Long.parseLong(r.require("id", "收藏不存在"));
        State s = state(r);
        synchronized (s) {
            s.items.remove(own(s, u, id).id);
        }
        return Reply.ok("删除成功", null);
    }

    private static Reply top(Request r, boolean pin) {
        BackendStore.User u = r.user();
        long id = Long.parseLong(r.require("id", "收藏不存在"));
        State s = state(r);
        synchronized (s) {
            Item item = own(s, u, id);
            item.isTop = pin;
            item.topAt = pin ? System.nanoTime() : 0;
        }
        return Reply.ok(pin ? "置顶成功" : "取消置顶成功", null);
    }

    /** {detail, id?}: a new note, or the caller's note with this id edited. */
    private static Reply addOrEditNote(Request r) {
        BackendStore.User u = r.user();
        String detail = r.require("detail", "笔记内容不能为空");
        String id = r.param("id");
        State s = state(r);
        synchronized (s) {
            if (id != null && !id.trim().isEmpty()) {
                Item note = own(s, u, Long.parseLong(id.trim()));
                note.notesDetail = detail;
                return Reply.ok("编辑成功", null);
            }
            Item note = new Item();
            note.type = 99;
            note.notesDetail = detail;
            note.nickname = nickname(u);
            save(s, u, note);
        }
        return Reply.ok("添加成功", null);
    }

    /** Form field id -> NotesDetailBean {id, bj_detail, createtime, nickname}; any user may read a note sent to them. */
    private static Reply noteDetail(Request r) {
        r.user();
        long id = Long.parseLong(r.require("id", "笔记不存在"));
        State s = state(r);
        synchronized (s) {
            Item note = s.items.get(id);
            if (note == null || note.type != 99) {
                return Reply.fail("笔记不存在");
            }
            return Reply.ok(BackendServer.obj("id", note.id, "bj_detail", note.notesDetail,
                    "createtime", note.createTime, "nickname", note.nickname));
        }
    }
}
