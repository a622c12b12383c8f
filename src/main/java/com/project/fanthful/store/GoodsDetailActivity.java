/*
 * Shows one product's detail screen and lets the user favourite, share, add it to the cart or buy
 * it. onCreate binds the views, wires click listeners in initView, measures the screen width and
 * requests the product named by the "productId" intent extra. A successful response fills the
 * shared product field, and updatePage then draws images, banner, prices, sale state and related
 * items from it. Every later click handler and request reads that field. The sold-out label's
 * visibility, set by updatePage, decides whether the add and buy buttons act. Cart adds and orders
 * go through mListener, either directly or via the selection popup, and end in a toast, a
 * cart-count update or a move to EnsureOrderActivity.
 */
package com.project.fanthful.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.GlideImageLoader;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.model.ShareInfoEntity;
import com.project.fanthful.model.requestmodel.CreateOrderRequestModel;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.FavorResponse;
import com.project.fanthful.network.Response.GoodDetailResponse;
import com.project.fanthful.network.request.GoodRequest;
import com.project.fanthful.network.request.ShoppingCartRequest;
import com.project.fanthful.pay.EnsureOrderActivity;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ExitToMainActivityUtil;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.PopUpWindowUtils;
import com.project.fanthful.view.goodsviewdetailview.CollapsibleTextView;
import com.project.fanthful.view.goodsviewdetailview.RelativeGoodsAdapter;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsDetailActivity extends BaseActivity {


    @InjectView(R.id.banner_item_goods_img)
    Banner bannerItemGoodsImg;

    @InjectView(R.id.tv_price)
    TextView tvPrice;

    @InjectView(R.id.tv_releteGoodCount)
    TextView tv_releteGoodCount;
    @InjectView(R.id.tv_original_price)
    TextView tvOriginalPrice;

    @InjectView(R.id.tv_cart_count)
    TextView tv_cart_count;


    @InjectView(R.id.goods_desp)
    CollapsibleTextView goodsDesp;

    @InjectView(R.id.tv_service)
    TextView serviceTv;
    @InjectView(R.id.shopping_cart_rel)
    RelativeLayout shopping_cart_rel;

    @InjectView(R.id.tv_add)
    TextView addTv;
    @InjectView(R.id.tv_buy)
    TextView buyTv;

    @InjectView(R.id.img_back)
    ImageView backImg;
    /**
     * shareLayout and llShare are both bound to ll_share and hold the same view. Only shareLayout
     * gets a click listener here.
     */
    @InjectView(R.id.ll_share)
    LinearLayout shareLayout;
    @InjectView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * loveLayout and llLove name the same view. loveLayout's selected state is the record of
     * whether the product is favourited.
     */
    @InjectView(R.id.ll_love)
    LinearLayout loveLayout;
    @InjectView(R.id.ll_love)
    LinearLayout llLove;
    @InjectView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    @InjectView(R.id.ll_maybe_time)
    LinearLayout llMaybeTime;


    @InjectView(R.id.lv_rel_product)
    NoScroolListView lvRelProduct;


    @InjectView(R.id.img_love)
    ImageView loveImg;
    @InjectView(R.id.tv_love)
    TextView loveTv;
    @InjectView(R.id.shopping_cart_rel_img)
    ImageView shoppingCartRelImg;
    @InjectView(R.id.product_name)
    TextView productName;
    @InjectView(R.id.product_content)
    TextView productContent;
    @InjectView(R.id.product_discount)
    TextView productDiscount;
    @InjectView(R.id.product_will_sale)
    TextView productWillSale;
    @InjectView(R.id.product_sell_out)
    TextView productSellOut;
    @InjectView(R.id.text1)
    TextView text1;
    @InjectView(R.id.tv_will_send_time)
    TextView tvWillSendTime;
    @InjectView(R.id.tv_still_sale_time)
    TextView tvStillSaleTime;
    /**
     * Display width in pixels, set in onCreate. updatePage and initBanner use it for both width
     * and height, so the detail images and the banner are square.
     */
    int screenWidth;

    @InjectView(R.id.view_all_releat_good)
    RelativeLayout viewAllReleatGood;
    @InjectView(R.id.ll_root)
    RelativeLayout ll_root;

    @InjectView(R.id.ll_img_detail)
    LinearLayout llImgDetail;

    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * The product from the last successful detail response. It stays null until that response
     * arrives, and the click handlers and requests below all read it.
     */
    private GoodDetailResponse.DataEntity.ProductEntity product;
    private RelativeGoodsAdapter relativeGoodsAdapter;
    @InjectView(R.id.ll_price_instruction)
    LinearLayout llPriceInstruction;
    @InjectView(R.id.ll_package_express)
    LinearLayout llPackageExpress;
    @InjectView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @InjectView(R.id.rel_service)
    RelativeLayout serviceLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Binding must come after setContentView because the lookups search the inflated layout.
        // initView then relies on the bound fields.
        ButterKnife.inject(this);
        ActivityManageUtils.getInstance().add(this);

        initView();
        // Measured before the detail request is sent, so screenWidth is already set when
        // updatePage sizes the images.
        screenWidth = DisplayUtil.getDisplayWidthPixels(this);
        // Paired with popActivity in onDestroy.
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        getDetailRequest();


    }


    /**
     * discountPrice 折扣价
     * price 原价
     *
     * @return 100 减去折扣价占原价的百分比
     */
    private static int getRate(String discountPrice, String price) {


        // Example: discountPrice "50" and price "200" give rate 0.25 and result 25, so the method
        // returns 75. The int cast truncates toward zero. Float.parseFloat throws
        // NumberFormatException for non-numeric text.
        float fprice = Float.parseFloat(price);
        float fdiscountPrice = Float.parseFloat(discountPrice);
        float rate = fdiscountPrice / fprice;

        int result = (int) (100 * rate);

        return (100 - result);


    }

    /**
     * Callbacks used by the selection popup, and called directly by the add and buy buttons when
     * the product has no sizes or colours. buy sends a one-item order, so num 2 becomes productNum
     * "2". addCart passes its arguments straight to addShoppingCart.
     */
    private PopUpWindowUtils.onBuyGoodPopClickListener mListener = new PopUpWindowUtils.onBuyGoodPopClickListener() {
        @Override
        public void buy(int num, String productLibraryId) {
            List<CreateOrderRequestModel.ProEntity> listEntities = new ArrayList<>();
            CreateOrderRequestModel.ProEntity entity = new CreateOrderRequestModel.ProEntity();
            entity.setProductLibraryId(productLibraryId);
            entity.setProductNum(num + "");
            listEntities.add(entity);
            showWaitDialog();
            createOrder(listEntities);
        }

        @Override
        public void addCart(String productId, String productNum, String sizeOrColor, String sizeName) {
            addShoppingCart(productId, productNum, sizeOrColor, sizeName);
        }
    };

    /**
     * Returns true only when both the size list and the colour list are null or empty. For
     * example, no sizes and one colour gives false, and the buttons then open the popup instead of
     * acting directly. Reads product, so it needs the detail response first.
     */
    private boolean checkIfHasNoSizeAndColor() {
        boolean sizeBool = true, colorBool = true;
        if (product.getSizeList() == null || product.getSizeList().size() == 0) {
            sizeBool = true;
        } else {
            sizeBool = false;
        }
        if (product.getColorList() == null || product.getColorList().size() == 0) {
            colorBool = true;
        } else {
            colorBool = false;
        }
        if (sizeBool && colorBool) {
            return true;
        }
        return false;
    }

    private void initView() {

        // setFlags replaces the paint's flags with strike-through plus anti-alias, so the original
        // price is drawn crossed out.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间横线

        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart action continues only when checkIslogin returns true.
                if (UserDataManeger.getInstance().checkIslogin(GoodsDetailActivity.this)) {
                    // The sold-out label's visibility, set in updatePage, stands in for the
                    // product's sale state here.
                    if (productSellOut.getVisibility() == View.VISIBLE) {
                        ToastUtils.showShort("对不起，该商品已售罄");
                    } else {
                        if (checkIfHasNoSizeAndColor()) {
                            // With no options to choose, one unit is added at once, using the
                            // product's sizeOrColor and an empty size name.
                            mListener.addCart(product.getProductLibraryId(), "1", product.getSizeOrColor(), "");
                        } else {
                            // Otherwise the popup takes the user's choice, given the current
                            // cart-count text, and reports back through mListener.
                            PopUpWindowUtils.showShoppingPopUpWindow(shopping_cart_rel, tv_cart_count.getText().toString().trim(), product, GoodsDetailActivity.this, mListener);
                        }
                    }

                }
            }
        });
        buyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserDataManeger.getInstance().checkIslogin(GoodsDetailActivity.this)) {
                    if (productSellOut.getVisibility() == View.VISIBLE) {
                        ToastUtils.showShort("对不起，该商品已售罄");
                    } else {
                        if (checkIfHasNoSizeAndColor()) {
                            // With no options to choose, one unit is bought directly.
                            mListener.buy(1, product.getProductLibraryId());
                        } else {
                            PopUpWindowUtils.showShoppingPopUpWindow(shopping_cart_rel, tv_cart_count.getText().toString().trim(), product, GoodsDetailActivity.this, mListener);
                        }
                    }
                }
            }
        });
        shoppingCartRelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to MainActivity and posts EventBusMsgModel("1", ""). Unlike the cart
                // row set up in updatePage, this intent carries no CLEAR_TOP or SINGLE_TOP flags.
                Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                startActivity(intent);
                EventBus.getDefault().post(new EventBusMsgModel("1", ""));
                finish();
            }
        });
        //返回
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        //分享
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        // 收藏
        loveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏或取消收藏
                favorGoodRequest();
            }
        });
        //包邮和服务
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPackAndDeliverWindow();
            }
        });
        // 查看全部相关商品
        viewAllReleatGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodsDetailActivity.this, RelateProListActivity.class);
                // RelateProListActivity receives the product id under the "proId" key.
                intent.putExtra("proId", product.getProductId());
                startActivity(intent);
            }
        });

        // 相关商品列表中item中点击事件
        lvRelProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new instance of this activity for the tapped related product. The
                // "productId" key matches the one getDetailRequest reads. position indexes
                // product.getReleteProList(), the same list the adapter was built from in
                // updatePage.
                Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                intent.putExtra("productId", product.getReleteProList().get(position).getProId() + "");
                startActivity(intent);
            }
        });


    }

    /**
     * Sends the add-to-cart request with the user's token. The wait dialog is hidden on every
     * outcome. Status "1" means success; any other status shows the server's info text.
     */
    private void addShoppingCart(String productId, String num, String sizeOrColor, String sizeUnit) {
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        ShoppingCartRequest.addToCart(token, productId, num, sizeOrColor, sizeUnit, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {

                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                if (response != null) {


                    if (response.getStatus().equals("1")) {
                        ToastUtils.showShort("加入购物车成功");

                        // 成功则，购物车图标增加
                        String count = product.getMyCardCount();

                        // The new count is derived from the count loaded with the product, which
                        // this method does not update; a loaded "3" is shown as "4". A blank count
                        // leaves the label untouched, and non-numeric text makes Integer.valueOf
                        // throw.
                        if (StringUtils.isNotBlank(count)) {

                            tv_cart_count.setText((Integer.valueOf(count) + 1) + "");
                        }

                    } else {
                        ToastUtils.showShort(response.getInfo());
                    }

                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }


            }
        });

    }


    private void createOrder(List<CreateOrderRequestModel.ProEntity> prolist) {
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        // onError closes the dialog and shows the network error. A non-"1" status is silent and
        // the user stays on this screen.
        ShoppingCartRequest.createOrder(token, prolist, new MDBaseResponseCallBack<CreateOrderResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(CreateOrderResponse response) {
                if (response != null) {


                    if (response.getStatus().equals("1")) {

                        // On status "1" the whole response goes to EnsureOrderActivity as the
                        // "createorderresponse" extra. For that putExtra call to compile,
                        // CreateOrderResponse must be Serializable or Parcelable.
                        Intent intent = new Intent(GoodsDetailActivity.this, EnsureOrderActivity.class);
                        intent.putExtra("createorderresponse", response);
                        startActivity(intent);


                    }

                }
                // Also reached for null and non-"1" responses, so the dialog closes after any
                // reply.
                hideWaitDialog();
            }
        });


    }


    /**
     * 商品收藏或者取消以后，要  提示成功 并且变置为 已被收藏 红色心
     */
    private void favorGoodRequest() {
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        String productId = product.getProductId();
        // The same call both favourites and unfavourites. The message shown is chosen from
        // loveLayout's selected state before that state is flipped.
        GoodRequest.faverGood(token, productId, new MDBaseResponseCallBack<FavorResponse>() {

            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(FavorResponse response) {
                if (response != null && StringUtils.isNotBlank(response.getStatus())) {

                    if (response.getStatus().equals("1")) {
                        hideWaitDialog();
                        if (loveLayout.isSelected()) {
                            ToastUtils.showShort("取消收藏成功");
                        } else {
                            ToastUtils.showShort("收藏成功");
                        }
                        // checkLove inverts the selected state, so the next tap reports the
                        // opposite action.
                        checkLove(!loveLayout.isSelected());
                    } else {
                        hideWaitDialog();
                        ToastUtils.showShort(getString(R.string.error_data));
                    }
                } else {
                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }

    /**
     * Keeps the label, the heart image and loveLayout's selected flag in step. favorGoodRequest
     * reads only the selected flag.
     */
    private void checkLove(boolean isLove) {
        if (isLove) {
            loveTv.setText("已收藏");
            loveImg.setImageResource(R.drawable.product_detial_love_h);
            loveLayout.setSelected(true);

        } else {
            loveImg.setImageResource(R.drawable.product_detial_love);
            loveTv.setText("收藏");
            loveLayout.setSelected(false);
        }
    }

    private void initBanner(List<String> paths) {
        // Everything is configured before start(): a circle indicator on the left, a Glide loader
        // with the loading drawable as default, the default transition and no autoplay.
        bannerItemGoodsImg.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.setDefaultDrawableId(R.drawable.loaded);
        bannerItemGoodsImg.setImageLoader(imageLoader);
        bannerItemGoodsImg.setImages(paths);
        bannerItemGoodsImg.setBannerAnimation(Transformer.Default);
        bannerItemGoodsImg.isAutoPlay(false);
        bannerItemGoodsImg.setIndicatorGravity(BannerConfig.LEFT);

        bannerItemGoodsImg.start();

        //轮播图点击事件,跳转到轮播大图界面
        bannerItemGoodsImg.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(GoodsDetailActivity.this, ImagesActivity.class);
                ArrayList<String> imgs = new ArrayList<>();

                if (product.getImgLink() == null || product.getImgLink().size() == 0) {
                } else {

                    List<GoodDetailResponse.DataEntity.ProductEntity.ImgLinkBean> linkBeen = product.getImgLink();


                    int len = linkBeen.size();

                    for (int i = 0; i < len; i++) {
                        String url = linkBeen.get(i).getUrl();
                        imgs.add(url);
                    }

                }
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("data", imgs);
                if (imgs.size() != 0) {
                    startActivity(intent);
                }
            }
        });

        // The banner is sized as a square with sides equal to the screen width, matching the
        // detail images.
        bannerItemGoodsImg.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));

    }

    private void showPackAndDeliverWindow() {
        // Shows the service popup anchored to serviceLayout, with the product's service text.
        PopUpWindowUtils.showPackAndDeliverWindow(serviceLayout, this, product.getService());
    }

    private void share() {
        Log.e("showSharePopUpWindow", "" + product.getShareInfo().toString());
        // Copies the product's four share fields into the ShareInfoEntity type that the share
        // popup takes.
        GoodDetailResponse.DataEntity.ProductEntity.ShareInfoEntity shareinfo = product.getShareInfo();
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        shareInfoEntity.setShareImgUrl(shareinfo.getShareImgUrl());
        shareInfoEntity.setShareContent(shareinfo.getShareContent());
        shareInfoEntity.setTitle(shareinfo.getTitle());
        shareInfoEntity.setShareUrl(shareinfo.getShareUrl());
        PopUpWindowUtils.showSharePopUpWindow(shareLayout, this, shareInfoEntity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any wait dialog still open from a pending request.
        hideWaitDialog();
        // Pairs with ButterKnife.inject in onCreate and nulls every bound view; popActivity on the
        // next line pairs with pushActivity there.
        ButterKnife.reset(this);
        ExitToMainActivityUtil.getInstance().popActivity(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI as well, so share flows started from this
        // screen receive theirs.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getDetailRequest() {
        // Skipped when the activity is already finishing. Otherwise it fetches the product named
        // by the "productId" extra.
        if (!isFinishing()) {
            showWaitDialog();
            String token = UserDataManeger.getInstance().getUserToken();
            String productId = getIntent().getStringExtra("productId");
            GoodRequest.getGoodDetail(token, productId, new MDBaseResponseCallBack<GoodDetailResponse>() {
                @Override
                public void onError(Exception e) {
                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_internet));
                }

                @Override
                public void onResponse(GoodDetailResponse response) {
                    // A null response, or any status other than "1", shows the data error and
                    // closes the screen.
                    if (response != null && response.getStatus().equals("1")) {
                        // ll_root becomes null after onDestroy's reset, so a late response
                        // touches no view.
                        if (ll_root == null) {
                            return;
                        }
                        ll_root.setVisibility(View.VISIBLE);


                        hideWaitDialog();
                        // product is set only here, just before updatePage. All later handlers
                        // read it.
                        product = response.getData().getProduct();
                        updatePage(product);

                    } else {
                        hideWaitDialog();
                        ToastUtils.showShort(getString(R.string.error_data));
                        finish();
                    }

                }
            });
        }
    }

    /**
     * The parameter shadows the field. When called from getDetailRequest it is the same object.
     */
    private void updatePage(GoodDetailResponse.DataEntity.ProductEntity product) {

        //商品详情 图片的展示
        LinearLayout.LayoutParams params;
        List<String> urls = new ArrayList<>();
        // For each image link, one square ImageView is appended to llImgDetail and its URL is
        // collected for the banner, so both show the same images in the same order. A blank URL
        // gets the loading drawable. An exception while loading one image is printed, and the loop
        // moves on.
        if (product.getImgLink() == null || product.getImgLink().size() == 0) {
        } else {
            for (int i = 0; i < product.getImgLink().size(); i++) {
                ImageView imageView = new ImageView(this);
                params = new LinearLayout.LayoutParams(screenWidth, screenWidth);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setLayoutParams(params);
                llImgDetail.addView(imageView);

                String url = product.getImgLink().get(i).getUrl();
                urls.add(url);
                try {


                    if (StringUtils.isNotBlank(url)) {
                        Glide.with(this)
                                .load(url)
                                .placeholder(R.drawable.loaded)
                                .into(imageView);
                    } else {
                        imageView.setImageResource(R.drawable.loaded);
                    }
                } catch (Exception e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                }

            }
        }

        // banner图片展示
        initBanner(urls);


        productName.setText(product.getProName());

        // 商品描述
        productContent.setText(product.getEnglishName());


        //0 不打折 1 打折
        if ("0".equals(product.getIsDiscount())) {
            tvOriginalPrice.setVisibility(View.GONE);
            productDiscount.setVisibility(View.GONE);
            tvPrice.setText("¥" + product.getProPrePrice());
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText("¥" + product.getProPrePrice());
            tvPrice.setText("¥" + product.getProPrice());
        }

        // Pre-sale shows its own label and hides the discount label.
        if (product.getIsPreSale().equals("0")) {
            // 非预售
            productWillSale.setVisibility(View.GONE);
        } else {
            // 预售
            productWillSale.setVisibility(View.VISIBLE);
            productDiscount.setVisibility(View.GONE);
        }


        // A null, empty or "0" isFavorite means the product is not favourited.
        if (TextUtils.isEmpty(product.getIsFavorite()) || product.getIsFavorite().equals("0")) {
            // 未收藏  --灰色
            checkLove(false);
        } else {
            // 收藏--红色
            checkLove(true);
        }

        // Only isSellOut "2" counts as on sale: the sold-out label is hidden, the price turns red
        // and the add/buy bar is shown. Any other value, null included, shows the sold-out label,
        // hides the bar and the original-price, discount and pre-sale labels, and greys the price.
        // The add and buy handlers check that label.
        if ("2".equals(product.getIsSellOut())) {

            productSellOut.setVisibility(View.GONE);
            tvPrice.setTextColor(Color.parseColor("#bf1920"));
            bottom_layout.setVisibility(View.VISIBLE);
        } else {
            bottom_layout.setVisibility(View.GONE);
            productSellOut.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.GONE);
            productDiscount.setVisibility(View.GONE);
            productWillSale.setVisibility(View.GONE);
            tvPrice.setTextColor(Color.parseColor("#797575"));
        }
        // 预计发货时间 预计可买到时间
        String preSaleTime = product.getPreSendProTime();

        if (TextUtils.isEmpty(preSaleTime)) {
            // INVISIBLE keeps the line's space. llMaybeTime below decides whether the whole block
            // shows.
            tvWillSendTime.setVisibility(View.INVISIBLE);
        } else {
            tvWillSendTime.setVisibility(View.VISIBLE);
            tvWillSendTime.setText(String.format(getString(R.string.will_send_time), preSaleTime));
        }

        String deliverTime = product.getDeliverTime();
        if (TextUtils.isEmpty(deliverTime)) {
            tvStillSaleTime.setVisibility(View.INVISIBLE);
        } else {
            tvStillSaleTime.setVisibility(View.VISIBLE);
            tvStillSaleTime.setText(String.format(getString(R.string.still_sale_time), deliverTime));
        }

        // The block is hidden only when both times are empty. A send time with no deliver time
        // keeps it visible, with one line left blank.
        if (TextUtils.isEmpty(product.getPreSendProTime()) && TextUtils.isEmpty(product.getDeliverTime())) {
            llMaybeTime.setVisibility(View.GONE);
        } else {
            llMaybeTime.setVisibility(View.VISIBLE);
        }

        goodsDesp.setDesc(product.getProContent());
        // 相关商品列表更新
        if (product.getReleteProList() == null || product.getReleteProList().size() == 0) {
        } else {
            // An adapter is set only for a non-empty related list; otherwise the list keeps
            // whatever adapter it already had.
            relativeGoodsAdapter = new RelativeGoodsAdapter(GoodsDetailActivity.this, product.getReleteProList());
            lvRelProduct.setAdapter(relativeGoodsAdapter);
        }
        // 购物车图标旁边添加数量
        tv_cart_count.setText(product.getMyCardCount());
        // 相关商品总件数
        tv_releteGoodCount.setText(String.format(getString(R.string.look_all_rel_product), product.getRelatedProTotalNum()));

        // 服务
        serviceTv.setText(product.getService());
        // 购物车图标点击事件
        shopping_cart_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideWaitDialog();
                Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new EventBusMsgModel("1", ""));
                finish();
            }
        });

    }


}
