/*
 * Abstract base for a paged two-column product grid. Subclasses supply the query values (root id,
 * type, class id, product type, default sort), the title, the filter entries and whether the
 * filters show. onCreate binds the views, builds the grid and its listeners, takes the subclass's
 * sort and loads page 0. Pull-to-refresh and either filter choice reload from page 0. Load-more
 * requests currentPage + 1. sendRequest's callback either replaces or appends adapter data, calls
 * updatePage, shows or hides the filter, and rolls currentPage back when a later page fails or
 * comes back empty. currentPage, sortType, themeOne, queryPid and goodsCount are shared between
 * the listeners and the callback.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.FilterItemModel;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.network.request.GoodRequest;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;
import com.project.fanthful.view.PopUpWindowUtils;
import com.project.fanthful.view.filterview.FilterView;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类商品列表
 */
public abstract class AbGoodsListActivity extends BaseActivity {
    public static final String CLASSTYPE_CATEGORY = "1";
    /**
     * Only classification entries of this type become options in the left filter.
     */
    public static final String CLASSTYPE_OBJECT = "2";
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.objectImg)
    ImageView objectImg;
    @InjectView(R.id.mRecycleListView)
    RecyclerView mRecycleListView;
    @InjectView(R.id.mSuperSwipeRefreshLayout)
    SuperSwipeRefreshLayout mSuperSwipeRefreshLayout;
    @InjectView(R.id.filterView)
    FilterView filterView;


    private GoodsListRecyclerViewAdapter mAdapter;
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    private List<GoodListResponse.DataEntity.ProListEntity> proList;
    /**
     * A zero-based page index. Each request sends both the index and the index + 1, so page 2 goes
     * out as "2" and "3".
     */
    protected int currentPage = 0;
    private String queryPid;//子分类 查询根节点为该id的品牌
    /**
     * Sent with every request as the page size, so each page asks for 32 items.
     */
    private String pageSize = "32";
    private String sortType = "0"; //排序类型 （1：销量 2：浏览量 3：价格低-高 4：价格高-低）
    /**
     * Null when the left filter's default option (value -1) is picked. Otherwise it holds the
     * chosen class id as text, for example "15" for id 15.
     */
    private String themeOne;
    /**
     * Stays false until the first successful filtered response. After that, initFilter only
     * refreshes the count.
     */
    boolean isInit = false;
    private String goodsCount = "0";
    /**
     * Either filter choice sets its own parameter and keeps the other. Both restart at page 0, so
     * the adapter is cleared and refilled under the new criteria.
     */
    private PopUpWindowUtils.OnSearchFilterDissmissListener mListener = new PopUpWindowUtils.OnSearchFilterDissmissListener() {
        @Override
        public void onLeftFilterDismiss(FilterItemModel result) {

            if (result.getOrderType() == -1) {
                themeOne = null;
            } else {
                themeOne = result.getOrderType() + "";
            }

            currentPage = 0;
            sendRequest(currentPage);

        }

        @Override
        public void onRightFilterDismiss(FilterItemModel result) {
            // The right filter's values 0 to 4 match the sort codes listed at sortType.
            sortType = result.getOrderType() + "";
            currentPage = 0;
            sendRequest(currentPage);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_goods);
        // Views must be bound before initView and initTitle use them.
        ButterKnife.inject(this);
        initView();
        initTitle(title);
        // The subclass's sort replaces the default "0" before the first request, so page 0 already
        // uses it.
        sortType = getSortType();
        sendRequest(currentPage);
    }


    protected void initView() {
        // getProType() is also sent as the product type in every request.
        mAdapter = new GoodsListRecyclerViewAdapter(this, getProType());
        // Two columns, so a 32-item page fills 16 rows.
        mRecycleListView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycleListView.setAdapter(mAdapter);
        mSuperSwipeRefreshLayout.setEnabled(true);
        mSuperSwipeRefreshLayout.setFooterView(ViewUtils.createFooterView(this));
        mSuperSwipeRefreshLayout.setHeaderView(ViewUtils.createFooterView(this));
        //点击item事件监听
        mAdapter.setOnItmeClickListener(new GoodsListRecyclerViewAdapter.MyRecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(View v, final int pos) {
                // The product id at the tapped position is passed as a string extra named
                // "productId" to GoodsDetailActivity.
                if (mAdapter != null && mAdapter.getData() != null) {
                    Intent intent = new Intent(AbGoodsListActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("productId", mAdapter.getData().get(pos).getProductId() + "");
                    startActivity(intent);
                }
            }
        });


        //刷新、加载更多监听
        mSuperSwipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                sendRequest(currentPage);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });

        mSuperSwipeRefreshLayout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so currentPage already names the page being
                // loaded. A failed or empty page sets it back.
                currentPage++;
                sendRequest(currentPage);
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });
    }

    private void initFilter() {
        // The option lists and the dismiss listener are set up only once. Later responses reach
        // only the count update below.
        if (!isInit) {
            List<FilterItemModel> objectList = getFilterObjectList();

            List<FilterItemModel> sortItems = new ArrayList<>();
            // The values come out as 0 to 4, with "默认" selected first, matching the sortType
            // codes.
            sortItems.add(new FilterItemModel("默认", Integer.parseInt("0"), true));
            sortItems.add(new FilterItemModel("按购买数量", Integer.parseInt("1"), false));
            sortItems.add(new FilterItemModel("按浏览量", Integer.parseInt("2"), false));
            sortItems.add(new FilterItemModel("按价格从低到高", Integer.parseInt("3"), false));
            sortItems.add(new FilterItemModel("按价格从高到低", Integer.parseInt("4"), false));

            filterView.setData(getContext(), objectList, sortItems);

            filterView.setOnSearchFilterDissmissListener(mListener);
        }
        if (isNeedFilterForOneRight()) {
            // Shows the count taken from the latest response with "件" after it, for example
            // "120件".
            filterView.setGoodsCount(goodsCount + "件");
        }
        isInit = true;

    }

    /**
     * Always returns at least the default option (-1, selected) at index 0. It is followed by one
     * option for each classification whose type is "2", in order. For example, entries of types
     * "1", "2", "2" give three options. Each kept class id is parsed with Integer.parseInt, so a
     * non-numeric id throws NumberFormatException.
     */
    private List<FilterItemModel> getFilterObjectList() {
        List<FilterItemModel> objectList = new ArrayList<>();
        //本区分类的哪些列表
        List<BigCategoryResponse.DataEntity.ClassificationListEntity> bigCategoryClassificationList = getObjectsList();
        if (getObjectsList() != null && getObjectsList().size() != 0) {
            int len = bigCategoryClassificationList.size();
            for (int i = 0; i < len; i++) {
                BigCategoryResponse.DataEntity.ClassificationListEntity classificationListEntity = bigCategoryClassificationList.get(i);
                if (CLASSTYPE_OBJECT.equals(classificationListEntity.getType())) {
                    FilterItemModel itemModel = new FilterItemModel(classificationListEntity.getClassName(), Integer.parseInt(classificationListEntity.getClassID()), false);
                    objectList.add(itemModel);
                }

            }
            objectList.add(0, new FilterItemModel("默认", -1, true));
        } else {
            objectList.add(new FilterItemModel("默认", -1, true));
        }
        return objectList;
    }

    /**
     * Page 0 runs initTitle again, so the title follows the current state on each refresh. No
     * request is sent once the activity is finishing.
     */
    protected void sendRequest(final int getPageNum) {
        if (getPageNum == 0) {
            initTitle(title);
        }
        if (!isFinishing()) {
            // Filled from getPid only while empty, so later pages and filters reuse the first
            // non-empty value.
            if (TextUtils.isEmpty(queryPid))
                queryPid = getPid();
            String token = UserDataManeger.getInstance().getUserToken();
            GoodRequest.getGoodList(token, "" + getProType(), getType(), queryPid, getClassID(), getPageNum + "", pageSize, getPageNum + 1 + "", sortType, themeOne, new MDBaseResponseCallBack<GoodListResponse>() {

                @Override
                public void onError(Exception e) {
                    // A failed later page is asked for again on the next load-more.
                    if (getPageNum != 0 && currentPage == getPageNum) {
                        currentPage--;
                    }
                    ToastUtils.showShort(getString(R.string.error_internet));
                    hideLoadMoreAndRefresh(mSuperSwipeRefreshLayout);
                }

                @Override
                public void onResponse(GoodListResponse response) {
                    // Success needs status "1" and non-null data. Page 0 clears the adapter first
                    // so a refresh replaces the list, while later pages append.
                    if (response != null && response.getStatus().equals("1") && response.getData() != null) {
                        proList = response.getData().getProList();
                        if (getPageNum == 0) {
                            mAdapter.clearDate();
                        }
                        mAdapter.addData(proList);

                        // The subclass sees every successful page.
                        updatePage(response);
                        // The filter check runs on every successful page. goodsCount is refreshed
                        // before initFilter displays it.
                        if (isNeedFilter()) {
                            goodsCount = getGoodCount();
                            filterView.setVisibility(View.VISIBLE);
                            initFilter();
                        } else {
                            filterView.setVisibility(View.GONE);
                        }
                    } else if (null != response) {
                        // Status "1" with no data means no results. On page 0 the list is emptied,
                        // and on a later page the end-of-list toast shows.
                        if ("1".equals(response.getStatus()) && response.getData() == null) {
                            if (getPageNum == 0) {
                                mAdapter.clearDate();
                            } else {
                                ToastUtils.showShort("已经到底啦");
                            }

                        } else if (currentPage != 0) {
                            ToastUtils.showShort("已经到底啦");
                        } else {
                            ToastUtils.showShort(response.getInfo());
                        }
                        // A later page without data is asked for again on the next load-more.
                        if (getPageNum != 0 && currentPage == getPageNum) {
                            currentPage--;
                        }
                    } else {
                        ToastUtils.showShort(getString(R.string.error_data));
                    }
                    // Both spinners are hidden after every response, whatever the outcome.
                    hideLoadMoreAndRefresh(mSuperSwipeRefreshLayout);

                }


            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any wait dialog still shown is dismissed along with the activity.
        hideWaitDialog();
    }

    /**
     * 更新分页信息
     */
    protected abstract void updatePage(GoodListResponse response);

    /**
     * 上下文
     */
    protected abstract Activity getContext();

    /**
     * 根节点id
     */
    protected abstract String getPid();

    /**
     * 排序类型
     */
    protected abstract String getSortType();

    /**
     * 商品类型
     */
    protected abstract String getProType();

    /**
     * 类型
     */
    protected abstract String getType();

    /**
     * 类型id
     */
    protected abstract String getClassID();

    /**
     * 筛选分类
     */
    protected abstract ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> getObjectsList();

    /**
     * title
     **/
    protected abstract void initTitle(MyTitle mTitle);

    /**
     * 是否需要筛选分类
     */
    protected abstract boolean isNeedFilter();

    /**
     * 是否需要筛选另一个单选
     */

    protected abstract boolean isNeedFilterForOneRight();

    /**
     * 筛选商品数
     */
    public abstract String getGoodCount();

}
