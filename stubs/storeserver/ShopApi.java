/*
 * Serves the shop requests of the imitated store server. register binds each path to a handler and
 * a flag; each handler reads the request, reads or changes the shared Store, and either returns a
 * response that ok stamps with status "1" and a message or throws Fail. Handlers bound with false
 * test r.user for null wherever they use it, while those bound with true read it directly. An
 * order enters at status 0 in settle; commit takes its items off stock and out of the cart and
 * sets 1; confirm moves 3 to 4 and rate moves 4 to 5. Return requests live on order items.
 */
package storeserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.project.fanthful.model.OrderReturnModel;
import com.project.fanthful.model.PayInfoModel;
import com.project.fanthful.model.requestmodel.ReturnOrderDetailResponse;
import com.project.fanthful.network.Response.AlipayResponse;
import com.project.fanthful.network.Response.BigCategoryResponse.DataEntity.ClassificationListEntity;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.CommitOrderResponse;
import com.project.fanthful.network.Response.CreateOrderResponse.DataEntity.AddressInfoEntity;
import com.project.fanthful.network.Response.CreateOrderResponse.DataEntity.ProlistsEntity;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.FavorListResponse.DataEntity.CollectListEntity;
import com.project.fanthful.network.Response.FavorListResponse;
import com.project.fanthful.network.Response.FavorResponse;
import com.project.fanthful.network.Response.GoodDetailResponse.DataEntity.ProductEntity.ColorListEntity;
import com.project.fanthful.network.Response.GoodDetailResponse.DataEntity.ProductEntity.ReleteProListEntity;
import com.project.fanthful.network.Response.GoodDetailResponse.DataEntity.ProductEntity.ShareInfoEntity;
import com.project.fanthful.network.Response.GoodDetailResponse.DataEntity.ProductEntity.SizeListEntity;
import com.project.fanthful.network.Response.GoodDetailResponse.DataEntity.ProductEntity;
import com.project.fanthful.network.Response.GoodDetailResponse;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.network.Response.GuessYouLikeResponse;
import com.project.fanthful.network.Response.HomeResponse.DataEntity.BannerListEntity;
import com.project.fanthful.network.Response.HomeResponse.DataEntity.NewArrivalListEntity;
import com.project.fanthful.network.Response.HomeResponse.DataEntity.ReceivedListEntity;
import com.project.fanthful.network.Response.HomeResponse.DataEntity.UpdateInfoEntity;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.network.Response.LogisticalDetailResponse.DataEntity.LogisticListEntity;
import com.project.fanthful.network.Response.LogisticalDetailResponse;
import com.project.fanthful.network.Response.MyCartResponse.DataEntity.CartListEntity;
import com.project.fanthful.network.Response.MyCartResponse;
import com.project.fanthful.network.Response.OrderDetailResponse.DataEntity.CommentEntity;
import com.project.fanthful.network.Response.OrderDetailResponse.DataEntity.InvoceInfoEntity;
import com.project.fanthful.network.Response.OrderDetailResponse;
import com.project.fanthful.network.Response.OrderListResponse.DataEntity.OrderListEntity;
import com.project.fanthful.network.Response.OrderListResponse;
import com.project.fanthful.network.Response.PayCardResponse.DataEntity.CardListEntity;
import com.project.fanthful.network.Response.PayCardResponse;
import com.project.fanthful.network.Response.PayResponse;
import com.project.fanthful.network.Response.PromoCodeResponse;
import com.project.fanthful.network.Response.RelateGoodsListResponse;
import com.project.fanthful.network.Response.SearchResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean;
import com.project.fanthful.network.Response.SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean;
import com.project.fanthful.network.Response.SmallCategoryResponse.DataEntity.SubListEntiry;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.network.Response.WXpayResponse;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import storeserver.Store.Address;
import storeserver.Store.Item;
import storeserver.Store.Order;
import storeserver.Store.Product;
import storeserver.Store.Sku;
import storeserver.Store.User;
import storeserver.StoreServer.Fail;
import storeserver.StoreServer.Req;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

/**
 * 替身（商城服务器）的商城部分：首页、分类、商品、搜索、收藏、购物车、结算下单、订单、退货、发票、支付与版本检查。
 * 支付宝和微信的预支付只给出订单串，订单不会因此变成已支付。
 */
class ShopApi {

    /** 退货状态对应的标题，下标为状态 */
    private static final String[] RETURN_TITLES = {"", "", "", "", "", "等待商家处理", "商家不同意退货", "商家同意退货，请寄回商品",
            "已寄回，等待商家确认", "商家已确认收货", "商家拒绝退款", "商家同意退款", "退款成功", "退单已关闭", "填写退货物流超时", "退货超时"};
    private static final String[] ORDER_STATES = {"结算中", "待付款", "待发货", "待收货", "已收货", "交易完成", "交易关闭", "退款中"};

    private final StoreServer server;
    private final Store store;

    ShopApi(StoreServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.on("homepage/gethotlist", false, this::home);
        server.on("mycenter/appupdate", false, this::version);
        server.on("product/classification", false, this::bigCategories);
        server.on("product/subclassification", false, this::smallCategories);
        server.on("product/getlist", false, this::goodsList);
        server.on("product/getDetail", false, this::detail);
        server.on("product/getrelateProList", false, this::related);
        server.on("product/getGuessSearchList", false, this::keywords);
        server.on("product/getSearchResultList", false, this::search);
        server.on("product/favoritePro", true, this::favorite);
        server.on("product/getCollect", true, this::favorites);
        server.on("mycenter/myFavorite", true, this::favorites);
        server.on("cart/myCart", true, this::cart);
        server.on("cart/addToCart", true, this::addToCart);
        server.on("cart/removeProductInCart", true, this::removeFromCart);
        server.on("cart/settleAccout", true, this::settle);
        server.on("cart/usePromoCode", true, this::usePromo);
        server.on("cart/comfirmOrder", true, this::commit);
        server.on("order/getorderList", true, this::orders);
        server.on("order/orderDetail", true, this::orderDetail);
        server.on("order/cancelOrder", true, this::cancel);
        server.on("order/confirmDelivery", true, this::confirm);
        server.on("order/showLogistics", true, this::logistics);
        server.on("order/rateOrder", true, this::rate);
        server.on("order/submitReturn", true, this::submitReturn);
        server.on("order/orderReturnDetail", true, this::returnDetail);
        server.on("order/submitLogistics", true, this::returnLogistics);
        server.on("order/cancleReturn", true, this::cancelReturn);
        server.on("openInvoice/personOpenInvoice", true, r -> invoice(r, "个人", r.s("personName")));
        server.on("openInvoice/companyOpenInvoice", true, r -> invoice(r, "单位", r.s("companyName")));
        server.on("pay/getPay", false, this::canPay);
        server.on("alipayApp/getPayAliApp", true, this::alipay);
        server.on("wxpay/wxPrePay", true, this::wxpay);
        server.on("startCard/getCard", true, this::payCards);
    }

