package storeserver;

import com.google.gson.Gson;
import com.project.fanthful.network.Response.HomeResponse.DataEntity.ReceivedListEntity;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * 替身（商城服务器）的内存数据：用户、分类、商品、购物车、地址、订单与退货、卡片与好友。
 * 启动时由同目录的 seed.json 初始化，之后只在内存里改动。
 */
class Store {

    static class User {
        String id, userName, phone, email, password, nickName, sex, birthday, headImg, level, experience, nextExperience, uid;
        Map<String, Integer> cards = new HashMap<>();
        Map<String, Held> verifies = new HashMap<>();
        Set<String> favorites = new LinkedHashSet<>();
        List<Line> cart = new ArrayList<>();
        List<Map<String, String>> messages = new ArrayList<>();
        transient LinkedList<String> searches = new LinkedList<>();
        /** 好友送来、还没在首页告诉用户的卡片 */
        transient List<ReceivedListEntity> received = new ArrayList<>();
    }

    /** 用户合成的证书 */
    static class Held {
        String equip = "0", time;
    }

    static class Category {
        String classID, className, type, appImg, img, updateNum;
        List<Category> subs = new ArrayList<>();
    }

    static class Sku {
        String libraryId, keyName;
        int stock;
    }

    static class Product {
        String productId, name, englishName, content, price, discountPrice, limit, kind = "0", preSale = "0";
        String preSendProTime, deliverTime, cardId;
        List<String> imgs, classIds, related, types;
        List<Sku> skus;
        int sales, views;

        BigDecimal prePrice() {
            return money(price);
        }

        BigDecimal price() {
            return discountPrice == null ? money(price) : money(discountPrice);
        }

        String isDiscount() {
            return discountPrice == null ? "0" : "1";
        }

        String discountRate() {
            return discountPrice == null ? "" : price().multiply(new BigDecimal(100)).divide(prePrice(), 0, RoundingMode.HALF_UP).toString();
        }

        int stock() {
            int n = 0;
            for (Sku s : skus) {
                n += s.stock;
            }
            return n;
        }

        int limit() {
            return limit == null ? 0 : Integer.parseInt(limit);
        }

        /** 列表回复的预售标记："1" 预售，"2" 普通；详情回复用 preSale 本身（"0" 或 "1"） */
        String listPreSale() {
            return "1".equals(preSale) ? "1" : "2";
        }
    }

    /** 购物车的一行 */
    static class Line {
        String libraryId;
        int num;

        Line(String libraryId, int num) {
            this.libraryId = libraryId;
            this.num = num;
        }
    }

    static class Banner {
        String type, proId, typeId, typeId2, name, img, url;
    }

    static class Home {
        List<Banner> banners, themes, discounts, games, movies, tvs;
    }

    static class Promo {
        String code, price, min;
    }

    static class Address {
        String addressId, userId, receiveName, receivePhone, areaCode1, areaName1, areaCode2, areaName2, areaCode3,
                areaName3, address, postCode, isDefault = "0";

        String full() {
            return areaName1 + areaName2 + areaName3 + address;
        }
    }

    /**
     * 订单。status：0 结算中（未提交），1 待付款，2 待发货，3 待收货，4 已收货，5 交易完成，6 交易关闭，7 退款中
     */
    static class Order {
        String orderId, userId, status, createTime, addressId, promoCode, carrier, carrierPhone, closeFriendId;
        int minutesAgo, payType;
        List<Item> items;
        List<String> trace = new ArrayList<>();
        Map<String, String> comment, invoice;
        transient String code, securityToken, receiveName, revAddress, couponId = "";
        transient BigDecimal goods, paid, dispatch, dispatchPaid, coupon;
        transient long created;
    }

    /** 订单里的一件商品；proStatus 见 OrderDetailAdapter，退货时随 ret 的状态 */
    static class Item {
        String libraryId, proStatus;
        int num;
        Return ret;
        transient String token;
        transient BigDecimal price, eff;
    }

    /** 退货或退款。type：1 退货退款，2 仅退款；status 见 ReturnOrderDetailActivity */
    static class Return {
        String refundId, status, type, amount, reason, content, submitTime, proTime, successTime, explain, company, code;
        List<String> imgs = new ArrayList<>();
    }

    static class Card {
        String cardId, name, content;
    }

    static class Verify {
        String verifyId, name, content;
        List<String> cards;
    }

    /** 发出的验证码 */
    static class Code {
        String code;
        long expires;
        boolean checked;
    }

    List<User> users;
    List<String[]> friends = new ArrayList<>(), applies = new ArrayList<>();
    List<Category> categories;
    List<Product> products;
    Home home;
    List<String> hotKeywords;
    List<Promo> promoCodes;
    String dispatch, freeDispatchFrom, service;
    int payMinutes;
    List<Address> addresses;
    List<Order> orders;
    List<Card> cards;
    List<Verify> verifies;
    Map<String, String> help, version, returnAddress, pay;
    List<String> returnReasons, carriers;

    transient Map<String, User> tokens = new HashMap<>();
    transient Map<String, Code> codes = new HashMap<>();
    transient Map<String, Long> ossTokens = new HashMap<>();
    transient List<String> feedback = new ArrayList<>();
    transient Random random = new Random();
    private transient int nextId = 3000;

