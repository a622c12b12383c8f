/*
 * Shows the user's friends and pending friend applications as two lists and lets the user accept
 * or refuse each application. A caller must hand over both lists and the user id through setData
 * before the view is created, because initview reads those fields while the view is inflated.
 * Accepting or refusing sends a FriendRequest with the user token and, on status "1", moves or
 * drops the entry in the shared lists. After an accept the whole view state is rebuilt through
 * initview, while a refuse only updates the pending adapter and list.
 */
package com.project.fanthful.store;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

import java.util.Iterator;
import java.util.List;

public class FriendListFragment extends BaseFragment {

    @InjectView(R.id.goodNewFriendListview)
    NoScroolListView goodNewFriendListview;

    @InjectView(R.id.ll_new_friends)
    LinearLayout llNewFriends;
    @InjectView(R.id.count_my_friend)
    TextView countMyFriend;

    @InjectView(R.id.goodFriendListview)
    NoScroolListView goodFriendListview;

    @InjectView(R.id.ll_friends)
    LinearLayout llFriends;

    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;

    /**
     * Accepted friends, set by setData and appended to when an application is accepted, so it must
     * be non-null before an accept succeeds.
     */
    private List<FriendListResponse.DataEntity.FriendListEntity> friendListEntities;
    /**
     * Pending applications; an entry is removed when it is accepted or refused.
     */
    private List<FriendListResponse.DataEntity.FriendListEntity> newFriendListEntities;

    private MyFriendsAdapter myFriendsAdapter;
    private SearchUserAdapter addFriendAdapter;
    private String myId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inject must follow inflation so the annotated fields are bound before initview uses
        // them.
        View view = inflater.inflate(R.layout.layout_left_menu_friendlist, container, false);
        ButterKnife.inject(this,view);
        initview();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initview() {

        // Shows the empty state when both lists are null or empty, but the branches below still
        // show a section for a non-null empty list, e.g. friends [] and applications null leave
        // llFriends visible with a count of 0.
        if ((friendListEntities == null || friendListEntities.size() == 0) && (newFriendListEntities == null || newFriendListEntities.size() == 0)){
            llFriends.setVisibility(View.GONE);
            llNewFriends.setVisibility(View.GONE);
            errorView.setIconResId(R.drawable.nav_side_friend_icon);
            errorView.setTitleColor(getResources().getColor(R.color.white));
            errorView.setEmptyStatus(getString(R.string.empty_friend));
        }

        // Fresh adapters are built on every call, so rerunning initview after an accept fills new
        // adapters from the full lists instead of adding rows twice.
        addFriendAdapter = new SearchUserAdapter(getActivity(),false);
        goodNewFriendListview.setDivider(new ColorDrawable(getResources().getColor(R.color.c_5c676e)));
        goodNewFriendListview.setDividerHeight(1);
        goodNewFriendListview.setAdapter(addFriendAdapter);
        addFriendAdapter.setOnAccepteApplyClickListener(new SearchUserAdapter.OnClickListener() {
            @Override
            public void onAcceptApply(FriendListResponse.DataEntity.FriendListEntity model) {
                acceptFriendApply(model);
            }

            @Override
            public void onRefuseApply(FriendListResponse.DataEntity.FriendListEntity model) {
                refuseFriendApply(model);
            }
        });

        myFriendsAdapter = new MyFriendsAdapter(getActivity());
        goodFriendListview.setDivider(new ColorDrawable(getResources().getColor(R.color.c_5c676e)));
        goodFriendListview.setDividerHeight(1);
        goodFriendListview.setAdapter(myFriendsAdapter);

        if (friendListEntities != null){
            myFriendsAdapter.addData(friendListEntities);
            // The goodfriends string is used as a format with the list size, e.g. three friends
            // pass 3.
            countMyFriend.setText(String.format(getString(R.string.goodfriends),friendListEntities.size()));
            llFriends.setVisibility(View.VISIBLE);
        }else {
            llFriends.setVisibility(View.GONE);
        }
        if (newFriendListEntities != null){
            llNewFriends.setVisibility(View.VISIBLE);
            addFriendAdapter.addData(newFriendListEntities);
        }else {
            llNewFriends.setVisibility(View.GONE);

        }
    }

