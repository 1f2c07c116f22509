/*
 * Stand-in for the app's HTTP backend server (which can't be had here): the wallet endpoints -
 * the magic-coin balance (BackendStore.User.magicCoins), the recharge screen's coin cards and
 * payment apps, payment orders for WeChat Pay / Alipay (created and left UNPAID: no payment app or
 * payment server exists here to ever confirm one), and the bills: paid orders and magic-coin
 * spending. Other areas pay with magic coins through spend().
 */
package stubserver;

import stubserver.BackendServer.ApiError;
import stubserver.BackendServer.Reply;
import stubserver.BackendServer.Request;
import stubserver.BackendStore.User;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.BackendServer.obj;

final class WalletEndpoints {

    static final int PAY_WECHAT = 1;
    static final int PAY_ALI = 2;
    static final int PAY_MAGIC_COIN = 3;

    /** Coin cards of the recharge screen: id, name, price in yuan, coins. */
    private static final Object[][] COIN_CARDS = {
            {301L, "60魔法币", "6", 60},
            {302L, "300魔法币", "30", 300},
            {303L, "980魔法币", "98", 980}};

    /** Per store: every order and every magic-coin spending, in time order. */
    private static final Map<BackendStore, Ledger> LEDGERS = new IdentityHashMap<>();

    private static final class Ledger {
        final List<Order> orders = new ArrayList<>();
        final List<Spending> spendings = new ArrayList<>();
        long nextId = 1;
    }

    /** A payment order; paid turns true only when the payment app's server confirms it. */
    static final class Order {
        final long id;
        final int userId;
        final int payType;
        final long goodsId;
        final String name;
        final String price;
        final long createdAt = System.currentTimeMillis();
        boolean paid;

        Order(long id, int userId, int payType, long goodsId, String name, String price) {
            this.id = id;
            this.userId = userId;
            this.payType = payType;
            this.goodsId = goodsId;
            this.name = name;
            this.price = price;
        }
    }

    private static final class Spending {
        final long id;
        final int userId;
        final String name;
        final int coins;
        final long createdAt = System.currentTimeMillis();

        Spending(long id, int userId, String name, int coins) {
            this.id = id;
            this.userId = userId;
            this.name = name;
            this.coins = coins;
        }
    }

