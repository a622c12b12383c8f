/*
 * Test helpers that change the in-memory data of a StoreServer, so a test can reach branches that
 * depend on that data. Every method reads or changes server.store only while holding its monitor.
 */
package storeserver;

import com.google.gson.Gson;

/** 测试用：改动替身服务器内存里的数据，走到依赖它们的分支 */
public final class SeedState {

    private SeedState() {
    }

    /** 服务器提供的最新版本号 */
    public static void setVersion(StoreServer server, String version) {
        synchronized (server.store) {
            server.store.version.put("newVersion", version);
        }
    }

    /** 像一个慢的服务器：action 运行期间到的请求等它完了再回复 */
    public static void slow(StoreServer server, Runnable action) {
        synchronized (server.store) {
            action.run();
        }
    }

    /** 首页的活动图只留前 n 张 */
    public static void keepHomeDiscounts(StoreServer server, int n) {
        synchronized (server.store) {
            // subList returns a view backed by the old list, not a copy. An n above the list's
            // size throws IndexOutOfBoundsException, and an n of 0 leaves an empty list.
            server.store.home.discounts = server.store.home.discounts.subList(0, n);
        }
    }

    /** 用户（登录名、手机号或邮箱）的等级 */
    public static void setLevel(StoreServer server, String name, String level) {
        synchronized (server.store) {
            server.store.account(name).level = level;
        }
    }

    /** 照 id 那件商品的第一件相关商品复制 n 件（见 copyProduct），都加进它的相关商品 */
    public static void addRelated(StoreServer server, String id, int n) {
        synchronized (server.store) {
            Store.Product p = server.store.product(id);
            // p.related must not be empty, or get(0) throws. copyProduct makes products from id
            // 900 upwards, and the loop below lists those same ids as related, e.g. n = 2 adds
            // "900" and "901".
            copyProduct(server, p.related.get(0), n);
            for (int i = 0; i < n; i++) {
                p.related.add(String.valueOf(900 + i));
            }
        }
    }

    /** 照 id 那件商品复制 n 件（id 从 900 起，名字后加序号），让列表多于一页 */
    public static void copyProduct(StoreServer server, String id, int n) {
        Gson gson = new Gson();
        synchronized (server.store) {
            Store.Product p = server.store.product(id);
            for (int i = 0; i < n; i++) {
                // A round trip through JSON with Gson gives a deep copy, so changing c or its skus
                // leaves p untouched.
                Store.Product c = gson.fromJson(gson.toJson(p), Store.Product.class);
                // Ids always start at 900, so a second call adds products with the same ids as the
                // first. For n = 3 the ids are 900, 901 and 902, and the names end in 0, 1 and 2.
                c.productId = String.valueOf(900 + i);
                c.name = p.name + i;
                for (Store.Sku s : c.skus) {
                    // Prefixes each sku's libraryId with the new product id, e.g. product 900 and
                    // libraryId "12" give "90012", so the copies' skus differ from the original's.
                    s.libraryId = c.productId + s.libraryId;
                }
                server.store.products.add(c);
            }
        }
    }

    /** 把 id 那件商品的首页分类换成给定的几个（"1" 新品、"2" 精品……） */
    public static void setTypes(StoreServer server, String id, String... types) {
        synchronized (server.store) {
            // Copied into a new ArrayList, since the fixed-size list from Arrays.asList cannot be
            // added to or removed from later.
            server.store.product(id).types = new java.util.ArrayList<>(java.util.Arrays.asList(types));
        }
    }
}
