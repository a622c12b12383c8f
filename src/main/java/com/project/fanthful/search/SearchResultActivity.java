/*
 * Shows product search results in a two-column grid and lets the user search again, pull to
 * refresh or push to load the next page. onCreate binds the views and listeners, then runs a first
 * search if the launching intent carried a key entity. Every later search, refresh or load-more
 * goes through sendRequest, which reads the shared mKeyListEntity, mCurPageNum and list. A
 * successful page raises mCurPageNum, fills or extends list (the same list object the adapter
 * reads) and stores the search word in two preference-backed histories. The screen also closes
 * itself when an EventBus message with key "1" arrives, so it registers in onCreate and
 * unregisters in onDestroy.
 */
package com.project.fanthful.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.GuessYouLikeResponse;
import com.project.fanthful.network.Response.SearchResponse;
import com.project.fanthful.network.request.SearchRequest;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;
import com.project.fanthful.view.SpacesItemDecoration;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity{
    /**
     * cancelImg and searchCancle are bound to the same search_cancle view, and only cancelImg gets
     * a listener.
     */
    @InjectView(R.id.search_cancle)
    ImageView cancelImg;
    @InjectView(R.id.mSuperSwipeRefreshLayout)
    SuperSwipeRefreshLayout mSuperSwipeRefreshLayout;
    @InjectView(R.id.search_cancle)
    ImageView searchCancle;
    @InjectView(R.id.search_tv)
    ImageView searchTv;
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.mRecycleListView)
    RecyclerView mRecycleListView;
    @InjectView(R.id.empty_tv)
    TextView empty_tv;
    /**
     * Number of pages loaded for the current word, where 0 means none yet. Each request sends it
     * together with it plus one, and each successful response raises it by one.
     */
    private int mCurPageNum = 0;
    /**
     * Page size sent with every request, as the string "32".
     */
    private int mPageSize = 32;
    private SearchResultAdapter mAdapter;

    /**
     * Results shown in the grid. The adapter holds this same list object, so changes made here
     * appear after notifyDataSetChanged.
     */
    private List<SearchResponse.DataEntity.ProListEntity> list=new ArrayList<SearchResponse.DataEntity.ProListEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Registers for the messages handled by onDataSynEvent; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        // Injection must follow setContentView and come before initlistener and the RecyclerView
        // setup, because both of these use the injected fields.
        ButterKnife.inject(this);
        initlistener();
        mAdapter = new SearchResultAdapter(this, list);
        mRecycleListView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecycleListView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this, 1)));
        mRecycleListView.setAdapter(mAdapter);

        // A first search runs only when the caller put a KeyListEntity under "keylistentity".
        // mCurPageNum is still 0 at this point, so page values "0" and "1" are sent and the list
        // is replaced.
        mKeyListEntity = (GuessYouLikeResponse.DataEntity.KeyListEntity) getIntent().getSerializableExtra("keylistentity");
        if (mKeyListEntity != null) {
            searchEt.setText(mKeyListEntity.getProName());
            sendRequest(mKeyListEntity, mCurPageNum, mCurPageNum + 1, true);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        // Hides the soft keyboard for the window that holds editText, using that field's window
        // token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * The current search word. Refresh and load-more read it, and each new search from the field
     * replaces it.
     */
    private GuessYouLikeResponse.DataEntity.KeyListEntity mKeyListEntity;

    /**
     * Sends curPageNum, mPageSize and getPageNum as strings. When isRefrsh is true the results
     * replace the list; otherwise they are appended. With no model yet (the screen opened without
     * a key and nothing was searched) it only stops the pull and push indicators.
     */
    private void sendRequest(GuessYouLikeResponse.DataEntity.KeyListEntity model, int curPageNum, int getPageNum, final boolean isRefrsh) {
        if (model == null) {
            hideLoadMoreAndRefresh(mSuperSwipeRefreshLayout);
            return;
        }
        showWaitDialog();
        // Example: for the second page of a word, curPageNum 1 and getPageNum 2 are sent as "1",
        // "32", "2" after the name and the two empty strings.
        SearchRequest.searchResult(model.getProName(), "", "", curPageNum + "", mPageSize + "", getPageNum + "", new MDBaseResponseCallBack<SearchResponse>() {
            @Override
            public void onError(Exception e) {
                // A network error leaves list and mCurPageNum unchanged, so the next load-more
                // asks for the same page again.
                ToastUtils.showShort(getString(R.string.error_internet));
                hideLoadMoreAndRefresh(mSuperSwipeRefreshLayout);
                closeKeybord(searchEt, SearchResultActivity.this);
            }

            @Override
            public void onResponse(SearchResponse response) {
                closeKeybord(searchEt, SearchResultActivity.this);
                // Only status "1" counts as success. A null response or any other status goes to
                // the else branch.
                if (response != null && response.getStatus().equals("1")) {
                    // Raised before the list changes. After the first page it is 1, so the next
                    // load-more asks for pages 1 and 2.
                    mCurPageNum++;
                    // A refresh or a new search drops the old results, while a load-more appends
                    // to them.
                    if (isRefrsh) {
                        list.clear();
                    }
                    // The list is shown first so that an earlier empty state is undone. The check
                    // below hides it again when a refresh brings no items.
                    mSuperSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);
                    list.addAll(response.getData().getProList());
                    mAdapter.notifyDataSetChanged();
                    //存搜索词
                    saveSearchKey(mKeyListEntity.getProName());
                    //用作下拉框数据源
                    saveDropDownHistoryKey(mKeyListEntity.getProName());
                    // The empty state applies only to a refresh. An empty load-more page leaves
                    // the current grid on screen.
                    if(isRefrsh&&list.size()==0){
                        mSuperSwipeRefreshLayout.setVisibility(View.GONE);
                        empty_tv.setVisibility(View.VISIBLE);
                    }
                } else {
                    // When mCurPageNum is not 0, a failed page is taken as the end of the results
                    // and an end-of-list toast is shown. On the first page, the data error string
                    // is shown instead.
                    if (mCurPageNum != 0) {
                        ToastUtils.showShort("已经到底啦");
                    } else ToastUtils.showShort(getString(R.string.error_data));
                }
                // Runs after both branches, so both indicators stop whether or not data came back.
                hideLoadMoreAndRefresh(mSuperSwipeRefreshLayout);
            }
        });
    }

    /**
     * 历史记录
     */
    private void saveSearchKey(String key) {
        // Keeps the latest five distinct words under "history". A new word is appended, and if
        // five are already stored, the oldest one at index 0 is removed first. Example:
        // [a,b,c,d,e] plus f becomes [b,c,d,e,f].
        List<String> list = MySharedpreferences.getListFromJson("history");
        for (int i = 0; i < list.size(); i++) {
            // A word that is already stored ends the method without writing, so it keeps its old
            // position in the list.
            if (list.contains(key)) {
                return;
            }
        }
        if (list.size() >= 5) {
            list.remove(0);
            list.add(key);
            MySharedpreferences.putListJson("history", list);
        } else {
            list.add(key);
            MySharedpreferences.putListJson("history", list);
        }

    }

    /**
     * 用作下拉框数据源
     */
    private void saveDropDownHistoryKey(String key) {
        // Follows the same rule as saveSearchKey but stores up to 100 words under
        // "dropdownhistory". The 101st distinct word pushes out the oldest.
        List<String> list = MySharedpreferences.getListFromJson("dropdownhistory");
        for (int i = 0; i < list.size(); i++) {
            if (list.contains(key)) {
                return;
            }
        }
        if (list.size() >= 100) {
            list.remove(0);
            list.add(key);
            MySharedpreferences.putListJson("dropdownhistory", list);
        } else {
            list.add(key);
            MySharedpreferences.putListJson("dropdownhistory", list);
        }

    }

    private void initlistener() {
        mSuperSwipeRefreshLayout.setFooterView(ViewUtils.createFooterView(this));
        mSuperSwipeRefreshLayout.setHeaderView(ViewUtils.createFooterView(this));
        mSuperSwipeRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 0 with the current word and replaces the list.
                mCurPageNum = 0;
                sendRequest(mKeyListEntity, mCurPageNum, mCurPageNum + 1, true);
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
                // Load-more asks for the page after those already loaded. With mCurPageNum 2 it
                // sends "2" and "3" and appends the results.
                sendRequest(mKeyListEntity, mCurPageNum, mCurPageNum + 1, false);
            }

            @Override
            public void onPushEnable(boolean enable) {
            }

            @Override
            public void onPushDistance(int distance) {
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. The trimmed text becomes a
                // new mKeyListEntity, and paging restarts at 0.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    GuessYouLikeResponse.DataEntity.KeyListEntity model = new GuessYouLikeResponse.DataEntity.KeyListEntity();
                    model.setProName(searchEt.getText().toString().trim());
                    mKeyListEntity = model;
                    mCurPageNum = 0;
                    sendRequest(model, mCurPageNum, mCurPageNum + 1, true);
                    closeKeybord(searchEt, SearchResultActivity.this);
                }
                // Returning false lets the default handling of the action run as well.
                return false;
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping focusability takes the focus off the field; a tap can focus it again.
                searchEt.setFocusable(false);
                searchEt.setFocusableInTouchMode(true);
                closeKeybord(searchEt, SearchResultActivity.this);
                // Runs the same search as the keyboard action, started from the button.
                GuessYouLikeResponse.DataEntity.KeyListEntity model = new GuessYouLikeResponse.DataEntity.KeyListEntity();
                model.setProName(searchEt.getText().toString().trim());
                mKeyListEntity = model;
                mCurPageNum = 0;
                sendRequest(model, mCurPageNum, mCurPageNum + 1, true);
            }
        });

        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventBusMsgModel event) {
        // Only key "1" closes the screen; any other message is ignored.
        if (event.getKey().equals("1")) {
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
