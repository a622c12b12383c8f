/*
 * Binds each view field of GoodsDetailActivity to the view with the matching resource id, and
 * later clears those fields. inject looks up each id in source through the ButterKnife Finder and
 * casts the result to the field's declared type. reset sets the same fields back to null. The
 * activity calls ButterKnife.inject right after setContentView and ButterKnife.reset in onDestroy,
 * so these fields hold views only between those two calls. The activity's detail-response callback
 * tests ll_root for null to tell whether reset has already run.
 */
package com.project.fanthful.store;

import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class GoodsDetailActivity$$ViewInjector
{
    /**
     * findRequiredView fails the whole injection when an id is missing from source, instead of
     * leaving a field null. The quoted string names the field for that error. Each cast must match
     * the class the layout actually declares for that id, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final com.project.fanthful.store.GoodsDetailActivity target, Object source)
    {
        // One local is reused for every lookup. Each result is cast and stored in its field before
        // the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.banner_item_goods_img, "field 'bannerItemGoodsImg'");
        target.bannerItemGoodsImg = (com.youth.banner.Banner) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_releteGoodCount, "field 'tv_releteGoodCount'");
        target.tv_releteGoodCount = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvOriginalPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_cart_count, "field 'tv_cart_count'");
        target.tv_cart_count = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.ll_maybe_time, "field 'llMaybeTime'");
        target.llMaybeTime = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.goods_desp, "field 'goodsDesp'");
        // The cast goes to the app's own CollapsibleTextView, so the goods_desp view in the layout
        // must be of that class.
        target.goodsDesp = (com.project.fanthful.view.goodsviewdetailview.CollapsibleTextView) view;
        view = finder.findRequiredView(source, R.id.ll_package_express, "field 'llPackageExpress'");
        target.llPackageExpress = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_send_time, "field 'llSendTime'");
        target.llSendTime = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        target.bottom_layout = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_price_instruction, "field 'llPriceInstruction'");
        target.llPriceInstruction = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lv_rel_product, "field 'lvRelProduct'");
        // The cast goes to the library's NoScroolListView, so lv_rel_product must be declared with
        // that class in the layout.
        target.lvRelProduct = (torvebex.md.com.mylibrary.views.scroView.NoScroolListView) view;
        view = finder.findRequiredView(source, R.id.rel_service, "field 'serviceLayout'");
        target.serviceLayout = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_service, "field 'serviceTv'");
        target.serviceTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.shopping_cart_rel, "field 'shopping_cart_rel'");
        target.shopping_cart_rel = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_add, "field 'addTv'");
        target.addTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_buy, "field 'buyTv'");
        target.buyTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'backImg'");
        target.backImg = (android.widget.ImageView) view;
        // ll_share is looked up once and stored in two fields, because the activity annotates both
        // shareLayout and llShare with this id. Both fields then refer to the same LinearLayout.
        view = finder.findRequiredView(source, R.id.ll_share, "field 'shareLayout' and field 'llShare'");
        target.shareLayout = (android.widget.LinearLayout) view;
        target.llShare = (android.widget.LinearLayout) view;
        // Same pattern as ll_share: loveLayout and llLove end up holding one and the same view.
        view = finder.findRequiredView(source, R.id.ll_love, "field 'loveLayout' and field 'llLove'");
        target.loveLayout = (android.widget.LinearLayout) view;
        target.llLove = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.img_love, "field 'loveImg'");
        target.loveImg = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_love, "field 'loveTv'");
        target.loveTv = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.shopping_cart_rel_img, "field 'shoppingCartRelImg'");
        target.shoppingCartRelImg = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.product_name, "field 'productName'");
        target.productName = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.product_content, "field 'productContent'");
        target.productContent = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.product_discount, "field 'productDiscount'");
        target.productDiscount = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.product_will_sale, "field 'productWillSale'");
        target.productWillSale = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.product_sell_out, "field 'productSellOut'");
        target.productSellOut = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
        target.text1 = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_will_send_time, "field 'tvWillSendTime'");
        target.tvWillSendTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_still_sale_time, "field 'tvStillSaleTime'");
        target.tvStillSaleTime = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.view_all_releat_good, "field 'viewAllReleatGood'");
        target.viewAllReleatGood = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
        // ll_root is the field the activity's detail callback checks for null before touching any
        // view.
        target.ll_root = (android.widget.RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_img_detail, "field 'llImgDetail'");
        target.llImgDetail = (android.widget.LinearLayout) view;
    }

    /**
     * Nulls every field that inject set, in the same order, including both aliases of ll_share and
     * ll_love. After this call the activity's bound views are gone, so code that runs later must
     * check for null, as the detail callback does with ll_root.
     */
    public static void reset(com.project.fanthful.store.GoodsDetailActivity target)
    {
        target.llBottom = null;
        target.bannerItemGoodsImg = null;
        target.tvPrice = null;
        target.tv_releteGoodCount = null;
        target.tvOriginalPrice = null;
        target.tv_cart_count = null;
        target.llMaybeTime = null;
        target.goodsDesp = null;
        target.llPackageExpress = null;
        target.llSendTime = null;
        target.bottom_layout = null;
        target.llPriceInstruction = null;
        target.lvRelProduct = null;
        target.serviceLayout = null;
        target.serviceTv = null;
        target.shopping_cart_rel = null;
        target.addTv = null;
        target.buyTv = null;
        target.backImg = null;
        // Both aliases of each shared view are cleared, so neither one keeps a reference to the
        // old view.
        target.shareLayout = null;
        target.llShare = null;
        target.loveLayout = null;
        target.llLove = null;
        target.loveImg = null;
        target.loveTv = null;
        target.shoppingCartRelImg = null;
        target.productName = null;
        target.productContent = null;
        target.productDiscount = null;
        target.productWillSale = null;
        target.productSellOut = null;
        target.text1 = null;
        target.tvWillSendTime = null;
        target.tvStillSaleTime = null;
        target.viewAllReleatGood = null;
        target.ll_root = null;
        target.llImgDetail = null;
    }
}
