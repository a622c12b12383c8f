/*
 * Shows one friend's profile and cards. onCreate binds the views, sets up the title, reads
 * friendId from the intent and starts the friend-center request. A successful response fills the
 * header with avatar, name, counts, level and an experience bar. It also feeds the verify entries
 * to a horizontal RecyclerView and shows the first entry's cards in a six-per-page grid pager.
 * Tapping an unselected entry marks it alone as selected and reloads the grid with its cards.
 * Tapping the selected entry, or a grid cell, opens CardDetailActivity. currentVertify is shared
 * between these handlers and holds the entry last chosen.
 */
package com.project.fanthful.planet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendCenterResponse;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.mygridviewpager.GridItemClickListener;
import com.project.fanthful.view.mygridviewpager.GridViewPager;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class FriendPersonalActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.userhead)
    ImageView userhead;
    @InjectView(R.id.username)
    TextView username;
    @InjectView(R.id.userNextlevel)
    TextView userNextlevel;
    @InjectView(R.id.usernextvalue)
    TextView usernextvalue;
    @InjectView(R.id.ll_next)
    LinearLayout llNext;
    @InjectView(R.id.ll_now)
    LinearLayout llNow;
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.uservalue)
    TextView uservalue;
    @InjectView(R.id.userlevel)
    TextView userlevel;
    @InjectView(R.id.ll_personal_info)
    RelativeLayout llPersonalInfo;
    @InjectView(R.id.friendzheng)
    RecyclerView friendzheng;
    @InjectView(R.id.friend_zheng_card)
    GridViewPager friendZhengCard;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.ll_empty_zheng)
    LinearLayout llEmptyZheng;
    @InjectView(R.id.ll_empty_zheng_card)
    LinearLayout llEmptyZhengCard;

    /**
     * Created in initView before the request is sent, so updateView can add data to it.
     */
    private PersonalZhengCardRecyclerviewAdapter mZhengCardRecyclerviewAdapter;

    /**
     * Null until a response with at least one entry arrives or an entry is tapped. Both grid click
     * handlers read its card list.
     */
    private FriendCenterResponse.DataEntity.VerifyListEntity currentVertify;
    /**
     * An empty string is taken as the user's own profile when an entry's detail is opened.
     */
    private String friendId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_center);
        ButterKnife.inject(this);
        initTitle();
        // Read after initTitle but before initView, because initView sends the request that uses
        // it.
        friendId = getIntent().getStringExtra("friendId");
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        friendzheng.setLayoutManager(linearLayoutManager);

        mZhengCardRecyclerviewAdapter = new PersonalZhengCardRecyclerviewAdapter(this);
        friendzheng.setAdapter(mZhengCardRecyclerviewAdapter);
        mZhengCardRecyclerviewAdapter.setOnItmeClickListener(new PersonalZhengCardRecyclerviewAdapter.MyRecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The tapped entry becomes current before the selection check, so a later grid
                // click reads this entry's cards.
                currentVertify = mZhengCardRecyclerviewAdapter.getListData().get(pos);
                // A tap on the already selected entry opens its detail, while a tap on any other
                // entry only selects it.
                if (currentVertify.isSelect()) {
                    Intent intent = new Intent(FriendPersonalActivity.this, CardDetailActivity.class);
                    intent.putExtra("isZheng", true);
                    intent.putExtra("isMine", friendId.equals(""));
                    intent.putExtra("mVerifyListEntity", currentVertify);
                    startActivity(intent);
                } else {
                    // Clears every flag first so that exactly one entry ends up marked, then
                    // redraws the row.
                    for (int i = 0; i < mZhengCardRecyclerviewAdapter.getListData().size(); i++) {
                        mZhengCardRecyclerviewAdapter.getListData().get(i).setSelect(false);
                    }
                    mZhengCardRecyclerviewAdapter.getListData().get(pos).setSelect(true);
                    mZhengCardRecyclerviewAdapter.notifyDataSetChanged();

                    // Reinitialises the same pager with the new entry's cards and a fresh click
                    // listener, again at six cards per page.
                    friendZhengCard.setPageSize(6).setGridItemClickListener(new GridItemClickListener() {

                        @Override
                        public void click(int pos, int position) {
                            Intent intent = new Intent(FriendPersonalActivity.this, CardDetailActivity.class);
                            intent.putExtra("isZheng", false);
                            // position indexes currentVertify's card list, which is the list just
                            // passed to init below.
                            intent.putExtra("mCardListEntity", currentVertify.getCardList().get(position));
                            intent.putExtra("isMine", false);
                            startActivity(intent);
                        }
                    }).init(currentVertify.getCardList(), true);
                }
            }
        });

        // Sent last, after the adapter exists, because the response handler adds data to it.
        sendRequest();

    }

    /**
     * init标题
     */
    private void initTitle() {
        title.setTitleName("FAN卡");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendPersonalActivity.this.finish();
            }
        });
    }

    /**
     * 获取网络数据
     */
    private void sendRequest() {
        FriendRequest.requestFriendCenter(friendId, new MDBaseResponseCallBack<FriendCenterResponse>() {
            @Override
            public void onError(Exception e) {
                // A network error shows the same empty-state views as a bad response, hiding both
                // the row and the grid.
                ToastUtils.showShort(FriendPersonalActivity.this.getString(R.string.error_internet));
                llEmptyZheng.setVisibility(View.VISIBLE);
                friendzheng.setVisibility(View.GONE);
                llEmptyZhengCard.setVisibility(View.VISIBLE);
                friendZhengCard.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(FriendCenterResponse response) {
                // Only status "1" counts as success. Any other status, or a null response, shows a
                // toast and the empty views.
                if (response != null && response.getStatus().equals("1")) {
                    llEmptyZheng.setVisibility(View.GONE);
                    friendzheng.setVisibility(View.VISIBLE);
                    llEmptyZhengCard.setVisibility(View.GONE);
                    friendZhengCard.setVisibility(View.VISIBLE);
                    updateView(response);
                } else {
                    ToastUtils.showShort(FriendPersonalActivity.this.getString(R.string.error_data));
                    llEmptyZheng.setVisibility(View.VISIBLE);
                    friendzheng.setVisibility(View.GONE);
                    llEmptyZhengCard.setVisibility(View.VISIBLE);
                    friendZhengCard.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 更新view
     */
    private void updateView(FriendCenterResponse response) {
        // The title is replaced by the friend's nickname, while the name field below falls back to
        // userName when the nickname is empty.
        title.setTitleName(response.getData().getMyInfo().getNickName());

        if (response.getData().getVerifyList() != null) {
            if (response.getData().getVerifyList().size() > 0) {
                // The first entry starts selected and current, so the grid opens on its cards.
                // With an empty list, currentVertify keeps its earlier value, which is null on the
                // first load.
                response.getData().getVerifyList().get(0).setSelect(true);
                currentVertify = response.getData().getVerifyList().get(0);
            }

            mZhengCardRecyclerviewAdapter.addData(response.getData().getVerifyList());
            List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> cardListEntities;
            // With no current entry, the grid is initialised with an empty list instead.
            if (currentVertify == null) {
                cardListEntities = new ArrayList<>();
            } else {
                cardListEntities = currentVertify.getCardList();
            }

            // Same behaviour as the listener set on entry taps, reading currentVertify at click
            // time rather than the list captured here.
            friendZhengCard.setPageSize(6).setGridItemClickListener(new GridItemClickListener() {
                @Override
                public void click(int pos, int position) {
                    Log.e("FriendPersonalActivity", "setGridItemClickListener");
                    Intent intent = new Intent(FriendPersonalActivity.this, CardDetailActivity.class);
                    intent.putExtra("isZheng", false);
                    intent.putExtra("mCardListEntity", currentVertify.getCardList().get(position));
                    intent.putExtra("isMine", false);
                    startActivity(intent);
                }

            }).init(cardListEntities, true);
            // A blank avatar URL uses head_default directly. Otherwise head_default is the
            // placeholder while Glide loads.
            if (StringUtils.isNotBlank(response.getData().getMyInfo().getMyHeadImg())) {
                Glide.with(FriendPersonalActivity.this).load(response.getData().getMyInfo().getMyHeadImg()).placeholder(R.drawable.head_default).into(userhead);
            } else {
                userhead.setImageResource(R.drawable.head_default);
            }
            String name = response.getData().getMyInfo().getNickName();
            if (TextUtils.isEmpty(name)) {
                name = response.getData().getMyInfo().getUserName();
            }
            username.setText(name);
            // These fields get the response's raw strings: userNextlevel shows the equip count and
            // usernextvalue the card count.
            userNextlevel.setText(response.getData().getMyInfo().getEquipCount());
            usernextvalue.setText(response.getData().getMyInfo().getCardCount());
            uservalue.setText(response.getData().getMyInfo().getExperience());
            userlevel.setText(getIntLevel(response.getData().getMyInfo().getLevel()));

            // Progress is experience as a share of experience plus nextLevelexperi. For example,
            // experience 30 and nextLevelexperi 70 give 30 / 100 = 0.3, so the bar is set to 30.
            double ratio = Double.parseDouble(response.getData().getMyInfo().getExperience()) / (Double.parseDouble(response.getData().getMyInfo().getNextLevelexperi()) + Double.parseDouble(response.getData().getMyInfo().getExperience()));
            progressBar.setProgress((int) (ratio * 100));
        } else {
            // A null verify list shows the empty views and leaves the avatar, name, counts and
            // progress as they were.
            llEmptyZheng.setVisibility(View.VISIBLE);
            friendzheng.setVisibility(View.GONE);
            llEmptyZhengCard.setVisibility(View.VISIBLE);
            friendZhengCard.setVisibility(View.GONE);
        }
    }

    /**
     * Parses a decimal string and drops the fraction toward zero, so "3.7" gives "3" and "12"
     * stays "12".
     */
    private String getIntLevel(String level) {
        Float aFloat = Float.parseFloat(level);
        return aFloat.intValue() + "";
    }
}
