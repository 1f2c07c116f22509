/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the VIP endpoints - the
 * member centre (type, expiry, level from growth), the VIP cards, buying VIP with magic coins,
 * the daily sign-in (once a day; the streak raises the reward), growth history, the growth
 * rankings, points (earned by signing in) and their history, and redeeming points for VIP days.
 * Days count in the app's zone, Asia/Shanghai.
 */
package stubserver;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.obj;

public final class VipEndpoints {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Growth needed for levels 2..10; level 1 starts at 0. */
    private static final int[] LEVEL_GROWTH = {100, 300, 600, 1000, 1500, 2100, 2800, 3600, 4500};
    private static final int MAX_SIGN_REWARD = 7;

    /** VIP cards: id, vipType, name, price in yuan, price in magic coins, days, growth granted. */
    private static final Object[][] CARDS = {
            {101L, 1, "VIP月卡", "30", "300", 30, 100},
            {102L, 1, "VIP季卡", "88", "880", 90, 300},
            {103L, 1, "VIP年卡", "298", "2980", 365, 1200},
            {201L, 2, "SVIP月卡", "60", "600", 30, 200},
            {202L, 2, "SVIP年卡", "598", "5980", 365, 2400}};

    /** Cards bought with points (PointActivity): id, name, points, days of VIP. */
    private static final Object[][] POINT_CARDS = {
            {1, "1天VIP", 1, 1},
            {2, "7天VIP", 7, 7},
            {3, "30天VIP", 30, 30}};

    private static final String[][] PRIVILEGES = {
            {"1", "专属标识"}, {"2", "靓号折扣"}, {"3", "群人数上限"}, {"4", "跳过开屏广告"}};

    private static final Map<BackendStore, Map<Integer, Member>> MEMBERS = new IdentityHashMap<>();
    /** Redemption codes the operator issued: code -> {days of VIP, id of the user who used it or 0}. */
    private static final Map<BackendStore, Map<String, int[]>> CODES = new IdentityHashMap<>();

    /** One user's VIP data. */
    static final class Member {
        int vipType;
        long vipExpire;
        long svipExpire;
        int growth;
        int points;
        boolean joinRanking;
        /** The expiry the member was last reminded of. */
        long remindedFor;
        final List<Grow> grows = new ArrayList<>();
        final List<long[]> signs = new ArrayList<>();
        final List<Object> pointLog = new ArrayList<>();

        boolean isMember(long now) {
            return vipType == 2 ? svipExpire > now : vipType == 1 && vipExpire > now;
        }

        int level() {
            int level = 1;
            for (int need : LEVEL_GROWTH) {
                if (growth >= need) {
                    level++;
                }
            }
            return level;
        }

        int nextLevelNeed() {
            int level = level();
            return level > LEVEL_GROWTH.length ? 0 : LEVEL_GROWTH[level - 1] - growth;
        }

        int growthOn(LocalDate day) {
            int sum = 0;
            for (Grow g : grows) {
                if (day(g.time).equals(day)) {
                    sum += g.count;
                }
            }
            return sum;
        }
    }

    private static final class Grow {
        final long id;
        final long time = System.currentTimeMillis();
        final int count;
        final String type;

        Grow(long id, int count, String type) {
            this.id = id;
            this.count = count;
            this.type = type;
        }
    }

