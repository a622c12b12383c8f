/*
 * Shows the store home screen: a banner carousel, new and featured product pagers, two theme and
 * two activity images, game, movie and TV lists and a paged bestseller grid. onCreateView binds
 * the views, sets up the title and pull-to-refresh, then sendRequest loads the home data. A
 * successful reply fills every section, may open card screens and an update dialog, and then
 * sendBestSaleRequest fetches bestsellers. currentPage is shared state: pull-down refresh sets it
 * to 0, each successful bestseller page advances it, and push-up load-more fetches the next page
 * and appends it. Every network callback first checks swipeRefreshLayout for null, because
 * onDestroyView unbinds the views.
 */
package com.project.fanthful.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.google.gson.Gson;
import com.project.fanthful.GlideImageLoader;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.HelpCenterActivity;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.network.request.GoodRequest;
import com.project.fanthful.network.request.HomeRequest;
import com.project.fanthful.planet.GetCardActivity;
import com.project.fanthful.search.SearchActivity;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;
import com.project.fanthful.view.goodsviewpagerview.GoodsViewPagerView;
import com.project.fanthful.view.goodsviewpagerview.MySuperSwipeRefreshLayout;
import com.project.fanthful.view.maingoodgridview.MainGoodGridView;
import com.project.fanthful.view.maingoodlistview.MainGoodListView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The casts to MainActivity in updatePage and initTitle require this fragment to be hosted in a
 * MainActivity.
 */
public class StoreFragment extends BaseFragment {