    private WalletEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("java/api/mfCoin/getBalance", r -> Reply.ok(obj("mfCoin", r.user().magicCoins)));
        server.route("java/api/mfCoin/get", WalletEndpoints::rechargeInfo);
        server.route("api/Interfac/level_gold", WalletEndpoints::createOrder);
        server.route("java/api/member/purchaseRecords/get", WalletEndpoints::purchaseRecords);
        server.route("java/api/mfCoin/use/get", WalletEndpoints::usageRecords);
    }

    private static Ledger ledger(BackendStore store) {
        synchronized (LEDGERS) {
            return LEDGERS.computeIfAbsent(store, s -> new Ledger());
        }
    }

    /**
     * Debits coins from the user's balance and books the spending under name, or refuses with
     * MAGIC_COIN_NOT_ENOUGH when the balance is short.
     */
    static void spend(BackendStore store, User user, int coins, String name) {
        Ledger ledger = ledger(store);
        synchronized (ledger) {
            if (user.magicCoins < coins) {
                throw new ApiError(BackendServer.MAGIC_COIN_NOT_ENOUGH, "魔法币余额不足");
            }
            user.magicCoins -= coins;
            ledger.spendings.add(0, new Spending(ledger.nextId++, user.id, name, coins));
        }
    }

    /** The payment apps offered: WeChat and Alipay, and magic coins where they can pay. */
    static List<Object> payTypes(boolean withMagicCoin) {
        List<Object> list = new ArrayList<>();
        list.add(obj("image", "", "title", "微信支付", "type", PAY_WECHAT));
        list.add(obj("image", "", "title", "支付宝支付", "type", PAY_ALI));
        if (withMagicCoin) {
            list.add(obj("image", "", "title", "魔法币支付", "type", PAY_MAGIC_COIN));
        }
        return list;
    }

    /** MagicCoinListResult: the user's balance, the coin cards and the payment apps. */
    private static Reply rechargeInfo(Request r) {
        User u = r.user();
        List<Object> cards = new ArrayList<>();
        for (Object[] c : COIN_CARDS) {
            cards.add(obj("id", c[0], "name", c[1], "gold", c[2], "mfGold", String.valueOf(c[3]),
                    "score", 0, "status", "1", "tian", 0, "createtime", 0));
        }
        return Reply.ok(obj(
                "androidPay", payTypes(false),
                "mfCardList", cards,
                "mfCoinList", obj("avatar", u.profile.get("avatar"), "mfCoin", String.valueOf(u.magicCoins),
                        "mfId", u.mfId, "nickname", u.profile.get("nickname"), "userId", u.id)));
    }

    /**
     * phone_type, pay_type, level_id (a VIP card or a coin card) -> an unpaid order and what the
     * chosen payment app needs to start paying it (PayVipInfoBean).
     */
    private static Reply createOrder(Request r) {
        User u = r.user();
        int payType = r.intParam("pay_type", 0);
        long goodsId = Long.parseLong(r.require("level_id", "请选择商品"));
        Object[] goods = null;
        for (Object[] c : COIN_CARDS) {
            if ((Long) c[0] == goodsId) {
                goods = new Object[]{c[1], c[2]};
            }
        }
        if (goods == null) {
            goods = VipEndpoints.cardNameAndPrice(goodsId);
        }
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        if (payType != PAY_WECHAT && payType != PAY_ALI) {
            return Reply.fail("不支持的支付方式");
        }
        Ledger ledger = ledger(r.store());
        Order order;
        synchronized (ledger) {
            order = new Order(ledger.nextId++, u.id, payType, goodsId, (String) goods[0], (String) goods[1]);
            ledger.orders.add(0, order);
        }
        String orderNo = "MF" + order.createdAt + order.id;
        if (payType == PAY_ALI) {
            return Reply.ok(obj("zfb", "out_trade_no=" + orderNo + "&subject=" + order.name
                    + "&total_amount=" + order.price, "id", order.id));
        }
        return Reply.ok(obj("appid", "wx_stand_in", "partnerid", "1900000000", "package", "Sign=WXPay",
                "prepayid", "wx" + orderNo, "noncestr", Long.toHexString(order.createdAt),
                "timestamp", String.valueOf(order.createdAt / 1000), "paysign", "", "id", order.id));
    }

    /** PurchaseRecordListResult: the user's paid orders, newest first. */
    private static Reply purchaseRecords(Request r) {
        User u = r.user();
        Ledger ledger = ledger(r.store());
        List<Object> rows = new ArrayList<>();
        synchronized (ledger) {
            for (Order o : ledger.orders) {
                if (o.userId == u.id && o.paid) {
                    rows.add(obj("id", o.id, "name", o.name, "gold", o.price, "createtime", o.createdAt / 1000,
                            "number", String.valueOf(o.id), "payType", String.valueOf(o.payType),
                            "phoneType", "1", "switch", true, "userId", u.id));
                }
            }
        }
        return page(r, rows, "data");
    }

    /** MfCoinUsageListResult: the user's magic-coin spending, newest first. */
    private static Reply usageRecords(Request r) {
        User u = r.user();
        Ledger ledger = ledger(r.store());
        List<Object> rows = new ArrayList<>();
        synchronized (ledger) {
            for (Spending s : ledger.spendings) {
                if (s.userId == u.id) {
                    rows.add(obj("id", s.id, "name", s.name, "createtime", s.createdAt / 1000,
                            "mfCoin", String.valueOf(s.coins)));
                }
            }
        }
        return page(r, rows, "data");
    }

    /** One page (page, pageSize from the request) of rows as {currentPage, data, lastPage, pageSize, total}. */
    static Reply page(Request r, List<Object> rows, String key) {
        return Reply.ok(pageOf(r, rows, key));
    }

    static Map<String, Object> pageOf(Request r, List<Object> rows, String key) {
        int page = Math.max(1, r.intParam("page", 1));
        int size = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        int last = Math.max(1, (rows.size() + size - 1) / size);
        return obj("currentPage", page, key, new ArrayList<>(rows.subList(from, to)),
                "lastPage", last, "pageSize", size, "total", rows.size());
    }
}