    static Store load() throws IOException {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(in, Store.class);
            for (Order o : store.orders) {
                o.created = o.createTime == null ? System.currentTimeMillis() - o.minutesAgo * 60000L : parse(o.createTime);
                o.createTime = time(o.created);
                store.open(o, store.address(o.userId, o.addressId));
                for (Item item : o.items) {
                    if (item.ret != null) {
                        item.ret.refundId = "R" + item.token;
                        item.proStatus = item.ret.status;
                    }
                }
            }
            return store;
        }
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    User user(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** 以用户名、手机号或邮箱找用户 */
    User account(String name) {
        for (User u : users) {
            if (name.equals(u.userName) || name.equals(u.phone) || name.equalsIgnoreCase(u.email == null ? "" : u.email)) {
                return u;
            }
        }
        return null;
    }

    Product product(String id) {
        for (Product p : products) {
            if (p.productId.equals(id)) {
                return p;
            }
        }
        return null;
    }

    Product productOf(String libraryId) {
        for (Product p : products) {
            for (Sku s : p.skus) {
                if (s.libraryId.equals(libraryId)) {
                    return p;
                }
            }
        }
        return null;
    }

    Sku sku(String libraryId) {
        Product p = productOf(libraryId);
        if (p != null) {
            for (Sku s : p.skus) {
                if (s.libraryId.equals(libraryId)) {
                    return s;
                }
            }
        }
        return null;
    }

    Category category(String classId) {
        for (Category c : categories) {
            if (c.classID.equals(classId)) {
                return c;
            }
        }
        return null;
    }

    /** 小分类所属的大分类 id */
    String parentOf(String subId) {
        for (Category c : categories) {
            for (Category s : c.subs) {
                if (s.classID.equals(subId)) {
                    return c.classID;
                }
            }
        }
        return null;
    }

    List<Address> addresses(String userId) {
        List<Address> out = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId.equals(userId)) {
                out.add(a);
            }
        }
        return out;
    }

    Address address(String userId, String addressId) {
        for (Address a : addresses(userId)) {
            if (a.addressId.equals(addressId)) {
                return a;
            }
        }
        return null;
    }

    Address defaultAddress(String userId) {
        for (Address a : addresses(userId)) {
            if ("1".equals(a.isDefault)) {
                return a;
            }
        }
        return null;
    }

    Promo promo(String code) {
        for (Promo p : promoCodes) {
            if (p.code.equalsIgnoreCase(code)) {
                return p;
            }
        }
        return null;
    }

    /** 用户的订单（可以按 id 找任何用户的，userId 为 null 时） */
    Order order(String userId, String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId) && (userId == null || o.userId.equals(userId))) {
                expire(o);
                return o;
            }
        }
        return null;
    }

    /** 超过付款时限的待付款订单关闭，库存退回 */
    void expire(Order o) {
        if ("1".equals(o.status) && System.currentTimeMillis() - o.created > payMinutes * 60000L) {
            close(o);
        }
    }

    void close(Order o) {
        o.status = "6";
        for (Item item : o.items) {
            item.proStatus = "6";
            Sku sku = sku(item.libraryId);
            if (sku != null) {
                sku.stock += item.num;
            }
        }
    }

    /** 按商品、地址和优惠码算出订单的各项金额，并给订单编号与安全码 */
    void open(Order o, Address a) {
        o.code = "FT" + new SimpleDateFormat("yyyyMMdd").format(new Date(o.created)) + o.orderId;
        o.securityToken = newToken();
        o.goods = BigDecimal.ZERO.setScale(2);
        o.paid = BigDecimal.ZERO.setScale(2);
        for (int i = 0; i < o.items.size(); i++) {
            Item item = o.items.get(i);
            Product p = productOf(item.libraryId);
            item.token = o.orderId + "0" + (i + 1);
            item.price = p.prePrice();
            item.eff = p.price();
            if (item.proStatus == null) {
                item.proStatus = o.status.equals("5") ? "4" : o.status;
            }
            o.goods = o.goods.add(item.price.multiply(new BigDecimal(item.num)));
            o.paid = o.paid.add(item.eff.multiply(new BigDecimal(item.num)));
        }
        o.dispatch = money(dispatch);
        o.dispatchPaid = o.paid.compareTo(money(freeDispatchFrom)) >= 0 ? money("0") : o.dispatch;
        Promo promo = o.promoCode == null ? null : promo(o.promoCode);
        o.coupon = promo == null ? money("0") : money(promo.price);
        o.couponId = promo == null ? "" : promo.code;
        setAddress(o, a);
    }

    void setAddress(Order o, Address a) {
        o.addressId = a == null ? "" : a.addressId;
        o.receiveName = a == null ? "" : a.receiveName;
        o.revAddress = a == null ? "" : a.full();
    }

    BigDecimal needPay(Order o) {
        return o.paid.add(o.dispatchPaid).subtract(o.coupon).max(money("0"));
    }

    boolean friends(String a, String b) {
        for (String[] f : friends) {
            if (f[0].equals(a) && f[1].equals(b) || f[0].equals(b) && f[1].equals(a)) {
                return true;
            }
        }
        return false;
    }

    String[] apply(String from, String to) {
        for (String[] f : applies) {
            if (f[0].equals(from) && f[1].equals(to)) {
                return f;
            }
        }
        return null;
    }

    List<User> friendsOf(String id) {
        List<User> out = new ArrayList<>();
        for (String[] f : friends) {
            if (f[0].equals(id) || f[1].equals(id)) {
                out.add(user(f[0].equals(id) ? f[1] : f[0]));
            }
        }
        return out;
    }

    Card card(String id) {
        for (Card c : cards) {
            if (c.cardId.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Verify verify(String id) {
        for (Verify v : verifies) {
            if (v.verifyId.equals(id)) {
                return v;
            }
        }
        return null;
    }

    int cardCount(User u) {
        int n = 0;
        for (int c : u.cards.values()) {
            n += c;
        }
        return n;
    }

    int equipCount(User u) {
        int n = 0;
        for (Held h : u.verifies.values()) {
            n += "1".equals(h.equip) ? 1 : 0;
        }
        return n;
    }
}