    static <T extends BaseResponse> T ok(T reply, String info) {
        reply.setStatus("1");
        reply.setInfo(info);
        return reply;
    }

    private static <T> List<T> page(List<T> all, Req r, int defaultSize) {
        int size = Math.max(1, r.i("pageSize", defaultSize));
        int from = (Math.max(1, r.i("getPageNum", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static String str(BigDecimal d) {
        return d.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Product product(String id) {
        Product p = store.product(id);
        if (p == null) {
            throw new Fail("商品不存在");
        }
        return p;
    }

    private String img(Product p) {
        return server.url(p.imgs.get(0));
    }

    private String isFavorite(User u, Product p) {
        return u != null && u.favorites.contains(p.productId) ? "1" : "0";
    }

    // ---------------- 首页与版本 ----------------

    private UpdateInfoEntity updateInfo() {
        UpdateInfoEntity e = new UpdateInfoEntity();
        e.setNewVersion(store.version.get("newVersion"));
        e.setUpdateSize(store.version.get("updateSize"));
        e.setUpdateContent(store.version.get("updateContent"));
        e.setIsforceupdate(store.version.get("isforceupdate"));
        e.setDownloadUrl(server.url(store.version.get("file")));
        return e;
    }

    private List<BannerListEntity> banners(List<Store.Banner> list) {
        List<BannerListEntity> out = new ArrayList<>();
        for (Store.Banner b : list) {
            BannerListEntity e = new BannerListEntity();
            e.setBannerType(b.type);
            e.setBannerProId(b.proId);
            e.setBannerTypeid(b.typeId);
            e.setBannerTypeid2(b.typeId2);
            e.setTwoName(b.name);
            e.setOneName(b.name);
            e.setBannerImg(server.url(b.img));
            e.setLinkWebUrl(b.url == null ? null : server.url(b.url));
            out.add(e);
        }
        return out;
    }

    private List<NewArrivalListEntity> productsOfType(String type) {
        List<NewArrivalListEntity> out = new ArrayList<>();
        for (Product p : store.products) {
            if (p.types.contains(type)) {
                NewArrivalListEntity e = new NewArrivalListEntity();
                e.setProductId(p.productId);
                e.setProName(p.name);
                e.setProEnglishName(p.englishName);
                e.setProImgUrl(img(p));
                e.setProTypeId(type);
                out.add(e);
            }
        }
        return out;
    }

    private Object home(Req r) {
        HomeResponse.DataEntity d = new HomeResponse.DataEntity();
        d.setUpdateInfo(updateInfo());
        d.setMyCartCount(r.user == null ? "0" : String.valueOf(r.user.cart.size()));
        boolean applied = false;
        for (String[] a : store.applies) {
            applied |= r.user != null && a[1].equals(r.user.id);
        }
        d.setIsStarUpdate(applied ? "1" : "0");
        d.setIsNewReceivedCard(r.user == null || r.user.received.isEmpty() ? "0" : "1");
        d.setBannerList(banners(store.home.banners));
        d.setThemeList(banners(store.home.themes));
        d.setDiscountList(banners(store.home.discounts));
        d.setHotGameList(banners(store.home.games));
        d.setHotMovieList(banners(store.home.movies));
        d.setHotTvList(banners(store.home.tvs));
        d.setNewArrivalList(productsOfType("1"));
        d.setFeatureProductsList(productsOfType("2"));
        List<Store.Banner> preSales = new ArrayList<>();
        for (Product p : store.products) {
            if ("1".equals(p.preSale)) {
                Store.Banner b = new Store.Banner();
                b.type = "1";
                b.proId = p.productId;
                b.name = p.name;
                b.img = p.imgs.get(0);
                preSales.add(b);
            }
        }
        d.setPreSalesList(banners(preSales));
        d.setReceivedList(r.user == null ? new ArrayList<ReceivedListEntity>() : r.user.received);
        if (r.user != null) {
            r.user.received = new ArrayList<>();
        }
        HomeResponse reply = new HomeResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object version(Req r) {
        HomeResponse reply = new HomeResponse();
        if (store.version.get("newVersion").equals(r.s("curVersion"))) {
            return ok(reply, "已是最新版本");
        }
        HomeResponse.DataEntity d = new HomeResponse.DataEntity();
        d.setUpdateInfo(updateInfo());
        reply.setData(d);
        return ok(reply, "发现新版本");
    }

    // ---------------- 分类与商品 ----------------

    private Object bigCategories(Req r) {
        ArrayList<ClassificationListEntity> list = new ArrayList<>();
        for (Store.Category c : store.categories) {
            ClassificationListEntity e = new ClassificationListEntity();
            e.setClassID(c.classID);
            e.setClassName(c.className);
            e.setType(c.type);
            list.add(e);
        }
        BigCategoryResponse.DataEntity d = new BigCategoryResponse.DataEntity();
        d.setThemeTypeList(list);
        BigCategoryResponse reply = new BigCategoryResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 大分类（按 type 筛选）及其小分类 */
    private Object smallCategories(Req r) {
        List<SubListEntiry> list = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (!r.s("type").isEmpty() && !r.s("type").equals(c.type)) {
                continue;
            }
            List<ThemeTypeListBean> subs = new ArrayList<>();
            for (Store.Category s : c.subs) {
                ThemeTypeListBean b =
                        new ThemeTypeListBean();
                b.setPid(c.classID);
                b.setClassID(s.classID);
                b.setClassName(s.className);
                b.setUrl(server.url(s.img));
                b.setUpdateNum(s.updateNum);
                subs.add(b);
            }
            ThemeTypeSonListBean son = new ThemeTypeSonListBean();
            son.setThemeTypeList(subs);
            SubListEntiry e = new SubListEntiry();
            e.setClassID(c.classID);
            e.setAppImg(server.url(c.appImg));
            e.setThemeTypeSonList(Collections.singletonList(son));
            list.add(e);
        }
        SmallCategoryResponse.DataEntity d = new SmallCategoryResponse.DataEntity();
        d.setThemeTypeList(list);
        SmallCategoryResponse reply = new SmallCategoryResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 商品是否属于分类：classId 是小分类，或是某个所属小分类的大分类 */
    private boolean inCategory(Product p, String classId) {
        for (String c : p.classIds) {
            if (c.equals(classId) || classId.equals(store.parentOf(c))) {
                return true;
            }
        }
        return false;
    }

    private List<Product> sorted(List<Product> list, String sortType) {
        Comparator<Product> by = null;
        switch (sortType) {
            case "1":
                by = (a, b) -> b.sales - a.sales;
                break;
            case "2":
                by = (a, b) -> b.views - a.views;
                break;
            case "3":
                by = Comparator.comparing(Product::price);
                break;
            case "4":
                by = (a, b) -> b.price().compareTo(a.price());
                break;
            default:
        }
        if (by != null) {
            list.sort(by);
        }
        return list;
    }

    private Object goodsList(Req r) {
        List<Product> all = new ArrayList<>();
        for (Product p : store.products) {
            if ((r.s("proType").isEmpty() || p.types.contains(r.s("proType")))
                    && (r.s("Pid").isEmpty() || inCategory(p, r.s("Pid")))
                    && (r.s("ClassID").isEmpty() || inCategory(p, r.s("ClassID")))
                    && (r.s("themeOne").isEmpty() || inCategory(p, r.s("themeOne")))) {
                all.add(p);
            }
        }
        List<Product> page = page(sorted(all, r.s("sortType")), r, 20);
        GoodListResponse reply = new GoodListResponse();
        if (page.isEmpty()) {
            return ok(reply, "没有更多商品了");
        }
        List<GoodListResponse.DataEntity.ProListEntity> list = new ArrayList<>();
        for (Product p : page) {
            GoodListResponse.DataEntity.ProListEntity e = new GoodListResponse.DataEntity.ProListEntity();
            e.setProductId(Integer.parseInt(p.productId));
            e.setProName(p.name);
            e.setEnglishName(p.englishName);
            e.setProDetail(p.content);
            e.setImgLink(img(p));
            e.setProPrice(p.price().doubleValue());
            e.setProPrePrice(p.prePrice().doubleValue());
            e.setIsDiscount(p.isDiscount());
            e.setDiscountRate(p.discountRate());
            e.setIsPreSale(p.listPreSale());
            e.setIsSellOut(p.stock() == 0 ? 1 : 2);
            e.setIsPutSale(1);
            e.setIndexIsShow(1);
            e.setLimitBuyCount(p.limit());
            e.setDeliverTime(p.deliverTime);
            e.setIsFavorite(isFavorite(r.user, p));
            list.add(e);
        }
        GoodListResponse.DataEntity d = new GoodListResponse.DataEntity();
        d.setProList(list);
        d.setCurPageNum(String.valueOf(Math.max(1, r.i("getPageNum", 1))));
        d.setPageSize(r.s("pageSize"));
        d.setPageTotalCount(all.size());
        Store.Category c = store.category(r.s("Pid"));
        d.setBannerImgUrl(c == null ? "" : server.url(c.appImg));
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object detail(Req r) {
        Product p = product(r.s("productId"));
        p.views++;
        ProductEntity e = new ProductEntity();
        e.setProductId(p.productId);
        Sku first = p.skus.get(0);
        for (Sku s : p.skus) {
            if (first.stock == 0 && s.stock > 0) {
                first = s;
            }
        }
        e.setProductLibraryId(first.libraryId);
        e.setProName(p.name);
        e.setEnglishName(p.englishName);
        e.setProContent(p.content);
        e.setProPrice(str(p.price()));
        e.setProPrePrice(str(p.prePrice()));
        e.setIsDiscount(p.isDiscount());
        e.setIsPreSale(p.preSale);
        e.setIsSellOut(p.stock() == 0 ? "1" : "2");
        e.setIsFavorite(isFavorite(r.user, p));
        e.setPreSendProTime(p.preSendProTime);
        e.setDeliverTime(p.deliverTime);
        e.setPersonLimitNum(String.valueOf(p.limit()));
        e.setSizeOrColor(p.kind);
        e.setMyCardCount(String.valueOf(r.user == null ? 0 : r.user.cart.size()));
        e.setRelatedProTotalNum(String.valueOf(p.related.size()));
        e.setService(store.service);
        List<ProductEntity.ImgLinkBean> imgs = new ArrayList<>();
        for (String i : p.imgs) {
            ProductEntity.ImgLinkBean b = new ProductEntity.ImgLinkBean();
            b.setUrl(server.url(i));
            imgs.add(b);
        }
        e.setImgLink(imgs);
        List<SizeListEntity> sizes = new ArrayList<>();
        List<ColorListEntity> colors = new ArrayList<>();
        for (Sku s : p.skus) {
            if (p.kind.equals("1")) {
                SizeListEntity size = new SizeListEntity();
                size.setLibraryId(s.libraryId);
                size.setKeyName(s.keyName);
                sizes.add(size);
            } else if (p.kind.equals("2")) {
                ColorListEntity color = new ColorListEntity();
                color.setLibraryId(s.libraryId);
                color.setKeyName(s.keyName);
                colors.add(color);
            }
        }
        e.setSizeList(sizes);
        e.setColorList(colors);
        List<ReleteProListEntity> related = new ArrayList<>();
        for (String id : p.related) {
            ReleteProListEntity rel = new ReleteProListEntity();
            Product relP = product(id);
            rel.setProId(id);
            rel.setProName(relP.name);
            rel.setProImg(img(relP));
            rel.setProPrice(str(relP.price()));
            related.add(rel);
        }
        e.setReleteProList(related);
        ShareInfoEntity share = new ShareInfoEntity();
        share.setTitle(p.name);
        share.setShareContent(store.help.get("share"));
        share.setShareImgUrl(img(p));
        share.setShareUrl(server.url("/h5/share"));
        e.setShareInfo(share);
        GoodDetailResponse.DataEntity d = new GoodDetailResponse.DataEntity();
        d.setProduct(e);
        GoodDetailResponse reply = new GoodDetailResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object related(Req r) {
        List<Product> all = new ArrayList<>();
        for (String id : product(r.s("proId")).related) {
            all.add(store.product(id));
        }
        List<RelateGoodsListResponse.DataEntity.ProListEntity> list = new ArrayList<>();
        for (Product p : page(all, r, 20)) {
            RelateGoodsListResponse.DataEntity.ProListEntity e = new RelateGoodsListResponse.DataEntity.ProListEntity();
            e.setProductId(Integer.parseInt(p.productId));
            e.setProName(p.name);
            e.setEnglishName(p.englishName);
            e.setProPrice(p.price().doubleValue());
            e.setProPrePrice(p.prePrice().doubleValue());
            e.setIsDiscount(p.isDiscount());
            e.setDiscountRate(p.discountRate());
            e.setIsPreSale(p.listPreSale());
            e.setIsSellOut(p.stock() == 0 ? 1 : 2);
            RelateGoodsListResponse.DataEntity.ProListEntity.ImgLinkBean b = new RelateGoodsListResponse.DataEntity.ProListEntity.ImgLinkBean();
            b.setUrl(img(p));
            e.setImgLink(Collections.singletonList(b));
            list.add(e);
        }
        RelateGoodsListResponse.DataEntity d = new RelateGoodsListResponse.DataEntity();
        d.setProList(list);
        RelateGoodsListResponse reply = new RelateGoodsListResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    // ---------------- 搜索 ----------------

    /** 没有 searchKey 时：用户最近的搜索和热门搜索词；有时：含这个词的商品名和热门词 */
    private Object keywords(Req r) {
        String key = r.s("searchKey");
        Set<String> words = new LinkedHashSet<>();
        if (key.isEmpty()) {
            if (r.user != null) {
                words.addAll(r.user.searches);
            }
            words.addAll(store.hotKeywords);
        } else {
            for (Product p : store.products) {
                if (p.name.contains(key)) {
                    words.add(p.name);
                }
            }
            for (String w : store.hotKeywords) {
                if (w.contains(key)) {
                    words.add(w);
                }
            }
        }
        List<GuessYouLikeResponse.DataEntity.KeyListEntity> list = new ArrayList<>();
        for (String w : words) {
            GuessYouLikeResponse.DataEntity.KeyListEntity e = new GuessYouLikeResponse.DataEntity.KeyListEntity();
            e.setProName(w);
            list.add(e);
        }
        GuessYouLikeResponse.DataEntity d = new GuessYouLikeResponse.DataEntity();
        d.setKeyList(list);
        GuessYouLikeResponse reply = new GuessYouLikeResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object search(Req r) {
        String key = r.s("searchKey").toLowerCase();
        if (r.user != null && !key.isEmpty()) {
            r.user.searches.remove(r.s("searchKey"));
            r.user.searches.addFirst(r.s("searchKey"));
            while (r.user.searches.size() > 10) {
                r.user.searches.removeLast();
            }
        }
        List<Product> all = new ArrayList<>();
        for (Product p : store.products) {
            if ((p.name.toLowerCase().contains(key) || p.englishName.toLowerCase().contains(key))
                    && (r.s("classTypeId").isEmpty() || inCategory(p, r.s("classTypeId")))) {
                all.add(p);
            }
        }
        List<SearchResponse.DataEntity.ProListEntity> list = new ArrayList<>();
        for (Product p : page(all, r, 20)) {
            SearchResponse.DataEntity.ProListEntity e = new SearchResponse.DataEntity.ProListEntity();
            e.setProductId(p.productId);
            e.setProName(p.name);
            e.setEnglishName(p.englishName);
            e.setProDetail(p.content);
            e.setImgLink(img(p));
            e.setProPrice(str(p.price()));
            e.setProPrePrice(p.prePrice().doubleValue());
            e.setIsDiscount(p.isDiscount());
            e.setDiscountRate(p.discountRate());
            e.setIsPreSale(p.listPreSale());
            e.setIsSellOut(p.stock() == 0 ? 1 : 2);
            e.setIsPutSale("1");
            e.setDeleteFlag("0");
            e.setDeliverTime(p.deliverTime);
            e.setIsFavorite(isFavorite(r.user, p));
            list.add(e);
        }
        SearchResponse.DataEntity d = new SearchResponse.DataEntity();
        d.setProList(list);
        d.setCurPageNum(String.valueOf(Math.max(1, r.i("getPageNum", 1))));
        d.setPageTotalCount(String.valueOf(all.size()));
        SearchResponse reply = new SearchResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    // ---------------- 收藏 ----------------

    private Object favorite(Req r) {
        Product p = product(r.s("proId"));
        if (r.user.favorites.remove(p.productId)) {
            return ok(new FavorResponse(), "取消收藏成功");
        }
        r.user.favorites.add(p.productId);
        return ok(new FavorResponse(), "收藏成功");
    }

    private Object favorites(Req r) {
        List<CollectListEntity> list = new ArrayList<>();
        for (String id : r.user.favorites) {
            Product p = store.product(id);
            CollectListEntity e = new CollectListEntity();
            e.setProductId(Integer.parseInt(p.productId));
            e.setName(p.name);
            e.setEnglishName(p.englishName);
            e.setImge(img(p));
            e.setPrice(p.prePrice().doubleValue());
            e.setDiscountPrice(p.price().doubleValue());
            list.add(e);
        }
        FavorListResponse.DataEntity d = new FavorListResponse.DataEntity();
        d.setCollectList(list);
        FavorListResponse reply = new FavorListResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    // ---------------- 购物车与结算 ----------------

    private Object cart(Req r) {
        List<CartListEntity> list = new ArrayList<>();
        for (Store.Line line : r.user.cart) {
            Product p = store.productOf(line.libraryId);
            Sku sku = store.sku(line.libraryId);
            CartListEntity e = new CartListEntity();
            e.setProId(Integer.parseInt(p.productId));
            e.setProductLibraryId(Integer.parseInt(sku.libraryId));
            e.setName(p.name);
            e.setEnglish_name(p.englishName);
            e.setImgUrl(img(p));
            e.setPrice(str(p.prePrice()));
            e.setPrice_discount(p.discountPrice == null ? "" : str(p.price()));
            e.setProduct_num(line.num);
            e.setInventories(sku.stock);
            e.setEachByCount(p.limit());
            e.setSizeOrcolor(Integer.parseInt(p.kind));
            e.setKeyName(sku.keyName);
            e.setIsPutSale("1");
            list.add(e);
        }
        MyCartResponse.DataEntity d = new MyCartResponse.DataEntity();
        d.setCartList(list);
        MyCartResponse reply = new MyCartResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 检查库存与限购，返回这一 SKU */
    private Sku checkStock(String libraryId, int num) {
        Sku sku = store.sku(libraryId);
        if (sku == null) {
            throw new Fail("商品不存在");
        }
        Product p = store.productOf(libraryId);
        if (num < 1) {
            throw new Fail("商品数量有误");
        }
        if (num > sku.stock) {
            throw new Fail(p.name + " 库存不足");
        }
        if (p.limit() > 0 && num > p.limit()) {
            throw new Fail(p.name + " 每人限购" + p.limit() + "件");
        }
        return sku;
    }

    private Object addToCart(Req r) {
        String libraryId = r.s("productId");
        Store.Line line = null;
        for (Store.Line l : r.user.cart) {
            line = l.libraryId.equals(libraryId) ? l : line;
        }
        int num = num(r.s("productNum"));
        checkStock(libraryId, num + (line == null ? 0 : line.num));
        if (line == null) {
            r.user.cart.add(new Store.Line(libraryId, num));
        } else {
            line.num += num;
        }
        return ok(new BaseResponse(), "加入购物车成功");
    }

    /** productIds 是购物车里商品的 proId（也接受 SKU 的 id） */
    private Object removeFromCart(Req r) {
        List<String> ids = r.list("productIds");
        boolean removed = false;
        for (Iterator<Store.Line> it = r.user.cart.iterator(); it.hasNext(); ) {
            Store.Line line = it.next();
            if (ids.contains(line.libraryId) || ids.contains(store.productOf(line.libraryId).productId)) {
                it.remove();
                removed = true;
            }
        }
        if (!removed) {
            throw new Fail("购物车中没有这些商品");
        }
        return ok(new BaseResponse(), "删除成功");
    }

    /** 把所选商品结算成一个待提交的订单（状态 0），带上默认地址 */
    private Object settle(Req r) {
        JsonElement pros = r.body.get("prolists");
        if (pros == null || !pros.isJsonArray() || pros.getAsJsonArray().size() == 0) {
            throw new Fail("请选择商品");
        }
        Order o = new Order();
        o.orderId = store.newId();
        o.userId = r.user.id;
        o.status = "0";
        o.created = System.currentTimeMillis();
        o.createTime = Store.time(o.created);
        o.items = new ArrayList<>();
        for (JsonElement e : pros.getAsJsonArray()) {
            JsonObject pro = e.getAsJsonObject();
            Item item = new Item();
            item.libraryId = pro.has("productLibraryId") ? pro.get("productLibraryId").getAsString() : "";
            item.num = pro.has("productNum") ? num(pro.get("productNum").getAsString()) : 0;
            checkStock(item.libraryId, item.num);
            o.items.add(item);
        }
        store.open(o, store.defaultAddress(r.user.id));
        store.orders.add(o);

        CreateOrderResponse.DataEntity d = new CreateOrderResponse.DataEntity();
        d.setOrderId(o.orderId);
        d.setTotalAmount(str(o.goods));
        d.setDiscountPrice(str(o.paid));
        d.setDispatch(str(o.dispatch));
        d.setDispatchDiscount(str(o.dispatchPaid));
        d.setProprice(str(o.paid.add(o.dispatchPaid)));
        AddressInfoEntity a = new AddressInfoEntity();
        Address address = store.defaultAddress(r.user.id);
        if (address != null) {
            a.setAddressId(address.addressId);
            a.setReceiveName(address.receiveName);
            a.setReceivePhone(address.receivePhone);
            a.setAreaName1(address.areaName1);
            a.setAreaName2(address.areaName2);
            a.setAreaName3(address.areaName3);
            a.setAddressDetail(address.address);
            a.setPostCode(address.postCode);
        }
        d.setAddressInfo(a);
        List<ProlistsEntity> list = new ArrayList<>();
        for (Item item : o.items) {
            Product p = store.productOf(item.libraryId);
            ProlistsEntity e = new ProlistsEntity();
            e.setProduct_library_id(item.libraryId);
            e.setName(p.name);
            e.setEnglish_name(p.englishName);
            e.setUrl(img(p));
            e.setPrice(str(item.price));
            e.setDiscount_price(p.discountPrice == null ? "" : str(item.eff));
            e.setProduct_num(String.valueOf(item.num));
            list.add(e);
        }
        d.setProlists(list);
        CreateOrderResponse reply = new CreateOrderResponse();
        reply.setData(d);
        return ok(reply, "结算成功");
    }

    private Store.Promo checkPromo(String code, BigDecimal price) {
        Store.Promo promo = store.promo(code);
        if (promo == null) {
            throw new Fail("优惠码无效");
        }
        if (price.compareTo(Store.money(promo.min)) < 0) {
            throw new Fail("订单满" + promo.min + "元才能使用此优惠码");
        }
        return promo;
    }

    private Object usePromo(Req r) {
        Store.Promo promo = checkPromo(r.s("promoCode"), Store.money(r.s("orderPrice")));
        PromoCodeResponse.DataEntity d = new PromoCodeResponse.DataEntity();
        d.setCouponId(promo.code);
        d.setPrice(promo.price);
        PromoCodeResponse reply = new PromoCodeResponse();
        reply.setData(d);
        return ok(reply, "兑换成功");
    }

    /** 提交结算好的订单：定地址、优惠码和亲密好友，扣库存，从购物车移除，订单变为待付款 */
    private Object commit(Req r) {
        Order o = store.order(r.user.id, r.s("orderAttemptId"));
        if (o == null || !o.status.equals("0")) {
            throw new Fail("订单不存在或已提交");
        }
        Address address = store.address(r.user.id, r.s("userAddressId"));
        if (address == null) {
            throw new Fail("请选择收货地址");
        }
        o.promoCode = r.s("promoCode").isEmpty() ? null : checkPromo(r.s("promoCode"), o.paid).code;
        String friend = r.s("closeFriendID");
        if (!friend.isEmpty() && !store.friends(r.user.id, friend)) {
            throw new Fail("所选好友不存在");
        }
        o.closeFriendId = friend;
        for (Item item : o.items) {
            checkStock(item.libraryId, item.num);
        }
        for (Item item : o.items) {
            store.sku(item.libraryId).stock -= item.num;
            store.productOf(item.libraryId).sales += item.num;
            for (Iterator<Store.Line> it = r.user.cart.iterator(); it.hasNext(); ) {
                Store.Line line = it.next();
                if (line.libraryId.equals(item.libraryId)) {
                    line.num -= item.num;
                    if (line.num <= 0) {
                        it.remove();
                    }
                }
            }
            item.proStatus = "1";
        }
        o.status = "1";
        o.created = System.currentTimeMillis();
        o.createTime = Store.time(o.created);
        store.open(o, address);

        CommitOrderResponse.DataEntity d = new CommitOrderResponse.DataEntity();
        d.setOrderNo(o.code);
        d.setOrderSecurityToken(o.securityToken);
        d.setName(o.receiveName);
        d.setAddressDetail(o.revAddress);
        d.setPayPrice(str(store.needPay(o)));
        CommitOrderResponse reply = new CommitOrderResponse();
        reply.setData(d);
        return ok(reply, "提交订单成功");
    }

    // ---------------- 订单 ----------------

    private PayInfoModel payInfo(Order o) {
        PayInfoModel pay = new PayInfoModel();
        pay.setOrderCode(o.code);
        pay.setPayPrice(str(store.needPay(o)));
        pay.setReceiveName(o.receiveName);
        pay.setRevAddress(o.revAddress);
        return pay;
    }

    /** orderType：1 到 6 为订单状态，7 为全部 */
    private Object orders(Req r) {
        String type = r.s("orderType");
        List<Order> all = new ArrayList<>();
        for (Order o : store.orders) {
            store.expire(o);
            if (o.userId.equals(r.user.id) && !o.status.equals("0") && (type.equals("7") || type.equals(o.status))) {
                all.add(o);
            }
        }
        all.sort((a, b) -> Long.compare(b.created, a.created));
        List<OrderListEntity> list = new ArrayList<>();
        for (Order o : page(all, r, 20)) {
            OrderListEntity e = new OrderListEntity();
            e.setOrderId(o.orderId);
            e.setOrderStatus(o.status);
            e.setOrderCode(o.code);
            e.setOrderSecurityToken(o.securityToken);
            e.setPayInfo(payInfo(o));
            List<OrderListEntity.ProListEntity> pros = new ArrayList<>();
            for (Item item : o.items) {
                Product p = store.productOf(item.libraryId);
                OrderListEntity.ProListEntity pe = new OrderListEntity.ProListEntity();
                pe.setFanthfulToken(item.token);
                pe.setIsPutSale("1");
                pe.setProductId(p.productId);
                pe.setProStatus(item.proStatus);
                pe.setProductImgUrl(img(p));
                pe.setProName(p.name);
                pe.setProEngName(p.englishName);
                pe.setPrePrice(str(item.price));
                pe.setDisCountPrice(str(item.eff));
                pe.setSizeOrColor(p.kind);
                pe.setKeyName(store.sku(item.libraryId).keyName);
                pe.setNumCount(String.valueOf(item.num));
                pros.add(pe);
            }
            e.setProList(pros);
            list.add(e);
        }
        OrderListResponse.DataEntity d = new OrderListResponse.DataEntity();
        d.setOrderList(list);
        d.setCurPageNum(String.valueOf(Math.max(1, r.i("getPageNum", 1))));
        d.setPageTotalCount(String.valueOf(all.size()));
        OrderListResponse reply = new OrderListResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 用户的已提交订单 */
    private Order order(Req r, String orderId) {
        Order o = store.order(r.user.id, orderId);
        if (o == null || o.status.equals("0")) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private Object orderDetail(Req r) {
        Order o = order(r, r.s("orderId"));
        OrderDetailResponse.DataEntity d = new OrderDetailResponse.DataEntity();
        d.setOrderId(o.orderId);
        d.setOrderCode(o.code);
        d.setOrderSecurityToken(o.securityToken);
        d.setOrderStatus(o.status);
        d.setCreateTime(o.createTime);
        d.setRevAddress(o.receiveName + " " + o.revAddress);
        d.setPayType(o.payType);
        d.setProductPrice(o.goods.doubleValue());
        d.setDiscountPrice(o.paid.doubleValue());
        d.setIsDiscount(o.paid.compareTo(o.goods) < 0 ? "1" : "0");
        d.setDistributionPrice(o.dispatch.doubleValue());
        d.setDiscountDis(o.dispatchPaid.doubleValue());
        d.setCouponPrice(str(o.coupon));
        d.setNeedPay(store.needPay(o).doubleValue());
        long left = store.payMinutes - (System.currentTimeMillis() - o.created) / 60000;
        d.setCountdown(o.status.equals("1") ? String.valueOf(Math.max(1, left)) : "0");
        d.setPayInfo(payInfo(o));
        d.setIsOutTimeInvoice("0");
        d.setIsOpenInvoice(o.invoice == null ? "0" : "1");
        InvoceInfoEntity invoice = d.new InvoceInfoEntity();
        invoice.setInvoiceType(o.invoice == null ? "" : o.invoice.get("invoiceType"));
        invoice.setInvoiceName(o.invoice == null ? "" : o.invoice.get("invoiceName"));
        invoice.setInvoiceContent(o.invoice == null ? "" : o.invoice.get("invoiceContent"));
        d.setInvoceInfo(invoice);
        d.setIsComment(o.comment == null ? "0" : "1");
        if (o.comment != null) {
            CommentEntity c = new CommentEntity();
            c.setContent(o.comment.get("content"));
            c.setProSatisfaction(o.comment.get("proSatisfaction"));
            c.setSendSatisfaction(o.comment.get("sendSatisfaction"));
            d.setComment(c);
        }
        List<OrderDetailResponse.DataEntity.ProListEntity> pros = new ArrayList<>();
        for (Item item : o.items) {
            Product p = store.productOf(item.libraryId);
            OrderDetailResponse.DataEntity.ProListEntity e = new OrderDetailResponse.DataEntity.ProListEntity();
            e.setFanthfulToken(item.token);
            e.setProStatus(item.proStatus);
            e.setProId(item.libraryId);
            e.setToProdetailId(p.productId);
            e.setProName(p.name);
            e.setProEngName(p.englishName);
            e.setProImg(img(p));
            e.setPrice(str(item.price));
            e.setDiscountPrice(str(item.eff));
            e.setNum(String.valueOf(item.num));
            e.setTotalPrice(str(item.eff.multiply(new BigDecimal(item.num))));
            e.setSizeOrColor(p.kind);
            e.setKeyName(store.sku(item.libraryId).keyName);
            e.setIsPutSale("1");
            pros.add(e);
        }
        d.setProList(pros);
        OrderDetailResponse reply = new OrderDetailResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    private Object cancel(Req r) {
        Order o = order(r, r.s("orderId"));
        if (!o.status.equals("1")) {
            throw new Fail("订单" + ORDER_STATES[Integer.parseInt(o.status)] + "，不能取消");
        }
        store.close(o);
        return ok(new BaseResponse(), "取消订单成功");
    }

    private Object confirm(Req r) {
        Order o = order(r, r.s("orderId"));
        if (!o.status.equals("3")) {
            throw new Fail("订单" + ORDER_STATES[Integer.parseInt(o.status)] + "，不能确认收货");
        }
        o.status = "4";
        for (Item item : o.items) {
            item.proStatus = item.proStatus.equals("3") ? "4" : item.proStatus;
        }
        return ok(new BaseResponse(), "确认收货成功");
    }

    private Object logistics(Req r) {
        Order o = order(r, r.s("orderId"));
        if (o.carrier == null) {
            throw new Fail("订单暂无物流信息");
        }
        LogisticalDetailResponse.DataEntity d = new LogisticalDetailResponse.DataEntity();
        d.setHomeCarrier(o.carrier);
        d.setHomeCarrierPhone(o.carrierPhone);
        List<LogisticListEntity> list = new ArrayList<>();
        for (int i = 0; i < o.trace.size(); i++) {
            LogisticListEntity e = new LogisticListEntity();
            e.setContent(o.trace.get(i));
            // 每一步记在下单后第 i+1 天
            e.setTime(Store.time(o.created + (i + 1) * 86400000L));
            list.add(e);
        }
        d.setLogisticList(list);
        LogisticalDetailResponse reply = new LogisticalDetailResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }

    /** 评价已收货的订单，订单随之交易完成 */
    private Object rate(Req r) {
        Order o = order(r, r.s("orderAttemptId"));
        if (!o.status.equals("4") || o.comment != null) {
            throw new Fail("该订单不能评价");
        }
        if (r.s("content").isEmpty()) {
            throw new Fail("请填写评价内容");
        }
        o.comment = new java.util.HashMap<>();
        o.comment.put("content", r.s("content"));
        o.comment.put("proSatisfaction", r.s("productDrgree"));
        o.comment.put("sendSatisfaction", r.s("logisticsDegree"));
        o.status = "5";
        return ok(new BaseResponse(), "评价成功");
    }

    private Object invoice(Req r, String type, String name) {
        Order o = order(r, r.s("orderId"));
        if (!"345".contains(o.status) || o.invoice != null) {
            throw new Fail("该订单不能开发票");
        }
        if (name.isEmpty()) {
            throw new Fail("请填写发票抬头");
        }
        o.invoice = new java.util.HashMap<>();
        o.invoice.put("invoiceType", type);
        o.invoice.put("invoiceName", name);
        o.invoice.put("invoiceContent", "商品明细");
        return ok(new BaseResponse(), "发票申请已提交");
    }

    // ---------------- 退货 ----------------

    /** 找用户订单里 fanthfulToken 对应的商品，返回 {订单, 商品} */
    private Object[] item(Req r, String token) {
        for (Order o : store.orders) {
            for (Item item : o.items) {
                if (o.userId.equals(r.user.id) && item.token.equals(token)) {
                    return new Object[]{o, item};
                }
            }
        }
        throw new Fail("订单商品不存在");
    }

    /** 待发货的商品申请仅退款，已收货的申请退货退款 */
    private Object submitReturn(Req r) {
        Object[] found = item(r, r.s("fanthfulToken"));
        Order o = (Order) found[0];
        Item item = (Item) found[1];
        String type;
        if (o.status.equals("2") && item.proStatus.equals("2")) {
            type = "2";
        } else if ((o.status.equals("4") || o.status.equals("5")) && item.proStatus.equals("4")) {
            type = "1";
        } else {
            throw new Fail("该商品当前不能申请退货");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.s("amount"));
        } catch (NumberFormatException e) {
            throw new Fail("请填写退款金额");
        }
        BigDecimal max = item.eff.multiply(new BigDecimal(item.num)).add(o.dispatchPaid);
        if (amount.signum() <= 0 || amount.compareTo(max) > 0) {
            throw new Fail("退款金额不能超过" + str(max) + "元");
        }
        Store.Return ret = new Store.Return();
        ret.refundId = "R" + item.token;
        ret.type = type;
        ret.status = "5";
        ret.amount = str(amount);
        int reason = num(r.s("reason"));
        ret.reason = reason >= 1 && reason <= store.returnReasons.size() ? store.returnReasons.get(reason - 1) : r.s("reason");
        ret.content = r.s("remark");
        ret.submitTime = Store.time(System.currentTimeMillis());
        for (String img : r.s("img").split(",")) {
            if (!img.trim().isEmpty()) {
                ret.imgs.add(img.trim());
            }
        }
        item.ret = ret;
        item.proStatus = "5";
        return ok(new BaseResponse(), "申请已提交，等待商家处理");
    }

    private Object returnDetail(Req r) {
        Object[] found = item(r, r.s("fanthfulToken"));
        Order o = (Order) found[0];
        Item item = (Item) found[1];
        Store.Return ret = item.ret;
        if (ret == null) {
            throw new Fail("没有该商品的退货申请");
        }
        OrderReturnModel m = new OrderReturnModel();
        m.setReturnStatus(ret.status);
        m.setRefundType(ret.type);
        m.setRefundId(ret.refundId);
        m.setOrderId(o.orderId);
        m.setProductId(item.libraryId);
        m.setProInfo(store.productOf(item.libraryId).name);
        m.setTitle(RETURN_TITLES[Integer.parseInt(ret.status)]);
        m.setAmount(ret.amount);
        m.setReturnReason(ret.reason);
        m.setReturnContent(ret.content);
        m.setImgLink(ret.imgs);
        m.setSubmitTime(ret.submitTime);
        m.setReturnProTime(ret.proTime);
        m.setReturnSuccessTime(ret.successTime);
        m.setExplain(ret.explain);
        m.setIsLogistics(ret.code == null ? "0" : "1");
        m.setReturnCompany(ret.company);
        m.setLogisticsCode(ret.code);
        m.setReturnProTimeIntroduce("请在" + store.returnAddress.get("days") + "天内寄回商品并填写物流信息");
        m.setReturnAddress(store.returnAddress.get("address"));
        m.setPhone(store.returnAddress.get("phone"));
        m.setReceive(store.returnAddress.get("receive"));
        ReturnOrderDetailResponse reply = new ReturnOrderDetailResponse();
        reply.setData(m);
        return ok(reply, "获取成功");
    }

    /** 商家同意退货后（状态 7）填写寄回的物流 */
    private Object returnLogistics(Req r) {
        Order o = order(r, r.s("orderId"));
        for (Item item : o.items) {
            if (item.ret != null && item.ret.refundId.equals(r.s("refundId"))) {
                if (!item.ret.status.equals("7")) {
                    throw new Fail("当前不能填写物流信息");
                }
                int company = num(r.s("logisticsCompany"));
                if (company < 1 || company > store.carriers.size()) {
                    throw new Fail("请选择物流公司");
                }
                if (r.s("logistCode").isEmpty()) {
                    throw new Fail("请填写物流单号");
                }
                item.ret.company = store.carriers.get(company - 1);
                item.ret.code = r.s("logistCode");
                item.ret.proTime = Store.time(System.currentTimeMillis());
                item.ret.status = "8";
                item.proStatus = "8";
                return ok(new BaseResponse(), "物流信息已提交");
            }
        }
        throw new Fail("退货申请不存在");
    }

    /** 取消还在处理中（状态 5 或 7）的申请 */
    private Object cancelReturn(Req r) {
        Order o = order(r, r.s("orderId"));
        for (Item item : o.items) {
            if (item.libraryId.equals(r.s("proId")) && item.ret != null
                    && (item.ret.status.equals("5") || item.ret.status.equals("7"))) {
                item.ret.status = "13";
                item.proStatus = "13";
                return ok(new BaseResponse(), "取消申请成功");
            }
        }
        throw new Fail("没有可以取消的申请");
    }

    // ---------------- 支付 ----------------

    private Object canPay(Req r) {
        Order o = store.order(null, r.s("orderId"));
        if (o == null || o.status.equals("0")) {
            throw new Fail("订单不存在");
        }
        if (!o.status.equals("1")) {
            throw new Fail("订单" + ORDER_STATES[Integer.parseInt(o.status)] + "，不能支付");
        }
        return ok(new PayResponse(), "订单可以支付");
    }

    /** 按安全码找用户待付款的订单 */
    private Order unpaid(Req r) {
        for (Order o : store.orders) {
            store.expire(o);
            if (o.userId.equals(r.user.id) && o.securityToken.equals(r.s("orderSecurityToken"))) {
                if (!o.status.equals("1")) {
                    throw new Fail("订单" + ORDER_STATES[Integer.parseInt(o.status)] + "，不能支付");
                }
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    private static String hash(String algorithm, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%0" + digest.length * 2 + "X", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object alipay(Req r) {
        Order o = unpaid(r);
        try {
            String biz = "{\"out_trade_no\":\"" + o.code + "\",\"total_amount\":\"" + str(store.needPay(o))
                    + "\",\"subject\":\"" + r.s("subject") + "\",\"product_code\":\"" + r.s("product_code") + "\"}";
            String str = "app_id=" + store.pay.get("alipayAppId") + "&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + URLEncoder.encode(Store.time(System.currentTimeMillis()), "UTF-8") + "&version=1.0";
            AlipayResponse reply = new AlipayResponse();
            // The sign here is an uppercase hex SHA-256 digest of the unsigned string, made with
            // no key. By contrast, the RSA2 sign_type in Alipay's app-pay protocol names an RSA
            // signature over the parameters, made with the merchant's private key and sent
            // Base64-encoded.
            reply.setOrderStr(str + "&sign=" + hash("SHA-256", str));
            return ok(reply, "获取成功");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object wxpay(Req r) {
        Order o = unpaid(r);
        WXpayResponse.MsgEntity msg = new WXpayResponse.MsgEntity();
        msg.setAppid(store.pay.get("wxAppId"));
        msg.setPartnerid(store.pay.get("wxPartnerId"));
        // The prepay id is made here from a digest of the order's security token and code. In
        // WeChat Pay, the prepay id is issued by WeChat's unified-order call.
        msg.setPrepayid("wx" + hash("MD5", o.securityToken + o.code).substring(0, 24).toLowerCase());
        msg.setNoncestr(store.newToken());
        msg.setTimestamp(System.currentTimeMillis() / 1000);
        msg.setPackageX("Sign=WXPay");
        // The sign is the MD5 of the fields in ascending key order with nothing appended. WeChat
        // Pay's v2 signing appends "&key=" and the merchant's API key before taking the uppercase
        // MD5.
        msg.setSign(hash("MD5", "appid=" + msg.getAppid() + "&noncestr=" + msg.getNoncestr() + "&package=Sign=WXPay&partnerid="
                + msg.getPartnerid() + "&prepayid=" + msg.getPrepayid() + "&timestamp=" + msg.getTimestamp()));
        WXpayResponse reply = new WXpayResponse();
        reply.setMsg(msg);
        return ok(reply, "获取成功");
    }

    /** 已支付订单得到的卡片：每件商品一张它的卡片 */
    private Object payCards(Req r) {
        Order o = order(r, r.s("orderId"));
        if (!r.s("payToken").isEmpty() && !r.s("payToken").equals(o.securityToken)) {
            throw new Fail("订单不存在");
        }
        if ("016".contains(o.status)) {
            throw new Fail("订单" + ORDER_STATES[Integer.parseInt(o.status)] + "，没有获得卡片");
        }
        ArrayList<CardListEntity> list = new ArrayList<>();
        int count = 0;
        for (Item item : o.items) {
            Store.Card card = store.card(store.productOf(item.libraryId).cardId);
            CardListEntity e = new CardListEntity();
            e.setId(card.cardId);
            e.setCardNo(card.cardId);
            e.setCardName(card.name);
            e.setCardFrontImg(server.url("card_front.png"));
            e.setCardBackImg(server.url("card_back.png"));
            for (Store.Verify v : store.verifies) {
                if (v.cards.contains(card.cardId)) {
                    e.setVerifyId(v.verifyId);
                }
            }
            e.setCount(String.valueOf(item.num));
            e.setCreateTime(o.createTime);
            e.setCardType("1");
            e.setDeleteFlag("0");
            list.add(e);
            count += item.num;
        }
        PayCardResponse.DataEntity d = new PayCardResponse.DataEntity();
        d.setPayStatus("1");
        d.setCardList(list);
        d.setGetCardCount(String.valueOf(count));
        d.setExperienceCount(String.valueOf(count * 10));
        PayCardResponse reply = new PayCardResponse();
        reply.setData(d);
        return ok(reply, "获取成功");
    }
}
