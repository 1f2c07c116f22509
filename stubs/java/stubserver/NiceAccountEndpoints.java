/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the nice-account
 * (lucky number) endpoints - the square grouped by number type with search, a type's list page by
 * page, an account's detail, following, the follow list, the caller's own account, and buying or
 * renting one with magic coins (debited through WalletEndpoints.spend). An account owned or
 * rented by someone leaves the square until its rent runs out. Days count in Asia/Shanghai.
 */
package stubserver;

import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.BackendServer.obj;

final class NiceAccountEndpoints {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Number types and their accounts: type, name, then numbers with coin price and coin rent a month. */
    private static final Object[][] CATALOG = {
            {1, "豹子号", new Object[][]{{"88888888", 8800, 880}, {"66666666", 6600, 660}, {"99999999", 9900, 990}}},
            {2, "顺子号", new Object[][]{{"12345678", 5000, 500}, {"23456789", 4800, 480}}},
            {3, "对子号", new Object[][]{{"11223344", 2000, 200}, {"55667788", 1800, 180}}}};

    private static final String[] PRIVILEGES = {"专属靓号展示，好友一眼认出", "靓号标识点亮昵称", "可用靓号登录与搜索"};

    private static final Map<BackendStore, Catalog> CATALOGS = new IdentityHashMap<>();

    private static final class Catalog {
        final Map<Long, Account> accounts = new LinkedHashMap<>();
        final Set<String> follows = new HashSet<>();

        Catalog() {
            long id = 1;
            for (Object[] type : CATALOG) {
                for (Object[] n : (Object[][]) type[2]) {
                    accounts.put(id, new Account(id, (String) n[0], (Integer) type[0], (Integer) n[1], (Integer) n[2]));
                    id++;
                }
            }
        }
    }

    private static final class Account {
        final long id;
        final String number;
        final int type;
        final int coinPrice;
        final int coinRent;
        final long createdAt = System.currentTimeMillis();
        int ownerId;
        /** 0 = bought for good; otherwise the rent's end in ms. */
        long leaseEnd;

        Account(long id, String number, int type, int coinPrice, int coinRent) {
            this.id = id;
            this.number = number;
            this.type = type;
            this.coinPrice = coinPrice;
            this.coinRent = coinRent;
        }

        boolean expired(long now) {
            return ownerId != 0 && leaseEnd != 0 && leaseEnd <= now;
        }

        boolean free(long now) {
            return ownerId == 0 || expired(now);
        }
    }

