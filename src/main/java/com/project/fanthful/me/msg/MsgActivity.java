/*
 * Shows the user's messages in a paged list. onCreate binds the views, sets up the title and list,
 * then loads the first page. sendRequest asks UserInfoRequst for a page. On success a refresh
 * replaces mList while a load-more appends to it, and the adapter is notified because it wraps
 * that same list. An empty or failed result hides the swipe container and shows the error mask
 * with the empty-message icon and text. mCurPageNum is shared by the pull-to-refresh listener, the
 * load-more listener and the retry click.
 */
package com.project.fanthful.me.msg;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.MsgResponse;
import com.project.fanthful.network.request.UserInfoRequst;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MsgActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;
    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;

    /**
     * Built over mList itself, so changes to mList appear once notifyDataSetChanged runs.
     */
    private MsgAdapter mAdapter;
    private List<MsgResponse.DataEntity.MsgEntity> mList = new ArrayList<>();
    /**
     * Page counter starting at 1; refresh resets it to 1 and load-more adds one before requesting.
     */
    private int mCurPageNum = 1;
    /**
     * Fixed page size, sent as the string "20".
     */
    private int mPageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_msg);
        ButterKnife.inject(this);
        initTitle();
        initView();
        // First load: both page arguments are 1 and the result replaces the list.
        sendRequest(mCurPageNum, mCurPageNum, true);
    }

    private void initView() {
        mAdapter = new MsgAdapter(this, mList);
        listview.setAdapter(mAdapter);
        // The adapter reports the row position and which part of the row was tapped.
        mAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position, int part) {
                // Shows only the position and the clicked part reported by the adapter.
                Toast.makeText(MsgActivity.this, position + " , " + part, Toast.LENGTH_SHORT).show();
            }
        });

        // The swipe layout starts disabled, and nothing in this file calls setEnabled(true) again.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1, passes 2 as the second page argument, and
                // replaces the list.
                mCurPageNum = 1;
                sendRequest(mCurPageNum, mCurPageNum + 1, true);
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {

            }
        });

        swipeRefresh.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more advances the counter, for example from 1 to 2, then sends 2 and 3 and
                // appends the results.
                mCurPageNum = mCurPageNum + 1;
                sendRequest(mCurPageNum, mCurPageNum + 1, false);
            }

            @Override
            public void onPushEnable(boolean enable) {

            }

            @Override
            public void onPushDistance(int distance) {

            }
        });
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.message));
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
     * Numbers go out as strings, so page 2 with getPageNum 3 sends "2", "20" and "3"; isRefrsh
     * decides whether the list is cleared first.
     */
    private void sendRequest(int curPageNum, int getPageNum, final boolean isRefrsh) {
        showWaitDialog();

        UserInfoRequst.requestUserMsg("" + curPageNum, "" + mPageSize, "" + getPageNum, new MDBaseResponseCallBack<MsgResponse>() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(getString(R.string.error_internet));
                // The retry handler is attached only when nothing has been loaded yet; it reloads
                // the current page as a refresh.
                if (mList.size() == 0) {
                    errorView.setOnRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendRequest(mCurPageNum, mCurPageNum, true);
                        }
                    });
                }
                // Stops the refresh and load-more indicators after a failure, as onResponse also
                // does at its end.
                hideLoadMoreAndRefresh(swipeRefresh);
            }

            @Override
            public void onResponse(MsgResponse response) {
                if (response != null && response.getStatus().equals("1")) {
                    // Clearing only on refresh makes a refresh replace the old items and a
                    // load-more add to them.
                    if (isRefrsh) {
                        mList.clear();
                    }
                    if (response.getData() != null) {
                        mList.addAll(response.getData().getData());
                        mAdapter.notifyDataSetChanged();
                        // The empty check runs over the whole list after adding, so an empty
                        // load-more page keeps the existing items visible.
                        if (mList.size() == 0) {
                            swipeRefresh.setVisibility(View.GONE);
                            errorView.setIconResId(R.drawable.message_empty);
                            errorView.setEmptyStatus(getString(R.string.empty_msg));
                        } else {
                            swipeRefresh.setVisibility(View.VISIBLE);
                            errorView.setVisibility(View.GONE);
                        }
                    }else {
                        swipeRefresh.setVisibility(View.GONE);
                        errorView.setIconResId(R.drawable.message_empty);
                        errorView.setEmptyStatus(getString(R.string.empty_msg));
                    }
                } else {
                    // A null response or any status other than "1" shows the data-error toast and
                    // switches to the empty-message mask.
                    ToastUtils.showShort(getString(R.string.error_data));
                    swipeRefresh.setVisibility(View.GONE);
                    errorView.setIconResId(R.drawable.message_empty);
                    errorView.setEmptyStatus(getString(R.string.empty_msg));
                }
                hideLoadMoreAndRefresh(swipeRefresh);
            }
        });
    }
}
