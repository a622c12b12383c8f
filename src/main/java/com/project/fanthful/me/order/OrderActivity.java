/*
 * Lists the user's orders in pages, filtered by order status. onCreate reads the status from the
 * intent (ALL_ORDER if absent), builds the filter options, and loads page 1 behind a wait dialog.
 * Pull-to-refresh, the adapter's refresh callback and a new filter choice each reset mCurPageNum
 * to 1 and reload with isRefrsh true. Load-more asks for mCurPageNum with isRefrsh false, guarded
 * by lastPage. sendRequest's callback replaces or appends rows in list and advances mCurPageNum.
 * It then switches between the refresh layout and the empty-order mask.
 */
package com.project.fanthful.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.orderdetail.OrderDetailActivity;
import com.project.fanthful.model.FilterItemModel;
import com.project.fanthful.network.Response.OrderListResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.PopUpWindowUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.SmartRefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnLoadmoreListener;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnRefreshListener;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class OrderActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.filterOrder)
    TextView filterOrder;
    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;
    @InjectView(R.id.ll_filterOrder)
    RelativeLayout ll_filterOrder;
    @InjectView(R.id.listview)
    ListView mListView;
    @InjectView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * The same list object is handed to OrderAdapter in initView. Every change made to it here is
     * followed by notifyDataSetChanged.
     */
    private List<OrderListResponse.DataEntity.OrderListEntity> list = new ArrayList<>();
    private OrderAdapter mAdapter;
    /**
     * Next page to fetch. It starts at 1, is reset to 1 on every refresh, and grows by one after
     * each success that takes the non-empty branch.
     */
    private int mCurPageNum = 1;
    private int mPageSize = 20;
    private List<FilterItemModel> objectList;
    private int orderType = ALL_ORDER;
    //待付款 1  待发货 2  待收货 3 已收货 4 交易完成 5 交易关闭 6 订单项目
    public static final int NO_PAY = 1; //未付款
    public static final int NO_SEND = 2; //未发货
    public static final int NO_RECEIVE = 3; //未收货
    public static final int HAVE_RECEIVE = 4; //已收货
    public static final int HAVE_DONE = 5; //交易完成
    public static final int DEAL_CLOSE = 6; //交易关闭
    public static final int ALL_ORDER = 7; //全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderactivity);
        ButterKnife.inject(this);
        // When the intent has no "order_type" extra, the default is the field's current value,
        // ALL_ORDER (7).
        orderType = getIntent().getIntExtra("order_type", orderType);
        initTitle();
        initView();
        initData();
        Log.e("orderType", orderType + "");
        showWaitDialog();
        // The same page number goes in as both the current and requested page, and true marks this
        // as a refresh.
        sendRequest(mCurPageNum, mPageSize, mCurPageNum, true, orderType);
    }
    /**
     * Holds the page last requested by load-more, so a second load-more for the same page is
     * skipped. Example: with mCurPageNum at 3, load-more sends page 3 and sets lastPage to 3.
     * Another load-more before the reply sees 3 == 3 and does nothing; after a success mCurPageNum
     * is 4 and loading resumes. A failed load-more leaves the two equal until a refresh sets
     * lastPage to 0.
     */
    int lastPage = 0;
    private void initView() {
        mAdapter = new OrderAdapter(this, list);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int orderPosition, int goodsPosition) {
                //订单详情
                Intent intent = new Intent(OrderActivity.this, OrderDetailActivity.class);
                // orderPosition indexes the activity's list. goodsPosition is not used here.
                intent.putExtra("orderId", list.get(orderPosition).getOrderId() + "");
                startActivity(intent);
            }
        });

        //刷新订单列表
        mAdapter.setRefreshListenerListener(new OrderAdapter.OrderAdapterListener() {
            @Override
            public void refreshData() {
                //刷新
                mCurPageNum = 1;
                sendRequest(mCurPageNum, mPageSize, mCurPageNum, true, orderType);
            }
        });
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurPageNum = 1;
                sendRequest(mCurPageNum, mPageSize, mCurPageNum, true, orderType);
            }
        });
        swipeRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (lastPage != mCurPageNum) {
                    sendRequest(mCurPageNum, mPageSize, mCurPageNum, false, orderType);
                    lastPage = mCurPageNum;
                }
            }
        });

    }

    /**
     * The orderType parameter shadows the field, so callers pass the status to query. A refresh
     * zeroes lastPage so load-more can run again from the first page.
     */
    private void sendRequest(int curPageNum, int pageSize, final int getPageNum, final boolean isRefrsh, int orderType) {
        if (isRefrsh) {
            lastPage = 0;
        }
        String token = UserDataManeger.getInstance().getUserToken();
        OrderRequest.getOrderList(token, orderType, curPageNum, pageSize, getPageNum, new MDBaseResponseCallBack<OrderListResponse>() {
            @Override
            public void onError(Exception e) {
                // A failed request shows the empty-order mask only when no rows are on screen.
                // Otherwise the existing rows stay and only the toast appears.
                if (list.size() == 0) {
                    swipeRefresh.setVisibility(View.GONE);
                    errorView.setIconResId(R.drawable.order_empty);
                    errorView.setEmptyStatus(getString(R.string.empty_order));
                }
                ToastUtils.showShort(getString(R.string.error_internet));
                hideWaitDialog();
                // Both refresh and load-more are finished whichever one started the request, so
                // neither spinner is left running.
                swipeRefresh.finishRefresh();
                swipeRefresh.finishLoadmore();
            }

            @Override
            public void onResponse(OrderListResponse response) {

                if (response != null && response.getStatus().equals("1")) {
                    // The empty state requires a refresh or an already empty list, and a response
                    // with no rows; a refresh clears the rows shown before.
                    if ((isRefrsh || list.size() == 0) && (response.getData().getOrderList() == null || response.getData().getOrderList().size() == 0)) {
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        swipeRefresh.setVisibility(View.GONE);
                        errorView.setIconResId(R.drawable.order_empty);
                        errorView.setEmptyStatus(getString(R.string.empty_order));
                    } else {
                        swipeRefresh.setVisibility(View.VISIBLE);
                        errorView.setVisibleGone();
                        // This branch is also taken by a load-more that returns no rows while rows
                        // are already shown. For example, 20 rows shown and page 2 empty moves
                        // mCurPageNum to 3 with nothing added.
                        mCurPageNum++;
                        if (isRefrsh) {
                            list.clear();
                        }
                        // Needed because the branch above can be reached with a null order list,
                        // as in the load-more case just described.
                        if (response.getData().getOrderList() != null) {
                            list.addAll(response.getData().getOrderList());
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                } else {
                    // A response whose status is not "1" leaves the list and page number unchanged
                    // and only shows a toast.
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                hideWaitDialog();
                swipeRefresh.finishRefresh();
                swipeRefresh.finishLoadmore();
            }
        });
    }


    /**
     * Builds the seven filter entries in a fixed order, indices 0 to 5 for statuses 1 to 6 and
     * index 6 for ALL_ORDER. The loop then marks only the entry whose status equals orderType. The
     * chain below also sets the filter label, but only for statuses 1 to 4; other types keep the
     * label text from the layout.
     */
    private void initData() {
        objectList = new ArrayList<FilterItemModel>();
        objectList.add(new FilterItemModel("未付款", NO_PAY, false));
        objectList.add(new FilterItemModel("待发货", NO_SEND, false));
        objectList.add(new FilterItemModel("待收货", NO_RECEIVE, false));
        objectList.add(new FilterItemModel("已收货", HAVE_RECEIVE, false));
        objectList.add(new FilterItemModel("交易完成", HAVE_DONE, false));
        objectList.add(new FilterItemModel("交易关闭", DEAL_CLOSE, false));
        objectList.add(new FilterItemModel("全部", ALL_ORDER, true));
        for (int i = 0; i < objectList.size(); i++) {
            if (orderType == objectList.get(i).getOrderType()) {
                objectList.get(i).setSelect(true);
            } else {
                objectList.get(i).setSelect(false);
            }
        }
        if (orderType == NO_PAY) {
            objectList.get(0).setSelect(true);
            filterOrder.setText(objectList.get(0).getName());
        } else if (orderType == NO_SEND) {
            objectList.get(1).setSelect(true);
            filterOrder.setText(objectList.get(1).getName());
        } else if (orderType == NO_RECEIVE) {
            objectList.get(2).setSelect(true);
            filterOrder.setText(objectList.get(2).getName());
        } else if (orderType == HAVE_RECEIVE) {
            objectList.get(3).setSelect(true);
            filterOrder.setText(objectList.get(3).getName());
        }
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.order));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Opens the filter popup anchored on the label, with the shared objectList. When it is
     * dismissed with a choice, the chosen status replaces orderType and page 1 is reloaded behind
     * the wait dialog.
     */
    @OnClick(R.id.ll_filterOrder)
    public void onClick() {//筛选订单状态
        PopUpWindowUtils.showFilterOrderPopUpWindow(filterOrder, OrderActivity.this, objectList, new PopUpWindowUtils.OnFilterDissmissListener() {
            @Override
            public void onFilterDismiss(FilterItemModel result) {
                orderType = result.getOrderType();
                mCurPageNum = 1;
                showWaitDialog();
                sendRequest(mCurPageNum, mPageSize, mCurPageNum, true, orderType);
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides the wait dialog when the screen pauses, so it does not stay open while a request
        // is still pending.
        hideWaitDialog();
    }
}
