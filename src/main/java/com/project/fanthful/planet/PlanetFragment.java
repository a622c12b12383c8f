/*
 * Shows the user's own list of zheng entries in a horizontal RecyclerView and, under it, the cards
 * of the selected entry in a grid of six per page, reloading both from
 * FriendRequest.requestMinePlanet each time the fragment resumes. The selection lives in
 * currentVertifyPos and currentVertify, which are shared by the item click handler, updateView,
 * the compose button and the EventBus handler. Tapping an unselected entry selects it and rebuilds
 * the grid and button, while tapping the selected one opens its detail screen. Views are injected
 * in onCreateView and reset in onDestroyView, and the network callbacks return early once that
 * reset has happened.
 */
package com.project.fanthful.planet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.me.HelpCenterActivity;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.FriendCenterResponse;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.utils.H5UrlsManager;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.mygridviewpager.GridItemClickListener;
import com.project.fanthful.view.mygridviewpager.GridViewPager;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanetFragment extends BaseFragment {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.tv_zheng_count)
    TextView tvZhengCount;
    @InjectView(R.id.tv_card_count)
    TextView tvCardCount;
    @InjectView(R.id.has_dress)
    TextView hasDress;
    @InjectView(R.id.friendzheng)
    RecyclerView friendzheng;
    @InjectView(R.id.btn_compose)
    TextView btnCompose;
    @InjectView(R.id.friend_zheng_card)
    GridViewPager friendZhengCard;
    @InjectView(R.id.ll_empty_zheng)
    LinearLayout llEmptyZheng;
    @InjectView(R.id.ll_empty_zheng_card)
    LinearLayout llEmptyZhengCard;
    /**
     * Created once in init; later loads clear and refill it rather than replacing it.
     */
    private PersonalZhengCardRecyclerviewAdapter mZhengCardRecyclerviewAdapter;
    /**
     * Holds the latest reply, stored before its status is checked, so it can also hold a failed
     * one.
     */
    FriendCenterResponse data;
    /**
     * Index of the selected entry; it is kept across reloads so a refresh reselects the same
     * position, and it starts at 0.
     */
    private int currentVertifyPos;
    /**
     * The entry that the card grid, the compose button and the removal event all act on; it stays
     * null until the first load with entries or the first tap.
     */
    private FriendCenterResponse.DataEntity.VerifyListEntity currentVertify;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Injection must come before initTitle and init, because both read the injected fields.
        View view = inflater.inflate(R.layout.fragment_planet, null);
        ButterKnife.inject(this, view);
        // Registered once per view, matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initTitle();
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail or success screen shows fresh counts
        // and cards.
        sendRequest();
    }

    private void init() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        friendzheng.setLayoutManager(linearLayoutManager);
        mZhengCardRecyclerviewAdapter = new PersonalZhengCardRecyclerviewAdapter(getActivity());
        friendzheng.setAdapter(mZhengCardRecyclerviewAdapter);
        mZhengCardRecyclerviewAdapter.setOnItmeClickListener(new PersonalZhengCardRecyclerviewAdapter.MyRecyclerViewOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The tapped entry becomes currentVertify before the branch, so the detail screen
                // and the compose button both use it.
                currentVertify = mZhengCardRecyclerviewAdapter.getListData().get(pos);
                if (currentVertify.isSelect()) {
                    Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                    intent.putExtra("isZheng", true);
                    intent.putExtra("isMine", true);
                    intent.putExtra("mVerifyListEntity", currentVertify);
                    // Started through the activity rather than the fragment, so the result with
                    // code 111 is delivered to the activity's onActivityResult.
                    getActivity().startActivityForResult(intent, 111);
                } else {
                    // Single selection: every flag is cleared and then only the tapped one is set;
                    // with entry 1 selected and a tap on entry 2 of 3, only entry 2 ends up true.
                    currentVertifyPos = pos;
                    for (int i = 0; i < mZhengCardRecyclerviewAdapter.getListData().size(); i++) {
                        mZhengCardRecyclerviewAdapter.getListData().get(i).setSelect(false);
                    }
                    mZhengCardRecyclerviewAdapter.getListData().get(pos).setSelect(true);
                    mZhengCardRecyclerviewAdapter.notifyDataSetChanged();
                    // The grid is rebuilt for the new entry, and the code uses the listener's
                    // second argument as an index into that entry's card list.
                    friendZhengCard.setPageSize(6).setGridItemClickListener(new GridItemClickListener() {
                        @Override
                        public void click(int pos, int position) {
                            Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                            intent.putExtra("isZheng", false);
                            intent.putExtra("mCardListEntity", currentVertify.getCardList().get(position));
                            intent.putExtra("isMine", true);
                            startActivityForResult(intent, 555);
                        }
                    }).init(currentVertify.getCardList(), true);
                    // The button state follows the newly selected entry.
                    updateBtnCompose(mZhengCardRecyclerviewAdapter.getListData().get(pos));
                }
            }
        });
    }

    private void initTitle() {
        title.setTitleImg(R.drawable.planat_logo);
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButton(R.drawable.home_friend_icon_selector_new, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).togelDrawLeft();
            }
        });
        title.setRightButton(R.drawable.nva_detail_selector, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HelpCenterActivity.class);
                // The help screen gets the rules URL from H5UrlsManager under the "html_url"
                // extra.
                intent.putExtra("html_url", H5UrlsManager.getInstance().getUrlStrarules());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this reset, replies from requests still in flight find null views and return
        // early.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can change the card list the grid was built from.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(final EventBusMsgModel event) {

        // Only key "111" is handled: the first card of currentVertify whose id equals the event
        // value is removed, and the loop returns, so any later match stays; the grid is not told
        // of the change here.
        if (event.getKey().equals("111")) {
            Log.e("EventBusMsgModel", "" + event.getValue());
            for (int i = 0; i < currentVertify.getCardList().size(); i++) {
                if (currentVertify.getCardList().get(i).getCardId().equals(event.getValue())) {
                    currentVertify.getCardList().remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Reached through the listener that the view injector set on btn_compose.
     */
    @OnClick(R.id.btn_compose)
    public void onClick() {
        // Acts on whatever entry is selected; composeZheng does nothing while it is null.
        composeZheng(currentVertify);
    }

    public void sendRequest() {
        // Both callbacks hide the wait dialog; a network error shows the empty placeholders in
        // place of both lists.
        FriendRequest.requestMinePlanet(new MDBaseResponseCallBack<FriendCenterResponse>() {
            @Override
            public void onError(Exception e) {
                // A reply that arrives after onDestroyView reset the views is dropped.
                if (llEmptyZheng == null) {
                    return;
                }
                // baseActivity is supplied by BaseFragment.
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
                llEmptyZheng.setVisibility(View.VISIBLE);
                friendzheng.setVisibility(View.GONE);
                llEmptyZhengCard.setVisibility(View.VISIBLE);
                friendZhengCard.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(FriendCenterResponse response) {
                // A reply that arrives after onDestroyView reset the views is dropped.
                if (llEmptyZheng == null) {
                    return;
                }
                baseActivity.hideWaitDialog();
                data = response;
                // Only status "1" shows the lists; any other status, or a null reply, shows the
                // placeholders, with the server's info toasted when a reply exists.
                if (response != null && response.getStatus().equals("1")) {
                    llEmptyZheng.setVisibility(View.GONE);
                    friendzheng.setVisibility(View.VISIBLE);
                    llEmptyZhengCard.setVisibility(View.GONE);
                    friendZhengCard.setVisibility(View.VISIBLE);
                    updateView(response);
                } else {
                    llEmptyZheng.setVisibility(View.VISIBLE);
                    friendzheng.setVisibility(View.GONE);
                    llEmptyZhengCard.setVisibility(View.VISIBLE);
                    friendZhengCard.setVisibility(View.GONE);
                    if (response != null) {
                        ToastUtils.showShort(response.getInfo());
                    }
                }
            }
        });
    }

    /**
     * Reselects the entry at currentVertifyPos, or the first one when the new list is shorter.
     */
    private void updateView(FriendCenterResponse response) {
        // The dialog was already hidden in onResponse, so this second call repeats it.
        baseActivity.hideWaitDialog();
        // A null or empty entry list falls through to the placeholders in the else branch.
        if (response.getData().getVerifyList() != null && response.getData().getVerifyList().size() != 0) {
            // A shorter list than before starts again at the first entry.
            if (currentVertifyPos >= response.getData().getVerifyList().size()) {
                currentVertifyPos = 0;
            }
            // The flag is set on the freshly parsed objects, since the adapter receives this new
            // list and the old objects are cleared.
            response.getData().getVerifyList().get(currentVertifyPos).setSelect(true);
            currentVertify = response.getData().getVerifyList().get(currentVertifyPos);
            tvZhengCount.setText(response.getData().getMyInfo().getEquipCount());
            tvCardCount.setText(response.getData().getMyInfo().getCardCount());
            if (mZhengCardRecyclerviewAdapter != null) {
                mZhengCardRecyclerviewAdapter.clearData();
            }
            mZhengCardRecyclerviewAdapter.addData(response.getData().getVerifyList());
            // This is the same object that was just assigned to currentVertify.
            FriendCenterResponse.DataEntity.VerifyListEntity verifyListEntity = response.getData().getVerifyList().get(currentVertifyPos);
            // Same grid set-up as in init, but the detail screen is started with request code 333
            // instead of 555.
            friendZhengCard.setPageSize(6).setGridItemClickListener(new GridItemClickListener() {
                @Override
                public void click(int pos, int position) {
                    Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                    intent.putExtra("isZheng", false);
                    intent.putExtra("mCardListEntity", currentVertify.getCardList().get(position));
                    intent.putExtra("isMine", true);
                    startActivityForResult(intent, 333);
                }
            }).init(currentVertify.getCardList(), true);
            // The button reflects the reselected entry after every reload.
            updateBtnCompose(verifyListEntity);
        } else {
            llEmptyZheng.setVisibility(View.VISIBLE);
            friendzheng.setVisibility(View.GONE);
            llEmptyZhengCard.setVisibility(View.VISIBLE);
            friendZhengCard.setVisibility(View.GONE);
        }
    }


    /**
     * If isCompose is "1", the button shows as composed and is disabled. Otherwise it is enabled
     * only when no card has isHave "0", that is when every card is held.
     */
    private void updateBtnCompose(FriendCenterResponse.DataEntity.VerifyListEntity verifyListEntity) {
        // A composed entry shows the composed text and is never clickable, whatever its cards
        // hold.
        if (verifyListEntity.getIsCompose().equals("1")) {
            btnCompose.setText(getString(R.string.composed));
            btnCompose.setBackgroundColor(getResources().getColor(R.color.transparent));
            btnCompose.setTextColor(Color.parseColor("#DEBD8C"));
            btnCompose.setClickable(false);
        } else {
            btnCompose.setText(getString(R.string.compose));
            btnCompose.setTextColor(Color.parseColor("#FFE4DA"));
            // With no cards, only the text and colour are set; the clickable state and background
            // stay as the previous entry left them.
            if (verifyListEntity.getCardList() == null || verifyListEntity.getCardList().size() == 0) {
                return;
            } else {
                // With cards whose isHave values are "1", "0", "1", the loop stops at index 1 and
                // the button is disabled.
                boolean isAllow = true;
                for (int i = 0; i < verifyListEntity.getCardList().size(); i++) {
                    // A single card with isHave "0" (not held) is enough to disable composing.
                    if (verifyListEntity.getCardList().get(i).getIsHave().equals("0")) {
                        isAllow = false;
                        break;
                    }
                }
                if (isAllow) {
                    btnCompose.setClickable(true);
                    btnCompose.setBackgroundResource(R.drawable.bg_save_cards_selector);
                } else {
                    btnCompose.setClickable(false);
                    btnCompose.setBackgroundResource(R.drawable.star_compos_butn_no);
                }
            }
        }
    }

    /**
     * Sends a compose request for the given entry and opens the success screen when the server
     * accepts it.
     */
    private void composeZheng(FriendCenterResponse.DataEntity.VerifyListEntity verifyListEntity) {
        // A null entry, as before the first load, sends nothing and shows no dialog.
        if (verifyListEntity != null) {
            baseActivity.showWaitDialog();
            // Only the entry's verify id is sent.
            FriendRequest.composeZheng(verifyListEntity.getVerifyId(), new MDBaseResponseCallBack<BaseResponse>() {
                @Override
                public void onError(Exception e) {
                    // A reply that arrives after onDestroyView reset the views is dropped.
                    if (btnCompose == null) {
                        return;
                    }
                    baseActivity.hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_internet));

                }

                @Override
                public void onResponse(BaseResponse response) {
                    // A reply that arrives after onDestroyView reset the views is dropped.
                    if (btnCompose == null) {
                        return;
                    }
                    baseActivity.hideWaitDialog();
                    // The success screen receives currentVertify as it stands when the reply
                    // arrives, not necessarily the entry passed in.
                    if (response != null && response.getStatus().equals("1")) {
                        Intent intent = new Intent(getActivity(), ComposeZhengSuccessActivity.class);
                        intent.putExtra("currentVertify", currentVertify);
                        startActivity(intent);
                    } else {
                        // Any non-success reply shows the same generic data error, without the
                        // server's info.
                        ToastUtils.showShort(getString(R.string.error_data));
                    }
                }
            });
        }
    }
}
