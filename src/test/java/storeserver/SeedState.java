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

    /** 照 id 那件商品复制 n 件（id 从 900 起，名字后加序号），让列表多于一页 */
    public static void copyProduct(StoreServer server, String id, int n) {
        Gson gson = new Gson();
        synchronized (server.store) {
            Store.Product p = server.store.product(id);
            for (int i = 0; i < n; i++) {
                Store.Product c = gson.fromJson(gson.toJson(p), Store.Product.class);
                c.productId = String.valueOf(900 + i);
                c.name = p.name + i;
                for (Store.Sku s : c.skus) {
                    s.libraryId = c.productId + s.libraryId;
                }
                server.store.products.add(c);
            }
        }
    }

    /** 把 id 那件商品的首页分类换成给定的几个（"1" 新品、"2" 精品……） */
    public static void setTypes(StoreServer server, String id, String... types) {
        synchronized (server.store) {
            server.store.product(id).types = new java.util.ArrayList<>(java.util.Arrays.asList(types));
        }
    }
}