    /**
     * 过滤自己
     */
    private void filter(){
        Iterator<FriendListResponse.DataEntity.FriendListEntity> iterator =  newFriendListEntities.iterator();
        while (iterator.hasNext()){
            FriendListResponse.DataEntity.FriendListEntity friend = iterator.next();
            if (friend.getFriendId().equals(myId)){
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }



    /**
     * Shows the wait dialog, then sends the entry's friend id and status; on status "1" it shows
     * the success dialog, moves a copy of the entry from the pending list to the friend list and
     * reruns initview, on any other status it shows a failure toast, and on a network error it
     * shows the internet error toast.
     */
    private void acceptFriendApply(final FriendListResponse.DataEntity.FriendListEntity friendListEntity) {

        baseActivity.showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        FriendRequest.acceptFriendApply(token, friendListEntity.getFriendId(), friendListEntity.getFriendStatus(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                baseActivity.hideWaitDialog();
                // A null status throws here, while refuseFriendApply compares from the constant
                // side.
                if (response.getStatus().equals("1")){
                    showAddSuccessDialog();
                    newFriendListEntities.remove(friendListEntity);

                    // The copy takes head image, name, level, id, card and equip counts, verify
                    // list and level image and is unselected; friend status is not copied.
                    FriendListResponse.DataEntity.FriendListEntity model = new FriendListResponse.DataEntity.FriendListEntity();
                    model.setFriendHeadImg(friendListEntity.getFriendHeadImg());
                    model.setFriendName(friendListEntity.getFriendName());
                    model.setFriendLevel(friendListEntity.getFriendLevel());
                    model.setFriendId(friendListEntity.getFriendId());
                    model.setCardCount(friendListEntity.getCardCount());
                    model.setEquipCount(friendListEntity.getEquipCount());
                    model.setEquipVerifyList(friendListEntity.getEquipVerifyList());
                    model.setFriendLevelImg(friendListEntity.getFriendLevelImg());
                    model.setSelect(false);
                    friendListEntities.add(model);
                    // Rebuilds both adapters from the changed lists and refreshes the friend count
                    // text.
                    initview();
                }else {
                    ToastUtils.showShort("添加好友失败");
                }
            }
        });

    }
    private void showAddSuccessDialog(){
        View dialogCopyView = View.inflate(getActivity(), R.layout.dialog_add_friend_success, null);
        TextView tv_cancel = (TextView) dialogCopyView.findViewById(R.id.cancelBtn);
        TextView content = (TextView) dialogCopyView.findViewById(R.id.content);
        content.setText("添加成功，对方已在你的好友列表");
        // requestWindowFeature has to come before setContentView, as Android requires for a dialog
        // window.
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogCopyView);
        // runOnUiThread runs show at once when already on the UI thread and otherwise queues it
        // there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
    /**
     * Stores the references given; initview and the apply callbacks later read and change these
     * same list objects.
     */
    public void setData(List<FriendListResponse.DataEntity.FriendListEntity> friendListEntities,List<FriendListResponse.DataEntity.FriendListEntity> newFriendListEntities,String myId){
        this.friendListEntities = friendListEntities;
        this.newFriendListEntities = newFriendListEntities;
        this.myId = myId;
    }

    /**
     * On status "1" the entry leaves both the pending adapter and the pending list; the server's
     * info text is toasted whatever the status, and section visibility and the empty state are not
     * recomputed.
     */
    private void refuseFriendApply(final FriendListResponse.DataEntity.FriendListEntity friendListEntity){
        baseActivity.showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        FriendRequest.refuseFriendApply(token,  friendListEntity.getFriendId(), friendListEntity.getFriendStatus(), new MDBaseResponseCallBack<BaseResponse>() {

            @Override
            public void onError(Exception e) {
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                baseActivity.hideWaitDialog();
                if ("1".equals(response.getStatus())){
                    addFriendAdapter.removeData(friendListEntity);
                    newFriendListEntities.remove(friendListEntity);
                }
                ToastUtils.showShort(response.getInfo());
            }
        });
    }

}