    private VipEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("java/api/member/centre/get", VipEndpoints::centre);
        server.route("java/api/member/roleImage/get", VipEndpoints::purchaseInfo);
        server.route("java/api/mfCoin/member/recharge", VipEndpoints::buyWithCoins);
        server.route("java/api/member/signIn", VipEndpoints::signIn);
        server.route("java/api/member/signInLog/get", VipEndpoints::signLog);
        server.route("java/api/member/growLevel/get", VipEndpoints::growthLevel);
        server.route("java/api/member/deadline/remind", VipEndpoints::deadlineRemind);
        server.route("java/api/member/totalGrowRanking/list", r -> ranking(r, false));
        server.route("java/api/member/dayGrowRanking/list", r -> ranking(r, true));
        server.route("api/Interfac/my_score", VipEndpoints::points);
        server.route("api/Interfac/new_jifen", VipEndpoints::redeemPoints);
        server.route("api/Interfac/new_jhm", VipEndpoints::redeemCode);
        server.route("api/Interfac/sjgz", r -> Reply.ok(obj("content",
                "<p>成长值达到100升至V2，300升至V3，600升至V4，1000升至V5，1500升至V6，"
                        + "2100升至V7，2800升至V8，3600升至V9，4500升至V10。每日签到和开通会员可获得成长值。</p>")));
    }

    /** Issues a redemption code worth days of VIP (the operator's side of the server). */
    public static void issueRedemptionCode(BackendStore store, String code, int days) {
        synchronized (VipEndpoints.class) {
            CODES.computeIfAbsent(store, s -> new HashMap<>()).put(code, new int[]{days, 0});
        }
    }

    /** number: a redemption code, good once, for days of VIP. */
    private static Reply redeemCode(Request r) {
        User u = r.user();
        String code = r.require("number", "请输入兑换码");
        synchronized (VipEndpoints.class) {
            int[] c = CODES.computeIfAbsent(r.store(), s -> new HashMap<>()).get(code);
            if (c == null) {
                return Reply.fail("兑换码无效");
            }
            if (c[1] != 0) {
                return Reply.fail("兑换码已被使用");
            }
            c[1] = u.id;
            Member m = member(r.store(), u);
            addVipDays(m, 1, c[0]);
            syncProfile(u, m);
            return Reply.ok("兑换成功，获得" + c[0] + "天VIP", null);
        }
    }

    static Member member(BackendStore store, User u) {
        synchronized (MEMBERS) {
            return MEMBERS.computeIfAbsent(store, s -> new HashMap<>()).computeIfAbsent(u.id, id -> new Member());
        }
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    private static String dateTime(LocalDate day) {
        return day.atStartOfDay().format(DATE_TIME);
    }

    /** {name, price in yuan} of a VIP card, for the payment order, or null. */
    static Object[] cardNameAndPrice(long id) {
        Object[] c = card(id);
        return c == null ? null : new Object[]{c[2], c[3]};
    }

    private static Object[] card(long id) {
        for (Object[] c : CARDS) {
            if ((Long) c[0] == id) {
                return c;
            }
        }
        return null;
    }

    private static synchronized void grow(Member m, int count, String type) {
        m.growth += count;
        m.grows.add(0, new Grow(m.grows.size() + 1, count, type));
    }

    /** Keeps the personal-data keys the app reads (is_level, level, vip_type) in step. */
    private static void syncProfile(User u, Member m) {
        boolean vip = m.isMember(System.currentTimeMillis());
        u.profile.put("is_level", vip ? 1 : 0);
        u.profile.put("level", m.level());
        u.profile.put("vip_type", vip ? m.vipType : 0);
    }

    /** Extends the VIP of the given type by days, from its expiry or from now. */
    private static void addVipDays(Member m, int type, int days) {
        long now = System.currentTimeMillis();
        if (type == 2) {
            m.svipExpire = Math.max(now, m.svipExpire) + days * DAY_MS;
            m.vipType = 2;
        } else {
            m.vipExpire = Math.max(now, m.vipExpire) + days * DAY_MS;
            if (m.vipType != 2 || m.svipExpire <= now) {
                m.vipType = 1;
            }
        }
    }

    private static List<Object> privileges(int vipType) {
        List<Object> list = new ArrayList<>();
        for (String[] p : PRIVILEGES) {
            list.add(obj("id", Long.parseLong(p[0]) + vipType * 10L, "imageTypeName", p[1], "image", "",
                    "detailImage", "", "imageType", Integer.parseInt(p[0]), "vipType", vipType, "createTime", 0));
        }
        return list;
    }

    /** VipCenterInfoBean. */
    private static Reply centre(Request r) {
        User u = r.user();
        Member m = member(r.store(), u);
        synchronized (VipEndpoints.class) {
            boolean vip = m.isMember(System.currentTimeMillis());
            return Reply.ok(obj(
                    "memberData", obj("isMember", vip, "level", m.level(), "nextLevelNeedGrowCount", m.nextLevelNeed(),
                            "totalCount", m.growth, "userId", u.id, "vipExpireTme", m.vipExpire / 1000,
                            "svipExpireTime", m.svipExpire / 1000, "vipType", vip ? m.vipType : 0),
                    "roleImageData", privileges(vip ? m.vipType : 1)));
        }
    }

    /**
     * VipDeadLineBean: a remind, once for each expiry, when the member's VIP runs out within
     * seven days; else {deadlineRemind: null}.
     */
    private static Reply deadlineRemind(Request r) {
        User u = r.user();
        synchronized (VipEndpoints.class) {
            Member m = member(r.store(), u);
            long now = System.currentTimeMillis();
            long expire = m.vipType == 2 ? m.svipExpire : m.vipExpire;
            if (!m.isMember(now) || expire - now > 7 * DAY_MS || m.remindedFor == expire) {
                return Reply.ok(obj("deadlineRemind", null));
            }
            m.remindedFor = expire;
            long days = (expire - now + DAY_MS - 1) / DAY_MS;
            String name = m.vipType == 2 ? "SVIP" : "VIP";
            return Reply.ok(obj("deadlineRemind", obj("deadlineDays", days, "remindType", m.vipType, "userId", u.id,
                    "remindMark", "您的" + name + "会员将在" + days + "天后到期，请及时续费")));
        }
    }

    /** VipPurchaseInfoResult: the cards by type and the payment apps (magic coins included). */
    private static Reply purchaseInfo(Request r) {
        User u = r.user();
        List<Object> types = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            List<Object> cards = new ArrayList<>();
            for (Object[] c : CARDS) {
                if ((Integer) c[1] == type) {
                    cards.add(obj("id", c[0], "name", c[2], "gold", c[3], "mfGold", c[4], "tian", c[5],
                            "score", c[6], "status", "1", "createtime", 0));
                }
            }
            types.add(obj("cardList", cards, "roleImageData", privileges(type), "vipType", type,
                    "vipTypeName", type == 1 ? "VIP" : "SVIP"));
        }
        return Reply.ok(obj("mfCoin", u.magicCoins, "androidPay", WalletEndpoints.payTypes(true),
                "roleImageAndCardList", types));
    }

    /** {levelId}: pays the card's coin price from the balance, then extends VIP and adds growth. */
    private static Reply buyWithCoins(Request r) {
        User u = r.user();
        Object[] c = card(Long.parseLong(r.require("levelId", "请选择会员卡")));
        if (c == null) {
            return Reply.fail("会员卡不存在");
        }
        synchronized (VipEndpoints.class) {
            WalletEndpoints.spend(r.store(), u, Integer.parseInt((String) c[4]), "开通" + c[2]);
            Member m = member(r.store(), u);
            addVipDays(m, (Integer) c[1], (Integer) c[5]);
            grow(m, (Integer) c[6], "开通" + c[2]);
            syncProfile(u, m);
        }
        return Reply.ok("开通成功", null);
    }

    private static int streakEndingOn(Member m, LocalDate day) {
        for (long[] s : m.signs) {
            if (day(s[0]).equals(day)) {
                return (int) s[1];
            }
        }
        return 0;
    }

    /** Signs in for today: refused when already signed; the reward grows with the streak. */
    private static Reply signIn(Request r) {
        User u = r.user();
        Member m = member(r.store(), u);
        synchronized (VipEndpoints.class) {
            long now = System.currentTimeMillis();
            LocalDate today = day(now);
            if (streakEndingOn(m, today) > 0) {
                return Reply.fail("今天已经签到过了");
            }
            int streak = streakEndingOn(m, today.minusDays(1)) + 1;
            int reward = Math.min(streak, MAX_SIGN_REWARD);
            m.signs.add(0, new long[]{now, streak, reward});
            grow(m, reward, "每日签到");
            m.points += reward;
            m.pointLog.add(0, obj("memo", "每日签到", "createtime",
                    Instant.ofEpochMilli(now).atZone(ZONE).format(DATE_TIME), "score", "+" + reward));
            syncProfile(u, m);
        }
        return Reply.ok("签到成功", null);
    }

    /** VipDailySignResult for this week (timeType week) or a month (timeType month, month yyyyMM). */
    private static Reply signLog(Request r) {
        User u = r.user();
        Member m = member(r.store(), u);
        LocalDate today = day(System.currentTimeMillis());
        LocalDate start;
        LocalDate end;
        if ("month".equals(r.param("timeType"))) {
            String month = r.require("month", "请选择月份");
            YearMonth ym = YearMonth.of(Integer.parseInt(month.substring(0, 4)), Integer.parseInt(month.substring(4)));
            start = ym.atDay(1);
            end = ym.atEndOfMonth();
        } else {
            start = today.with(DayOfWeek.MONDAY);
            end = start.plusDays(6);
        }
        List<Object> hists = new ArrayList<>();
        int streak;
        int signGrowth = 0;
        synchronized (VipEndpoints.class) {
            for (long[] s : m.signs) {
                signGrowth += (int) s[2];
                LocalDate d = day(s[0]);
                if (!d.isBefore(start) && !d.isAfter(end)) {
                    hists.add(obj("id", s[0], "userId", u.id, "signInDate", s[0], "continuiteDay", s[1],
                            "rewardMoney", s[2], "createTime", d.atStartOfDay().format(DATE_TIME),
                            "updateTime", d.atStartOfDay().format(DATE_TIME)));
                }
            }
            streak = Math.max(streakEndingOn(m, today), streakEndingOn(m, today.minusDays(1)));
        }
        return Reply.ok(obj("continuiteDay", streak,
                "currentDate", java.time.LocalDateTime.now(ZONE).format(DATE_TIME),
                "startDate", dateTime(start), "endDate", dateTime(end),
                "signInHists", hists, "totalCount", signGrowth));
    }

    /** VipGrowthLevelResult: the level card and the growth of the last fifteen days, a page at a time. */
    private static Reply growthLevel(Request r) {
        User u = r.user();
        Member m = member(r.store(), u);
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        Map<String, Object> level;
        synchronized (VipEndpoints.class) {
            for (Grow g : m.grows) {
                if (now - g.time <= 15 * DAY_MS) {
                    rows.add(obj("id", g.id, "createTime", g.time / 1000, "dayGrowCount", g.count, "growType", g.type));
                }
            }
            boolean vip = m.isMember(now);
            int today = m.growthOn(day(now));
            level = obj("avatar", u.profile.get("avatar"), "dayGrowCount", today,
                    "growDescribe", "每日签到、开通会员可获得成长值", "growSpeed", String.valueOf(today),
                    "isMember", vip, "level", m.level(), "mfId", u.mfId, "nextLevelNeedGrowCount", m.nextLevelNeed(),
                    "nickname", u.profile.get("nickname"), "totalCount", m.growth, "userId", u.id,
                    "vipType", vip ? m.vipType : 0, "vipGrowLevelImage", "", "svipGrowLevelImage", "");
        }
        return Reply.ok(obj("fifteenDayGrow", WalletEndpoints.pageOf(r, rows, "data"), "memberGrowLevel", level));
    }

    /** VipRankingResult: members who joined, by total or today's growth; the caller's own row. */
    private static Reply ranking(Request r, boolean today) {
        User self = r.user();
        Member mine = member(r.store(), self);
        LocalDate day = day(System.currentTimeMillis());
        List<Object[]> rows = new ArrayList<>();
        synchronized (VipEndpoints.class) {
            mine.joinRanking = r.intParam("isJoinRanking", 0) == 1;
            for (User u : r.store().users()) {
                Member m = member(r.store(), u);
                if (m.joinRanking && !u.cancelled()) {
                    rows.add(new Object[]{u, today ? m.growthOn(day) : m.growth});
                }
            }
        }
        rows.sort(Comparator.comparingInt(o -> -(Integer) o[1]));
        List<Object> ranking = new ArrayList<>();
        String selfNumber = null;
        for (int i = 0; i < rows.size(); i++) {
            User u = (User) rows.get(i)[0];
            ranking.add(row(u, (Integer) rows.get(i)[1], String.valueOf(i + 1)));
            if (u == self) {
                selfNumber = String.valueOf(i + 1);
            }
        }
        int selfCount = today ? mine.growthOn(day) : mine.growth;
        return Reply.ok(obj("ranking", ranking, "selfRanking", row(self, selfCount, selfNumber)));
    }

    private static Map<String, Object> row(User u, int count, String number) {
        return obj("avatar", u.profile.get("avatar"), "growCount", count, "mfId", u.mfId,
                "nickname", u.profile.get("nickname"), "rankingNumber", number);
    }

    /** PointBean: the points, the cards they buy, and a page of the points history. */
    private static Reply points(Request r) {
        User u = r.user();
        Member m = member(r.store(), u);
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> cards = new ArrayList<>();
        for (Object[] c : POINT_CARDS) {
            cards.add(obj("id", c[0], "name", c[1], "score", String.valueOf(c[2]), "tian", c[3], "image", ""));
        }
        List<Object> rows;
        int points;
        synchronized (VipEndpoints.class) {
            int from = Math.min(m.pointLog.size(), (page - 1) * 10);
            rows = new ArrayList<>(m.pointLog.subList(from, Math.min(m.pointLog.size(), from + 10)));
            points = m.points;
        }
        return Reply.ok(obj("score", String.valueOf(points), "url", r.server().baseUrl(),
                "invite_code", u.mfId, "nianka_list", cards,
                "score_list", obj("current_page", page, "page", page, "data", rows)));
    }

    /** id of a points card: spends its points for days of VIP, or refuses when points are short. */
    private static Reply redeemPoints(Request r) {
        User u = r.user();
        int id = r.intParam("id", 0);
        for (Object[] c : POINT_CARDS) {
            if ((Integer) c[0] == id) {
                Member m = member(r.store(), u);
                synchronized (VipEndpoints.class) {
                    if (m.points < (Integer) c[2]) {
                        throw new ApiError("积分不足");
                    }
                    m.points -= (Integer) c[2];
                    m.pointLog.add(0, obj("memo", "兑换" + c[1], "createtime",
                            java.time.LocalDateTime.now(ZONE).format(DATE_TIME), "score", "-" + c[2]));
                    addVipDays(m, 1, (Integer) c[3]);
                    syncProfile(u, m);
                }
                return Reply.ok("兑换成功，获得" + c[3] + "天VIP", null);
            }
        }
        return Reply.fail("兑换项目不存在");
    }
}
