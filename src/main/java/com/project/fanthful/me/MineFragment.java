/*
 * Shows the signed-in user's profile tab: avatar, name, level progress, order-status badges,
 * earned cards in a horizontal list, and a swipe-to-delete list of favorites. onCreateView binds
 * the views, sets up the title bar and lists, then starts sentRequest. A successful user-info
 * reply fills the header and cards and chains getFavorList, and pulling down repeats that chain.
 * The favorites list and its adapter share proList, so each change to proList is followed by
 * notifyDataSetChanged and a recount in title_favorite. Network callbacks can outlive the view, so
 * they first check swipeRefresh, which ButterKnife.reset nulls in onDestroyView.
 */
package com.project.fanthful.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bumptech.glide.Glide;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.msg.MsgActivity;
import com.project.fanthful.me.order.OrderActivity;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.network.Response.FavorListResponse;
import com.project.fanthful.network.Response.FavorResponse;
import com.project.fanthful.network.Response.FriendCenterResponse;
import com.project.fanthful.network.request.GoodRequest;
import com.project.fanthful.network.request.UserInfoRequst;
import com.project.fanthful.planet.CardDetailActivity;
import com.project.fanthful.planet.ZhengCardRecyclerviewAdapter;
import com.project.fanthful.store.GoodsDetailActivity;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;
import com.project.fanthful.view.NoScroSwipeMenuListView;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    private static final String pageSize = "20";
    /**
     * Static, so one counter is shared by every MineFragment and kept across view recreation.
     * sentRequest resets it to 1, and each non-empty favorites reply adds one.
     */
    private static int currentPage = 1;
    @InjectView(R.id.title)
    MyTitle title;

    @InjectView(R.id.userhead)
    ImageView userhead;
    @InjectView(R.id.username)
    TextView username;
    @InjectView(R.id.userlevel)
    TextView userlevel;
    @InjectView(R.id.uservalue)
    TextView uservalue;
    @InjectView(R.id.ll_now)
    LinearLayout llNow;
    @InjectView(R.id.ll_empty_favor)
    LinearLayout ll_empty_favor;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.userNextlevel)
    TextView userNextlevel;
    @InjectView(R.id.usernextvalue)
    TextView usernextvalue;
    @InjectView(R.id.ll_next)
    LinearLayout llNext;
    @InjectView(R.id.myOrder)
    RelativeLayout myOrder;
    @InjectView(R.id.img_willpay)
    ImageView imgWillpay;

    @InjectView(R.id.img_willsend)
    ImageView imgWillsend;
    @InjectView(R.id.ll_willsend)
    RelativeLayout llWillsend;

    @InjectView(R.id.ll_willpay)
    RelativeLayout llWillpay;

    @InjectView(R.id.img_willreceive)
    ImageView imgWillreceive;

    @InjectView(R.id.img_received)
    ImageView imgReceived;
    @InjectView(R.id.ll_received)
    RelativeLayout llReceived;

    @InjectView(R.id.ll_willreceive)
    RelativeLayout llWillreceive;
    @InjectView(R.id.myFaver)
    RelativeLayout myFaver;
    @InjectView(R.id.faverList)
    NoScroSwipeMenuListView faverListView;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;
    @InjectView(R.id.btn_edit)
    TextView btnEdit;
    @InjectView(R.id.ll_personal_info)
    RelativeLayout llPersonalInfo;
    @InjectView(R.id.zheng)
    RecyclerView zheng;
    @InjectView(R.id.ll_empty_zheng)
    LinearLayout llEmptyZheng;
    @InjectView(R.id.tv_willpay_count)
    TextView tvWillpayCount;
    @InjectView(R.id.tv_willsend_count)
    TextView tvWillsendCount;
    @InjectView(R.id.tv_willreceive_count)
    TextView tvWillreceiveCount;
    @InjectView(R.id.tv_received_count)
    TextView tvReceivedCount;
    @InjectView(R.id.title_favorite)
    TextView title_favorite;

    /**
     * Handed to MyFavorAdapter in initView. The code changes this list in place and then calls
     * adapter.notifyDataSetChanged; it never replaces the list object.
     */
    private List<FavorListResponse.DataEntity.CollectListEntity> proList = new ArrayList<>();
    /**
     * Holds the last successful user-info reply. It is null until one arrives, which the settings
     * button checks before reading shareInfo.
     */
    private UserInfoResponse data;
    private MyFavorAdapter adapter;
    /**
     * Rebuilt by each updateView call that finds cards.
     */
    private ZhengCardRecyclerviewAdapter zhengAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and the order of the next calls matters. inject
        // must run before initTitle and initView use the fields. initView must create adapter
        // before the getFavorList chained from sentRequest can call notifyDataSetChanged on it.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.inject(this, view);
        initTitle();
        initView();
        sentRequest();
        return view;
    }

    /**
     * 网络请求
     */
    private void sentRequest() {
        UserInfoRequst.requestUserInfo(new MDBaseResponseCallBack<UserInfoResponse>() {
            @Override
            public void onError(Exception error) {
                // A reply that arrives after onDestroyView finds no views to fill; it is dropped.
                if (swipeRefresh == null) return;
                ToastUtils.showShort(getString(R.string.error_internet));
                hideRefresh(swipeRefresh);
            }

            @Override
            public void onResponse(UserInfoResponse response) {
                // swipeRefresh stands in for all the views, because reset nulls it together with
                // every other injected field.
                if (swipeRefresh == null) return;
                // Status "1" marks success. Any other status shows the server's info text, and a
                // null reply shows a generic data error.
                if (response != null && response.getStatus().equals("1")) {
                    // currentPage restarts at 1 before getFavorList runs, so after one non-empty
                    // favorites reply it reads 2.
                    currentPage = 1;
                    // The head image is copied from userInfo into myinfo before myinfo is cached.
                    // This way onResume, which reads the cache, shows the same avatar as
                    // updateView.
                    response.getData().getMyinfo().setHeadImg(response.getData().getUserInfo().getHeadImg());
                    UserDataManeger.getInstance().seveUserInfo(response.getData().getMyinfo());
                    data = response;
                    // data must be set before updateView reads it, and favorites load only after
                    // the header succeeds.
                    updateView();
                    getFavorList();
                } else if (response != null) {
                    ToastUtils.showShort(response.getInfo());
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                // Reached in each branch, so the pull-to-refresh spinner stops whatever the
                // status.
                hideRefresh(swipeRefresh);
            }
        });
    }

    /**
     * Fills every header view and the card list from data, so callers must set data first. If the
     * level or experience strings do not parse, the parse calls throw partway through and later
     * views keep their old content.
     */
    private void updateView() {

        UserInfoResponse.DataEntity.UserInfoEntity info = data.getData().getUserInfo();
        // Glide is used only with an attached activity. When the activity is detached or the URL
        // is blank, the default drawable is set directly.
        if (StringUtils.isNotBlank(info.getHeadImg()) && getActivity() != null)
            Glide.with(getActivity()).load(info.getHeadImg()).placeholder(R.drawable.head_default).into(userhead);
        else
            userhead.setImageResource(R.drawable.head_default);
        // Each of the four order badges shows only a non-empty count other than "0". For example,
        // "3" shows 3, while "" or "0" hides the badge.
        if (!TextUtils.isEmpty(info.getReceived()) && !info.getReceived().equals("0")){
            tvReceivedCount.setVisibility(View.VISIBLE);
            tvReceivedCount.setText(info.getReceived());
        }else {
            tvReceivedCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getWaitPay()) && !info.getWaitPay().equals("0")){
            tvWillpayCount.setVisibility(View.VISIBLE);
            tvWillpayCount.setText(info.getWaitPay());
        }else {
            tvWillpayCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getWaitReceive()) && !info.getWaitReceive().equals("0")){
            tvWillreceiveCount.setVisibility(View.VISIBLE);
            tvWillreceiveCount.setText(info.getWaitReceive());
        }else {
            tvWillreceiveCount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.getWaitSend()) && !info.getWaitSend().equals("0")){
            tvWillsendCount.setVisibility(View.VISIBLE);
            tvWillsendCount.setText(info.getWaitSend());
        }else {
            tvWillsendCount.setVisibility(View.GONE);
        }
        username.setText(info.getUserName());
        title.setRightButtonNum(info.getMessageCouant());
        userlevel.setText("LV" + info.getUserDegree());
        uservalue.setText(info.getUserExperience());
        // The next level is the current degree plus one. For example, degree "4" shows LV4 above
        // and LV5 here; a non-integer degree throws.
        userNextlevel.setText("LV" + (Integer.parseInt(info.getUserDegree()) + 1));
        usernextvalue.setText(info.getNextExperience());
        // nextExperience is treated as the amount still needed, so the bar shows earned over
        // earned plus remaining. For example, 30 earned and 70 to go gives 30 / 100 = 0.3, which
        // sets progress to 30. The int cast truncates, and 0 with 0 gives NaN, which casts to 0.
        double percent = Double.parseDouble(info.getUserExperience()) / (Double.parseDouble(info.getNextExperience()) + Double.parseDouble(info.getUserExperience()));
        progressBar.setProgress((int) (percent * 100));
        List<UserInfoResponse.DataEntity.CardListEntity> list = data.getData().getCardList();
        // A null or empty card list shows the empty placeholder instead of the RecyclerView.
        if (list == null || list.size() == 0) {
            llEmptyZheng.setVisibility(View.VISIBLE);
            zheng.setVisibility(View.GONE);
        } else {
            llEmptyZheng.setVisibility(View.GONE);
            zheng.setVisibility(View.VISIBLE);
            // The adapter is built from the current data on each successful reply. The click
            // handler reads data at click time, so both refer to the latest reply while the list
            // is visible.
            zhengAdapter = new ZhengCardRecyclerviewAdapter(getActivity(), data.getData().getCardList());
            zheng.setAdapter(zhengAdapter);
            zhengAdapter.setOnItmeClickListener(new ZhengCardRecyclerviewAdapter.MyRecyclerViewOnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                    intent.putExtra("isZheng", true);
                    intent.putExtra("isMine", false);
                    intent.putExtra("isHave", true);
                    // The card's name, time, image and content are copied into the
                    // VerifyListEntity that CardDetailActivity receives as "mVerifyListEntity".
                    // The boolean extras and isEquip are the same fixed values for every card.
                    FriendCenterResponse.DataEntity.VerifyListEntity mVerifyListEntity = new FriendCenterResponse.DataEntity.VerifyListEntity();
                    mVerifyListEntity.setVerifyName(data.getData().getCardList().get(pos).getCardName());
                    mVerifyListEntity.setGetTime(data.getData().getCardList().get(pos).getGetTime());
                    mVerifyListEntity.setVerifyImg(data.getData().getCardList().get(pos).getCardImg());
                    mVerifyListEntity.setContent(data.getData().getCardList().get(pos).getContent());
                    mVerifyListEntity.setIsEquip("0");
                    intent.putExtra("mVerifyListEntity", mVerifyListEntity);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Loads favorites into proList and updates the list, the empty placeholder and the count. It
     * runs after each successful sentRequest and on push-to-load-more, and it passes no page
     * value.
     */
    private void getFavorList() {
        GoodRequest.getFavorList(new MDBaseResponseCallBack<FavorListResponse>() {
            @Override
            public void onResponse(FavorListResponse response) {
                if (swipeRefresh == null) return;
                if (response != null && response.getStatus().equals("1")) {
                    // Every successful reply clears proList first, so a load-more replaces the
                    // list instead of appending a page.
                    proList.clear();
                    // A missing or empty collect list adds nothing here; the isNull check below
                    // then shows the placeholder and sets the count to 0.
                    if (response.getData() == null || response.getData().getCollectList() == null || response.getData().getCollectList().size() == 0) {
                    } else {
                        ll_empty_favor.setVisibility(View.GONE);
                        faverListView.setVisibility(View.VISIBLE);
                        proList.addAll(response.getData().getCollectList());
                        // currentPage counts non-empty replies only.
                        currentPage++;
                        adapter.notifyDataSetChanged();
                        title_favorite.setText(String.format(getString(R.string.myFaver), proList.size()));
                    }
                    boolean isNull = (proList == null || proList.size() == 0);
                    if (isNull) {
                        ll_empty_favor.setVisibility(View.VISIBLE);
                        faverListView.setVisibility(View.GONE);
                        title_favorite.setText(String.format(getString(R.string.myFaver), 0));
                    }
                } else {
                    // A non-success status leaves proList unchanged, and the count still matches it.
                    title_favorite.setText(String.format(getString(R.string.myFaver), proList.size()));
                }
                // Stops both the refresh header and the load-more footer, whichever branch ran.
                hideLoadMoreAndRefresh(swipeRefresh);
            }

            @Override
            public void onError(Exception error) {
                if (swipeRefresh == null) return;
                hideLoadMoreAndRefresh(swipeRefresh);
                // A failure leaves proList with its previous items, so the count repeats the
                // current size.
                title_favorite.setText(String.format(getString(R.string.myFaver), proList.size()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view; each network callback tests swipeRefresh for this state
        // before touching any view.
        ButterKnife.reset(this);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The adapter receives proList once, here. Later code only changes proList and calls
        // notifyDataSetChanged.
        adapter = new MyFavorAdapter(getActivity(), proList);
        //设置收藏数量
        title_favorite.setText(String.format(getString(R.string.myFaver),0));
        faverListView.setAdapter(adapter);
        faverListView.setMenuCreator(creator);
        faverListView.setScrollView(scrollView);
        //设置点击效果
        faverListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(baseActivity, GoodsDetailActivity.class);
                // position indexes proList directly; the rows match it because the adapter was
                // built on proList.
                intent.putExtra("productId", "" + proList.get(position).getProductId());
                startActivity(intent);
            }
        });

        faverListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The row stays in proList until the server replies; cancelCollect removes it only
                // on status "1".
                cancelCollect(proList.get(position));
                return false;
            }
        });

        swipeRefresh.setFooterView(ViewUtils.createFooterView(baseActivity));
        swipeRefresh.setHeaderView(ViewUtils.createFooterView(baseActivity));
        swipeRefresh.setLoadMore(false);
        //设置横向滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());  //线性管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);  // 横向滑动
        zheng.setLayoutManager(linearLayoutManager);
        // Load-more calls the same getFavorList with no page argument, and that method replaces
        // proList on success.
        swipeRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getFavorList();
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
        swipeRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads the user info, and its success path then reloads
                // favorites as well.
                sentRequest();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

    }

    /**
     * Builds one delete button for each row's swipe menu. It calls getActivity when a menu is
     * built, so it relies on the fragment being attached at that time.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        // The newline in the title stacks its two characters vertically in the narrow button.
        // dip2px converts the 69 dp width into pixels for the screen's density.
        @Override
        public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            // set item background
            deleteItem.setBackground(getActivity().getResources().getDrawable(R.drawable.menu_1_bg));
            // set item width
            deleteItem.setWidth(DisplayUtil.dip2px(getActivity(), 69));
            // set item title
            deleteItem.setTitle("删\n除");
            // set item title fontsize
            deleteItem.setTitleSize(16);
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };


    /**
     * Styles the title bar. The right button opens MsgActivity, and the back-button slot opens
     * PersonalInfoAcitivity.
     */
    private void initTitle() {
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setTitleName(getResources().getString(R.string.tab4));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setRightButton(R.drawable.person_nav_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MsgActivity.class);
                startActivity(intent);
            }
        });
        title.setBackButton(R.drawable.person_nav_set, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonalInfoAcitivity.class);
                // shareInfo is added only after a user-info reply has arrived; before that, the
                // activity starts without it.
                if (data != null) {
                    intent.putExtra("shareInfo", data.getData().getShareInfo());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * These seven ids are connected to this method by inject, and the switch picks the screen by
     * view id. Each order row opens OrderActivity with its own order_type constant, and myOrder
     * passes ALL_ORDER.
     */
    @OnClick({R.id.ll_personal_info, R.id.myOrder, R.id.ll_willpay, R.id.ll_willsend, R.id.ll_willreceive, R.id.ll_received, R.id.btn_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_info:
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.myOrder:
                Intent intentAllOrder = new Intent(getActivity(), OrderActivity.class);
                intentAllOrder.putExtra("order_type", OrderActivity.ALL_ORDER);
                startActivity(intentAllOrder);
                break;
            case R.id.ll_willpay:
                Intent intentWillpay = new Intent(getActivity(), OrderActivity.class);
                intentWillpay.putExtra("order_type", OrderActivity.NO_PAY);
                startActivity(intentWillpay);
                break;
            case R.id.ll_willsend:
                Intent intentWillsend = new Intent(getActivity(), OrderActivity.class);
                intentWillsend.putExtra("order_type", OrderActivity.NO_SEND);
                startActivity(intentWillsend);
                break;
            case R.id.ll_willreceive:
                Intent intentWillreceive = new Intent(getActivity(), OrderActivity.class);
                intentWillreceive.putExtra("order_type", OrderActivity.NO_RECEIVE);
                startActivity(intentWillreceive);
                break;
            case R.id.ll_received:
                Intent intentReceived = new Intent(getActivity(), OrderActivity.class);
                intentReceived.putExtra("order_type", OrderActivity.HAVE_RECEIVE);
                startActivity(intentReceived);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It scrolls to the top and hides any wait dialog left open,
        // including one whose cancelCollect reply was dropped.
        scrollView.smoothScrollTo(0, 0);
        baseActivity.hideWaitDialog();
        // Name and avatar come from the cache that sentRequest fills, so values written there show
        // on return without a new request. Until the first save the cache can be null, and the
        // views keep their content.
        UserInfoResponse.DataEntity.MyinfoEntity info = UserDataManeger.getInstance().getUserInfo();
        if (info != null) {
            username.setText(info.getUserName());
            if (StringUtils.isNotBlank(info.getHeadImg()) && getActivity() != null)
                Glide.with(getActivity()).load(info.getHeadImg()).placeholder(R.drawable.head_default).into(userhead);
            else
                userhead.setImageResource(R.drawable.head_default);
        }
    }

    /**
     * Asks the server to remove pro from favorites and holds a wait dialog until the reply. The
     * token comes from UserDataManeger, and the product id is sent as a string.
     */
    private void cancelCollect(final FavorListResponse.DataEntity.CollectListEntity pro) {
        baseActivity.showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        GoodRequest.faverGood(token, "" + pro.getProductId(), new MDBaseResponseCallBack<FavorResponse>() {
            @Override
            public void onResponse(FavorResponse favorResponse) {
                // The early returns here and in onError skip hideWaitDialog; onResume hides the
                // dialog later.
                if (swipeRefresh == null) return;
                // "1".equals(...) treats a null status as a failure.
                if ("1".equals(favorResponse.getStatus())) {
                    ToastUtils.showShort("已取消收藏");
                    // Removes by object rather than by position, since rows may have shifted
                    // between the tap and the reply.
                    proList.remove(pro);
                    adapter.notifyDataSetChanged();
                    title_favorite.setText(String.format(getString(R.string.myFaver), proList.size()));
                } else {
                    ToastUtils.showShort(favorResponse.getInfo());
                }
                baseActivity.hideWaitDialog();
            }

            @Override
            public void onError(Exception error) {
                if (swipeRefresh == null) return;
                ToastUtils.showShort(getString(R.string.error_internet));
                baseActivity.hideWaitDialog();
            }
        });
    }
}
