/*
 * Lists products related to the one whose id arrives in the "proId" extra, as a two-column grid
 * loaded ten at a time. onCreate inflates the layout, binds the views, sets up the title and list,
 * shows the wait dialog and asks for page 0. Pull-to-refresh and load-more share currentPage:
 * refresh resets it to 0, load-more increments it before the request, and a failed later page
 * undoes that step. A successful page 0 clears the adapter before appending, and later pages are
 * appended. Tapping a cell opens GoodsDetailActivity with that product's id.
 */
package com.project.fanthful.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.RelateGoodsListResponse;
import com.project.fanthful.network.request.GoodRequest;
import com.project.fanthful.search.SearchActivity;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.SmartRefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnLoadmoreListener;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnRefreshListener;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RelateProListActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.mRecycleListView)
    RecyclerView mRecycleListView;
    @InjectView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private RelateGoodsRecycleViewAdapter mAdapter;
    private List<RelateGoodsListResponse.DataEntity.ProListEntity> proList;
    /**
     * Zero-based; each request sends both it and the next number, so page 2 is sent as "2" and
     * "3".
     */
    private int currentPage = 0;
    private String pageSize = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relate_list);
        // Must come after setContentView and before initTitle and initView, which use the injected
        // views.
        ButterKnife.inject(this);
        initTitle(title);
        initView();
        showWaitDialog();
        sendRequest();
    }

    protected  void initView(){
        mAdapter = new RelateGoodsRecycleViewAdapter(this, "3");
        mRecycleListView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycleListView.setAdapter(mAdapter);
        mAdapter.setOnItmeClickListener(new RelateGoodsRecycleViewAdapter.MyRecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(RelateProListActivity.this, GoodsDetailActivity.class);
                // Indexes the adapter's live list, and the id is sent as a string.
                intent.putExtra("productId", "" + mAdapter.getData().get(pos).getProductId());
                startActivity(intent);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before asking; onError moves it back if the request
                // fails.
                currentPage++;
                sendRequest();
            }
        });
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 0 makes the response clear the old items before appending.
                currentPage = 0;
                sendRequest();
            }
        });
    }


    protected void initTitle(MyTitle title) {
        title.setTitleName(getString(R.string.related_goodlist));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setRightButton(R.drawable.cart_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops the
                // activities above it; then the message with code "1" is posted and this screen
                // closes.
                Intent intent = new Intent(RelateProListActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new EventBusMsgModel("1", ""));
                finish();
            }
        });
        title.setRightButton2(R.drawable.search_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RelateProListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads "proId" from the intent on each call, so refresh and load-more keep asking about the
     * same product.
     */
    protected void sendRequest() {
        String proId = getIntent().getStringExtra("proId");
        GoodRequest.getrelateProList(proId, "" + currentPage, pageSize, "" + (currentPage + 1), new MDBaseResponseCallBack<RelateGoodsListResponse>() {
            @Override
            public void onError(Exception e) {
                // A failed later page is asked for again on the next load-more.
                if (currentPage != 0) {
                    currentPage--;
                }
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
                // Both indicators are stopped, since either a refresh or a load-more may have
                // started this request.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(RelateGoodsListResponse response) {
                hideWaitDialog();
                // Only status "1" is handled as success, and getData is then expected to be
                // non-null.
                if (response != null && response.getStatus().equals("1")) {
                    proList = response.getData().getProList();
                    // A refresh after three full pages first removes those 30 items and then adds
                    // the new first page.
                    if (currentPage == 0) {
                        mAdapter.clearDate();
                    }
                    mAdapter.addData(proList);
                    if (currentPage != 0) {
                        // An empty later page over a non-empty list shows the end-of-list toast.
                        if (proList.size() == 0 && mAdapter.getData().size() > 0) {
                            ToastUtils.showShort("已到商品底部");
                        }
                    }
                }else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                // Stopped on success and on a bad status alike, so the indicators never stay
                // spinning.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }

}
