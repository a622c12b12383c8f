/*
 * Side menu showing the logged-in user's header (avatar, name, level, verification cards) above a
 * content area that switches between a friend list and search results. onViewCreated sets up the
 * card grid and search box and, when the "hasLogin" preference is true, fetches the friend list. A
 * successful reply is stored in data, and resetPage then fills the header and places a
 * FriendListFragment in content_left. A key typed into searchEt is first matched against the
 * stored friend names; if none match, the key is sent to the server, and results appear in a
 * SearchFriendResultListFragment.
 */
package com.project.fanthful.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.network.Response.SearchFriendResponse;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.clearEditText.ClearEditText;
import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFragment extends BaseFragment implements TextView.OnEditorActionListener {

    @InjectView(R.id.myHeadView)
    ImageView myHeadView;
    @InjectView(R.id.userName)
    TextView userName;
    @InjectView(R.id.userlevel)
    TextView userlevel;
    @InjectView(R.id.userCards)
    NoScroolGridView userCards;
    private UserCardGridAdapter userCardGridAdapter;
    @InjectView(R.id.ll_user)
    LinearLayout llUser;
    @InjectView(R.id.search_et)
    ClearEditText searchEt;

    /**
     * Last successful friend-list reply; null until one arrives, and searchFromFriend, update and
     * initFragment all skip their work while it is null.
     */
    private FriendListResponse data;

    /**
     * Filled by initFragment: index 0 is the friend list, and index 1 is the search-results
     * fragment that local matches reuse.
     */
    private List<BaseFragment> fragmentlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_left_menu, container, false);
        // Binds the @InjectView fields; they are null before this runs and become null again after
        // reset in onDestroyView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Only a logged-in user's friend list is requested; otherwise data stays null and the
        // header keeps its layout defaults.
        if(MySharedpreferences.getBoolean("hasLogin"))
            sendRequest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);

    }

    private void initView() {


        userCardGridAdapter = new UserCardGridAdapter(getActivity());
        userCards.setAdapter(userCardGridAdapter);

        // Routes the search box's keyboard action to onEditorAction.
        searchEt.setOnEditorActionListener(this);

    }

    private void sendRequest() {
        FriendRequest.requestFriendList(new MDBaseResponseCallBack<FriendListResponse>() {

            @Override
            public void onError(Exception e) {
                // A reply after the view was destroyed finds the views null and is dropped.
                if (myHeadView == null) {
                    return;
                }
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(FriendListResponse response) {
                if (myHeadView == null) {
                    return;
                }
                // Status "1" is the only value treated as success, and then the reply is kept and
                // the header and fragments are rebuilt; a null response goes to the error toast.
                if (response != null && response.getStatus().equals("1")) {
                    data = response;
                    resetPage();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                // Runs after both the success and the bad-status branch, so the wait dialog is
                // hidden either way.
                baseActivity.hideWaitDialog();
            }
        });
    }


    /**
     * Each call appends two fragments, so the indexes 0 and 1 used here and in onEditorAction
     * always refer to the first pair added.
     */
    private void initFragment() {
        if (data != null) {
            FriendListFragment friendListFragment = new FriendListFragment();
            // Gives the list fragment the friend list, the new-friend list and the user's own id
            // before it is shown.
            friendListFragment.setData(data.getData().getFriendList(), data.getData().getNewFriendList(), data.getData().getMyInfo().getMyId());
            fragmentlist.add(friendListFragment);
            SearchFriendResultListFragment searchFriendResultListFragment = new SearchFriendResultListFragment();
            fragmentlist.add(searchFriendResultListFragment);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_left, fragmentlist.get(0)).commit();
        }


    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        // An empty or whitespace-only key only shows a toast, and nothing is searched.
        if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.error_mgs));
        } else {
            // Friends are matched locally first, and the server is asked only when no friend name
            // contains the key. A local match needs data, so fragmentlist is filled then; the
            // server's results get a new results fragment while the friend list has not loaded.
            List<FriendListResponse.DataEntity.FriendListEntity> result = searchFromFriend(searchEt.getText().toString().trim());
            // Local matches reuse fragmentlist.get(1) and pass false to setData, whereas server
            // results pass true.
            if (result.size() != 0) {
                SearchFriendResultListFragment searchFriendResultListFragment = (SearchFriendResultListFragment) fragmentlist.get(1);
                searchFriendResultListFragment.setData(result, false);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_left, fragmentlist.get(1)).commit();
            } else {
                //从好友列表拿不到结果，需要搜索
                searchFriend(searchEt.getText().toString().trim());
            }

        }


        // Returning false lets the editor's default action handling run as well.
        return false;
    }

    /**
     * Collects copies of friends whose name contains key as a case-sensitive substring: the key
     * "an" matches "Jan" but not "Anna". Copies carry only the id, level, name and head image, and
     * the result is empty when data is null or has no friends.
     */
    private List<FriendListResponse.DataEntity.FriendListEntity> searchFromFriend(String key) {
        List<FriendListResponse.DataEntity.FriendListEntity> result = new ArrayList<>();
        if (data != null) {
            List<FriendListResponse.DataEntity.FriendListEntity> list = data.getData().getFriendList();
            if (list != null && list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getFriendName().contains(key)) {
                        FriendListResponse.DataEntity.FriendListEntity model = new FriendListResponse.DataEntity.FriendListEntity();
                        model.setFriendId(list.get(i).getFriendId());
                        model.setFriendLevel(list.get(i).getFriendLevel());
                        model.setFriendName(list.get(i).getFriendName());
                        model.setFriendHeadImg(list.get(i).getFriendHeadImg());
                        result.add(model);
                    }
                }
            }
        }
        return result;
    }

    private void searchFriend(String keyWord) {
        // The wait dialog and the request happen only when checkIslogin returns true.
        if (UserDataManeger.getInstance().checkIslogin(baseActivity)) {
            baseActivity.showWaitDialog();
            FriendRequest.searchFriend(keyWord, new MDBaseResponseCallBack<SearchFriendResponse>() {

                @Override
                public void onError(Exception e) {
                    if (myHeadView == null) {
                        return;
                    }
                    baseActivity.hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_internet));
                }

                @Override
                public void onResponse(SearchFriendResponse response) {
                    if (myHeadView == null) {
                        return;
                    }
                    if (response != null && response.getStatus().equals("1")) {
                        baseActivity.hideWaitDialog();
                        // Reuses the results fragment once the friend list has loaded, because
                        // fragmentlist then has two entries; otherwise a new one is made for this
                        // reply.
                        SearchFriendResultListFragment searchFriendResultListFragment = fragmentlist.size() > 1 ? (SearchFriendResultListFragment) fragmentlist.get(1) : new SearchFriendResultListFragment();
                        // A reply with null data still swaps in the results fragment, but without
                        // calling setData.
                        if (response.getData() != null) {
                            searchFriendResultListFragment.setData(response.getData().getFriendList(), true);
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_left, searchFriendResultListFragment).commit();
                        } else {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_left, searchFriendResultListFragment).commit();
                        }

                    } else {
                        baseActivity.hideWaitDialog();
                        // A null response or any status other than "1" ends in this toast.
                        ToastUtils.showShort("不存在这个用户");
                    }
                }
            });

        }

    }

    private void update() {

        if (data != null) {
            FriendListResponse.DataEntity.MyInfoEntity info = data.getData().getMyInfo();
            // Glide is used only while the fragment is attached; a blank URL or a detached
            // fragment falls back to head_default.
            if (StringUtils.isNotBlank(info.getMyImgURL()) && getActivity() != null) {
                Glide.with(getActivity()).load(info.getMyImgURL()).placeholder(R.drawable.head_default).into(myHeadView);
            } else {
                myHeadView.setImageResource(R.drawable.head_default);
            }
            userName.setText(info.getMyNname());
            // getIntLevel truncates, so "12.7" shows as "LV12"; a blank level shows plain "LV".
            userlevel.setText("LV" + getIntLevel(info.getMyLevel()));

            // Passes the user's verification entries to the card grid adapter.
            userCardGridAdapter.addData(data.getData().getMyInfo().getEquipVerifyList());
        }
    }



    /**
     * Fills the header from data before placing the fragments; it runs after each successful
     * friend-list reply.
     */
    public void resetPage() {
        update();
        initFragment();
    }

    /**
     * A non-blank level that is not a number makes Float.parseFloat throw NumberFormatException.
     */
    private String getIntLevel(String level) {
        String s;
        if (StringUtils.isBlank(level)) {
            s = "";
        } else {
            Float aFloat = Float.parseFloat(level);
            s = aFloat.intValue() + "";
        }
        return s;
    }

}