    private NiceAccountEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("java/api/luckyNumber/get", NiceAccountEndpoints::square);
        server.route("java/api/luckyNumber/getByType", NiceAccountEndpoints::byType);
        server.route("java/api/luckyNumber/getDetail", NiceAccountEndpoints::detail);
        server.route("java/api/luckyNumber/getSelf", NiceAccountEndpoints::mine);
        server.route("java/api/luckyNumber/follow", NiceAccountEndpoints::follow);
        server.route("java/api/luckyNumber/follow/get", NiceAccountEndpoints::followList);
        server.route("java/api/mfCoin/luckyNumber/leaseOrBuy", NiceAccountEndpoints::buyOrRent);
    }

    private static Catalog catalog(BackendStore store) {
        synchronized (CATALOGS) {
            return CATALOGS.computeIfAbsent(store, s -> new Catalog());
        }
    }

    private static String typeName(int type) {
        for (Object[] t : CATALOG) {
            if ((Integer) t[0] == type) {
                return (String) t[1];
            }
        }
        return "";
    }

    /** NiceAccountBean as the caller sees it. */
    private static Map<String, Object> bean(Catalog c, Account a, User viewer) {
        long now = System.currentTimeMillis();
        boolean expired = a.expired(now);
        String leaseExpire = a.leaseEnd == 0 ? "0"
                : Instant.ofEpochMilli(a.leaseEnd).atZone(VipEndpoints.ZONE).toLocalDate().toString();
        int expireDays = expired ? (int) ChronoUnit.DAYS.between(
                Instant.ofEpochMilli(a.leaseEnd).atZone(VipEndpoints.ZONE).toLocalDate(), LocalDate.now(VipEndpoints.ZONE)) : 0;
        return obj("id", a.id, "luckyNumber", a.number, "numberType", a.type,
                "androidPrice", String.valueOf(a.coinPrice / 10), "androidLeasePrice", String.valueOf(a.coinRent / 10),
                "iosPrice", String.valueOf(a.coinPrice / 10), "iosLeasePrice", String.valueOf(a.coinRent / 10),
                "coinPrice", String.valueOf(a.coinPrice), "coinLeasePrice", String.valueOf(a.coinRent),
                "createTime", a.createdAt / 1000,
                "isFollow", c.follows.contains(viewer.id + ":" + a.id) ? 1 : 0,
                "isUse", a.ownerId == viewer.id && !expired,
                "leaseExpireTime", leaseExpire, "isExpire", expired ? 1 : 0, "expireDays", expireDays);
    }

    /** Accounts grouped by type as NiceAccountTypeBean, only groups with accounts. */
    private static List<Object> grouped(Catalog c, User viewer, List<Account> accounts) {
        List<Object> groups = new ArrayList<>();
        for (Object[] t : CATALOG) {
            List<Object> list = new ArrayList<>();
            for (Account a : accounts) {
                if (a.type == (Integer) t[0]) {
                    list.add(bean(c, a, viewer));
                }
            }
            if (!list.isEmpty()) {
                groups.add(obj("numberType", t[0], "numberTypeName", t[1], "numberList", list));
            }
        }
        return groups;
    }

    /** {key}: the free accounts whose number contains key, grouped by type. */
    private static Reply square(Request r) {
        User u = r.user();
        String key = r.param("key") == null ? "" : r.param("key").trim();
        Catalog c = catalog(r.store());
        long now = System.currentTimeMillis();
        synchronized (c) {
            List<Account> found = new ArrayList<>();
            for (Account a : c.accounts.values()) {
                if (a.free(now) && a.number.contains(key)) {
                    found.add(a);
                }
            }
            return Reply.ok(obj("customerServiceId", null, "luckyNumberList", grouped(c, u, found)));
        }
    }

    /** {numberType, page, pageSize}: one page of a type's free accounts. */
    private static Reply byType(Request r) {
        User u = r.user();
        int type = r.intParam("numberType", 0);
        Catalog c = catalog(r.store());
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        synchronized (c) {
            for (Account a : c.accounts.values()) {
                if (a.type == type && a.free(now)) {
                    rows.add(bean(c, a, u));
                }
            }
        }
        return WalletEndpoints.page(r, rows, "data");
    }

    private static List<Object> privileges() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < PRIVILEGES.length; i++) {
            list.add(obj("id", i + 1, "privilegeDescribe", PRIVILEGES[i], "privilegeType", i + 1, "createTime", ""));
        }
        return list;
    }

    /** {luckyNumberId}: NiceAccountDetailResult of one account; magic coins pay for it. */
    private static Reply detail(Request r) {
        User u = r.user();
        Catalog c = catalog(r.store());
        synchronized (c) {
            Account a = c.accounts.get((long) r.intParam("luckyNumberId", 0));
            if (a == null) {
                return Reply.fail("靓号不存在");
            }
            return Reply.ok(obj("luckyNumberDetail", bean(c, a, u), "mfCoin", u.magicCoins,
                    "privilegeDescribes", privileges(), "androidPay", payTypes()));
        }
    }

    private static List<Object> payTypes() {
        return List.of(obj("image", "", "title", "魔法币支付", "type", WalletEndpoints.PAY_MAGIC_COIN));
    }

    /** The caller's own account (also once its rent ran out), or none. */
    private static Reply mine(Request r) {
        User u = r.user();
        Catalog c = catalog(r.store());
        synchronized (c) {
            Map<String, Object> own = null;
            for (Account a : c.accounts.values()) {
                if (a.ownerId == u.id) {
                    own = bean(c, a, u);
                }
            }
            return Reply.ok(obj("selfLuckyNumber", own, "mfCoin", u.magicCoins,
                    "privilegeDescribes", privileges(), "androidPay", payTypes()));
        }
    }

    /** {luckyNumberId}: follows the account, or stops following it. */
    private static Reply follow(Request r) {
        User u = r.user();
        Catalog c = catalog(r.store());
        synchronized (c) {
            Account a = c.accounts.get((long) r.intParam("luckyNumberId", 0));
            if (a == null) {
                return Reply.fail("靓号不存在");
            }
            String key = u.id + ":" + a.id;
            boolean followed = c.follows.add(key) || !c.follows.remove(key);
            return Reply.ok(obj("isFollow", followed, "msg", followed ? "关注成功" : "已取消关注"));
        }
    }

    /** The accounts the caller follows, grouped by type. */
    private static Reply followList(Request r) {
        User u = r.user();
        Catalog c = catalog(r.store());
        synchronized (c) {
            List<Account> followed = new ArrayList<>();
            for (Account a : c.accounts.values()) {
                if (c.follows.contains(u.id + ":" + a.id)) {
                    followed.add(a);
                }
            }
            return Reply.ok(grouped(c, u, followed));
        }
    }

    /**
     * {luckyNumberId, month}: without month buys the account for good, with month rents it for
     * that many months (extending the caller's own rent). Refused when someone else holds it.
     */
    private static Reply buyOrRent(Request r) {
        User u = r.user();
        Catalog c = catalog(r.store());
        int months = r.intParam("month", 0);
        long now = System.currentTimeMillis();
        synchronized (c) {
            Account a = c.accounts.get((long) r.intParam("luckyNumberId", 0));
            if (a == null) {
                return Reply.fail("靓号不存在");
            }
            if (!a.free(now) && a.ownerId != u.id) {
                return Reply.fail("该靓号已被占用");
            }
            if (a.ownerId == u.id && a.leaseEnd == 0) {
                return Reply.fail("您已拥有该靓号");
            }
            int price = months > 0 ? a.coinRent * months : a.coinPrice;
            WalletEndpoints.spend(r.store(), u, price, (months > 0 ? "租用靓号" + months + "个月 " : "购买靓号 ") + a.number);
            for (Account other : c.accounts.values()) {
                if (other.ownerId == u.id && other != a) {
                    other.ownerId = 0;
                    other.leaseEnd = 0;
                }
            }
            long from = a.ownerId == u.id && !a.expired(now) ? a.leaseEnd : now;
            a.leaseEnd = months > 0 ? from + months * 30 * DAY_MS : 0;
            a.ownerId = u.id;
            u.profile.put("is_nice_account", 1);
            u.profile.put("nice_account_expired", 0);
        }
        return Reply.ok(months > 0 ? "租用成功" : "购买成功", null);
    }
}