    /**
     * SharedPreferences key under which saveUpdataInfo keeps the latest update info as JSON.
     */
    public static final String KEY_UPDATEINFO = "key_updateinfo";
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;
    @InjectView(R.id.linear_layout)
    LinearLayout linearLayout;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.swipe_refresh)
    MySuperSwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.mBanner)
    Banner banner;
    @InjectView(R.id.home_more_btn)
    ImageView homeMoreBtn;
    @InjectView(R.id.new_arrival)
    GoodsViewPagerView new_arrival;
    @InjectView(R.id.feature_products)
    GoodsViewPagerView feature_products;
    @InjectView(R.id.img_object_one)
    ImageView imgObjectOne;
    @InjectView(R.id.img_object_two)
    ImageView imgObjectTwo;
    @InjectView(R.id.img_active_one)
    ImageView imgActiveOne;
    @InjectView(R.id.img_active_two)
    ImageView imgActiveTwo;
    @InjectView(R.id.goodslist_game)
    MainGoodListView goodslistGame;
    @InjectView(R.id.goodslist_movie)
    MainGoodListView goodslistMovie;
    @InjectView(R.id.goodslist_tv)
    MainGoodListView goodslistTv;
    @InjectView(R.id.goodslist_bestsellers)
    MainGoodGridView goodslistBestsellers;
    @InjectView(R.id.ll_object)
    LinearLayout llObject;
    @InjectView(R.id.ll_activity)
    LinearLayout llActivity;
    /**
     * Zero-based index of the next bestseller page to request. Set to 0 by pull refresh and
     * incremented in initBestsellers after each successful page.
     */
    private int currentPage = 0;
    /**
     * Items per bestseller page, passed as text like the other request arguments.
     */
    private String pageSize = "20";
    /**
     * Side menu created in initFragment; resetLeftMenuPage forwards to it.
     */
    private LeftMenuFragment lvLeftMenuFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root are not applied; the
        // fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_store, null);
        // Binding has to happen before initTitle and initView, both of which use the injected
        // fields.
        ButterKnife.inject(this, view);
        initTitle();
        initView();
        // Only the first load starts here; later loads come from pull refresh, load-more and the
        // error view's retry button.
        sendRequest();
        return view;
    }

    /**
     * Loads the home data with the current user's token; used for the first load, for pull refresh
     * and for retry after an error.
     */
    private void sendRequest() {
        String token = UserDataManeger.getInstance().getUserToken();
        HomeRequest.getHomeData(token, "8", new MDBaseResponseCallBack<HomeResponse>() {

            @Override
            public void onError(Exception e) {
                // A reply arriving after onDestroyView finds the views null and is dropped.
                if (swipeRefreshLayout == null) {
                    return;
                }
                ToastUtils.showShort(getString(R.string.error_internet));
                hideLoadMoreAndRefresh(swipeRefreshLayout);
                // On failure the scrolling content is hidden and the error mask shown, with a
                // retry that repeats this same request.
                swipeRefreshLayout.setVisibility(View.GONE);
                errorView.setErrorStatus();
                errorView.setTitleColor(getResources().getColor(R.color.white));
                errorView.setOnRetryClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendRequest();
                    }
                });
            }

            @Override
            public void onResponse(HomeResponse response) {
                // 更新主界面. A reply after the view was destroyed finds the views null and is dropped.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                errorView.setVisibleGone();
                // Only status "1" counts as success. The bestseller request is sent only after the
                // page is filled, so a failed home load never triggers it; after a pull refresh
                // currentPage is already 0, so the bestseller grid starts over.
                if (response != null && response.getStatus().equals("1")) {
                    saveUpdataInfo(response.getData().getUpdateInfo());
                    updatePage(response);
                    sendBestSaleRequest();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                // Runs on both branches so the refresh indicator stops either way.
                hideLoadMoreAndRefresh(swipeRefreshLayout);
            }
        });
    }

    /**
     * 保存app的版本信息
     */
    private void saveUpdataInfo(HomeResponse.DataEntity.UpdateInfoEntity updateInfo) {
        // Gson writes a null update info as the text null, so the stored value is replaced even
        // when the reply carries no update info.
        Gson gson = new Gson();
        String json = gson.toJson(updateInfo);
        MySharedpreferences.putString(KEY_UPDATEINFO, json);
    }

    protected void sendBestSaleRequest() {
        String token = UserDataManeger.getInstance().getUserToken();
        // The two page arguments are currentPage and currentPage + 1 as text; at currentPage 2
        // this sends "2" and "3" with size "20". Product type and sort type are fixed.
        GoodRequest.getGoodList(token, getProType(), "1", "",
                "", "" + currentPage, pageSize, "" + (currentPage + 1), getSortType(), null, new MDBaseResponseCallBack<GoodListResponse>() {
                    @Override
                    public void onError(Exception e) {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        ToastUtils.showShort(getString(R.string.error_internet));
                        // A failed page leaves the grid as it is and only stops the indicator;
                        // currentPage is not advanced, so the next load-more asks for the same
                        // page.
                        hideLoadMoreAndRefresh(swipeRefreshLayout);
                    }

                    @Override
                    public void onResponse(GoodListResponse response) {
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        // Only a successful page with data advances currentPage. A rejected later
                        // page shows an end-of-list toast and a rejected first page shows the
                        // server's message; a null response shows nothing.
                        if (response != null && response.getStatus().equals("1") && response.getData() != null) {
                            initBestsellers(response.getData().getProList(), currentPage);
                        } else if (response != null) {
                            if (currentPage != 0) {
                                ToastUtils.showShort("已经到底啦");
                            } else {
                                ToastUtils.showShort(response.getInfo());
                            }
                        }
                        hideLoadMoreAndRefresh(swipeRefreshLayout);
                    }
                });
    }

    /**
     * Fills the sections in a fixed order; each init method hides its own section when its list is
     * null or too short. getData() must be non-null here.
     */
    private void updatePage(HomeResponse response) {
        initBanner(response.getData().getBannerList());
        initNewArrive(response.getData().getNewArrivalList());
        initFeatureProducts(response.getData().getFeatureProductsList());//精品商品.
        initObjectImg(response.getData().getThemeList());
        initActiveImg(response.getData().getDiscountList());
        initGame(response.getData().getHotGameList());
        initMovie(response.getData().getHotMovieList());
        initTV(response.getData().getHotTvList());
        ((MainActivity) getActivity()).updateRedPoint(response);
        // showCards calls size() on this list directly, so the reply must carry a list here, even
        // an empty one.
        showCards(response.getData().getReceivedList());
        // The dialog opens when the server's version string differs from the installed versionName
        // in any way, not only when it is higher. If the package lookup fails the name is empty,
        // so every reply that has update info shows it.
        if (response.getData().getUpdateInfo() != null && !getVersionName().equals(response.getData().getUpdateInfo().getNewVersion())) {
            showUpdateDialog(response.getData().getUpdateInfo());
        }
}

    /**
     * A null or empty list hides the carousel. Image URLs are collected in list order, so a click
     * position maps back to the same entry for goNextPageFromBanner.
     */
    private void initBanner(final List<HomeResponse.DataEntity.BannerListEntity> list) {
        if (list == null || list.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getBannerImg());
        }
        //设置是否可以点击
        banner.setClickable(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //跳转
                goNextPageFromBanner(list.get(position));
            }
        });
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // Auto-play advances slides using the 4000 ms delay set next.
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 轮播图图片点击事件
     * 点击类型:
     * (1.商品.2.url.3.二级类target.4.标签target;)
     *
     * @param banner
     */
    private void goNextPageFromBanner(HomeResponse.DataEntity.BannerListEntity banner) {
        Intent it;
        // getBannerType must be non-null because equals is called on it; a type other than "1" to
        // "4" matches no branch and no screen opens.
        String type = banner.getBannerType();
        if (type.equals("1")) {
            //商品
            it = new Intent(getActivity(), GoodsDetailActivity.class);
            it.putExtra("productId", banner.getBannerProId());
            startActivity(it);
        } else if (type.equals("2")) {
            //url
            it = new Intent(getActivity(), HelpCenterActivity.class);
            // Type "2" opens the link inside HelpCenterActivity under the html_url extra rather
            // than in an external browser.
            it.putExtra("html_url",banner.getLinkWebUrl());
            startActivity(it);
        } else if (type.equals("3")) {
            //二级类target
            it = new Intent(getActivity(), CategoryGoodListActivity.class);
            it.putExtra("title",banner.getTwoName());
            // Types "3" and "4" both use getBannerTypeid as the parent id and getBannerTypeid2 as
            // the class id; type "3" sends them as plain extras, type "4" wraps them in a bean.
            it.putExtra("pid",banner.getBannerTypeid());
            it.putExtra("classid",banner.getBannerTypeid2());
            startActivity(it);
        } else if (type.equals("4")) {
            //标签target
            it = new Intent(getActivity(), ObjectGoodsListActivity.class);
            SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean bean = new SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean();
            bean.setPid(banner.getBannerTypeid());
            bean.setClassID(banner.getBannerTypeid2());
            bean.setClassName(banner.getTwoName());
            // ObjectGoodsListActivity gets the bean under the SubListEntity key.
            it.putExtra("SubListEntity",bean);
            startActivity(it);
        }
    }

    private void initNewArrive(List<HomeResponse.DataEntity.NewArrivalListEntity> data) {
        // A null or empty list hides the pager; otherwise it is made visible before its data is
        // set.
        if (data == null || data.size() == 0) {
            new_arrival.setVisibility(View.GONE);
            return;
        } else {
            new_arrival.setVisibility(View.VISIBLE);
        }
        new_arrival.setData(data);
    }

    // 精品至少需要2个.
    private void initFeatureProducts(List<HomeResponse.DataEntity.NewArrivalListEntity> data) {
        // A single item hides the section just as an empty list does.
        if (data == null || data.size() < 2) {
            feature_products.setVisibility(View.GONE);
            return;
        } else {
            feature_products.setVisibility(View.VISIBLE);
        }
        feature_products.setData(data);
    }

    /**
     * Turns on pull-down refresh and push-up load-more for swipeRefreshLayout and sets up the side
     * menu.
     */
    private void initView() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.
                WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = width * 374 / 1016;
        swipeRefreshLayout.setEnabled(true);
        //设置侧边栏
        initFragment();
        swipeRefreshLayout.setFooterView(ViewUtils.createFooterView(baseActivity));
        swipeRefreshLayout.setHeaderView(ViewUtils.createFooterView(baseActivity));
        swipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onPullEnable(boolean enable) {

            }

            @Override
            public void onRefresh() {
                //加载view  和  请求网络
                currentPage = 0;
                sendRequest();
            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
        swipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks only for the bestseller page at currentPage; the home sections
                // are not reloaded.
                sendBestSaleRequest();
            }

            @Override
            public void onPushEnable(boolean b) {

            }

            @Override
            public void onPushDistance(int i) {

            }
        });
    }

    /**
     * 配置侧边栏
     */
    private void initFragment() {
        // The side menu is created each time this view is created and replaces any earlier one in
        // the activity's lv_left_menu container. commitAllowingStateLoss avoids an exception if the
        // activity has already saved its state.
        lvLeftMenuFragment = new LeftMenuFragment();
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.lv_left_menu, lvLeftMenuFragment, "NavigateEditorFragment");
        ft.show(lvLeftMenuFragment);
        ft.commitAllowingStateLoss();
    }


    /**
     * The right button opens search; the back button toggles MainActivity's left drawer.
     */
    private void initTitle() {
        title.setTitleImg(R.drawable.logo);
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setRightButton(R.drawable.home_search, new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        title.setBackButton(R.drawable.home_friend_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).togelDrawLeft();
            }
        });
    }

    private void initObjectImg(final List<HomeResponse.DataEntity.BannerListEntity> list) {
        // Both images need at least two entries; with one or none both are hidden, and entries
        // after the second are ignored.
        if (list == null || list.size() <= 1) {
            imgObjectOne.setVisibility(View.GONE);
            imgObjectTwo.setVisibility(View.GONE);
            return;
        } else {
            imgObjectOne.setVisibility(View.VISIBLE);
            imgObjectTwo.setVisibility(View.VISIBLE);
        }
        //标签图片
        if (TextUtils.isEmpty(list.get(0).getBannerImg())) {
            imgObjectOne.setImageResource(R.drawable.home_banner);
        } else {
            Picasso.with(baseActivity).load(list.get(0).getBannerImg()).placeholder(R.drawable.home_banner)
                    .into(imgObjectOne);
        }
        if (TextUtils.isEmpty(list.get(1).getBannerImg())) {
            imgObjectTwo.setImageResource(R.drawable.home_banner);
        } else {
            Picasso.with(baseActivity).load(list.get(1).getBannerImg()).placeholder(R.drawable.home_banner)
                    .into(imgObjectTwo);
        }
        // These listeners replace the ones set at injection, so clicks go through
        // goNextPageFromBanner by the entry's banner type instead of through onClick.
        imgObjectOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextPageFromBanner(list.get(0));
            }
        });

        imgObjectTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextPageFromBanner(list.get(1));
            }
        });
    }

    private void initActiveImg(final List<HomeResponse.DataEntity.BannerListEntity> list) {
        // Like the theme images, both activity images need two entries.
        if (list == null || list.size() <= 1) {
            imgActiveOne.setVisibility(View.GONE);
            imgActiveTwo.setVisibility(View.GONE);
            return;
        } else {
            imgActiveOne.setVisibility(View.VISIBLE);
            imgActiveTwo.setVisibility(View.VISIBLE);
        }
        //活动图片
        if (TextUtils.isEmpty(list.get(0).getBannerImg())) {
            imgActiveOne.setImageResource(R.drawable.home_banner);
        } else {
            Picasso.with(baseActivity).load(list.get(0).getBannerImg()).placeholder(R.drawable.home_banner)
                    .into(
                            imgActiveOne);
        }
        if (TextUtils.isEmpty(list.get(1).getBannerImg())) {
            imgActiveTwo.setImageResource(R.drawable.home_banner);
        } else {
            Picasso.with(baseActivity).load(list.get(1).getBannerImg()).placeholder(R.drawable.home_banner)
                    .into(
                            imgActiveTwo);
        }
        // As with the theme images, these listeners replace the injected ones and route by banner
        // type.
        imgActiveOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextPageFromBanner(list.get(0));
            }
        });
        imgActiveTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNextPageFromBanner(list.get(1));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view field. Async callbacks that finish after this see null views
        // and return.
        ButterKnife.reset(this);
    }

    /**
     * Shows the game list with its title image, or hides it for a null or empty list; initMovie
     * and initTV follow the same pattern for their lists.
     */
    private void initGame(List<HomeResponse.DataEntity.BannerListEntity> data) {
        if (data == null || data.size() == 0) {
            goodslistGame.setVisibility(View.GONE);
            return;
        } else {
            goodslistGame.setVisibility(View.VISIBLE);
        }
        goodslistGame.setImgTitle(R.drawable.home_title_game);
        goodslistGame.setData(data);
    }

    private void initMovie(List<HomeResponse.DataEntity.BannerListEntity> data) {
        if (data == null || data.size() == 0) {
            goodslistMovie.setVisibility(View.GONE);
            return;
        } else {
            goodslistMovie.setVisibility(View.VISIBLE);
        }
        goodslistMovie.setImgTitle(R.drawable.home_title_movie);
        goodslistMovie.setData(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the host activity's wait dialog whenever this fragment resumes, whether or not a
        // request is still running.
        baseActivity.hideWaitDialog();
    }

    private void initTV(List<HomeResponse.DataEntity.BannerListEntity> data) {
        if (data == null || data.size() == 0) {
            goodslistTv.setVisibility(View.GONE);
            return;
        } else {
            goodslistTv.setVisibility(View.VISIBLE);
        }
        goodslistTv.setImgTitle(R.drawable.home_title_tv);
        goodslistTv.setData(data);
    }

    /**
     * All bestseller pages loaded so far; the grid is given this whole list each time a page
     * arrives.
     */
    List<GoodListResponse.DataEntity.ProListEntity> bestsellers = new ArrayList<>();

    private void initBestsellers(List<GoodListResponse.DataEntity.ProListEntity> list,
                                 int page) {
        // Page 0 means a fresh load, so earlier pages are dropped. With size 20: page 0 gives 20
        // items and currentPage 1, load-more adds page 1 for 40 items and currentPage 2, and a
        // refresh brings it back to 20.
        if (page == 0) {
            bestsellers.clear();
        }
        // An empty page still advances currentPage; list must be non-null, since addAll throws on
        // null.
        currentPage++;
        bestsellers.addAll(list);
        goodslistBestsellers.setImgTitle(R.drawable.home_title_bestsellers);
        goodslistBestsellers.setData(bestsellers);
    }

    /**
     * Bound to five ids, but only home_more_btn starts anything here; the four images get their
     * own listeners in initObjectImg and initActiveImg.
     */
    @OnClick({R.id.home_more_btn, R.id.img_object_one, R.id.img_object_two,R.id.img_active_one,R.id.img_active_two})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_more_btn:
                startNewGoodsListActivity();
                break;
            default:
                break;
        }
    }

    private void startNewGoodsListActivity() {
        Intent intent = new Intent(getActivity(), NewGoodsListActivity.class);
        startActivity(intent);
    }

    // 商品分类
    private String getProType() {
        // Fixed product type sent with every bestseller request, as getSortType fixes the sort
        // type.
        return "1";
    }

    private String getSortType() {
        return "0";
    }

    //显示卡片
    private void showCards(List<HomeResponse.DataEntity.ReceivedListEntity> list) {
        // Starts one GetCardActivity per received card, each with a fade transition, so several
        // cards open as separate stacked screens; an empty list opens none.
        for (int i=0;i<list.size();i++){
            Intent intent = new Intent(getActivity(),GetCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardData",list.get(i));
            intent.putExtras(bundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.activity_alpha_in, R.anim.activity_alpha_out);
        }
    }

    /**
     * 显示更新的对话框
     */
    private void showUpdateDialog(final HomeResponse.DataEntity.UpdateInfoEntity entity) {
        // Fills the dialog_update layout with the version, size and notes from entity.
        View dialogCopyView = View.inflate(getActivity(), R.layout.dialog_update, null);
        TextView tv_confirm = (TextView) dialogCopyView.findViewById(R.id.okBtn);
        TextView tv_cancel = (TextView) dialogCopyView.findViewById(R.id.cancelBtn);
        TextView tv_version = (TextView) dialogCopyView.findViewById(R.id.tv_version);
        TextView tv_apk_size = (TextView) dialogCopyView.findViewById(R.id.tv_apk_size);
        TextView content = (TextView) dialogCopyView.findViewById(R.id.content);
        tv_version.setText(entity.getNewVersion());
        tv_apk_size.setText(entity.getUpdateSize());
        content.setText(entity.getUpdateContent());
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogCopyView);
        // runOnUiThread runs the show at once when already on the UI thread; the click listeners
        // set afterwards still apply because clicks only happen later.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm opens the download URL and closes the dialog; cancel only closes it.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity != null) {
                    jumpToDownloadPage(entity.getDownloadUrl());
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取当前app的版本名
     */
    private String getVersionName() {
        // Stays empty if the package lookup fails, which updatePage then treats as differing from
        // any server version.
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = getActivity().getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 跳转到浏览器下载页面
     */
    public void jumpToDownloadPage(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("下载地址不能为空");
        } else {
            Uri content_url = Uri.parse(url.startsWith("http") ? url : "http://" + url);
            intent.setData(content_url);
            // ACTION_VIEW with an http URI is handled by a browser; startActivity throws if no app
            // can handle it.
            startActivity(intent);
        }
    }

    /**
     * Lets the host reset the side menu's page; does nothing before initFragment has created the
     * menu.
     */
    public void resetLeftMenuPage() {
        if (lvLeftMenuFragment != null) {
            lvLeftMenuFragment.resetPage();
        }
    }
}
