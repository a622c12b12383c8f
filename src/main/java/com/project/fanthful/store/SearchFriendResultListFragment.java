/*
 * Shows a list of friend entries with a title, and lets the user send an add-friend request for
 * one entry. Data arrives through setData, which copies it into mListEntities. onCreateView binds
 * the views and initview hands that list to a SearchUserAdapter. A click on a row's add button
 * reaches addFriendApply. That method sends the user token with the entry's id and status through
 * FriendRequest, and a response status of "1" opens a success dialog. The host activity's wait
 * dialog is shown before the request and hidden in both callbacks.
 */
package com.project.fanthful.store;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendResultListFragment extends BaseFragment {
    @InjectView(R.id.goodSearchFriendListview)
    NoScroolListView goodSearchFriendListview;
    @InjectView(R.id.ll_search_friends)
    LinearLayout llSearchFriends;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.empt_result)
    TextView empt_result;
    private SearchUserAdapter searchAdapter;
    private List<FriendListResponse.DataEntity.FriendListEntity> mListEntities = new ArrayList<>();
    private boolean isSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_left_menu_friend_result_list, container, false);
        // Binding must come before initview, because initview reads the injected views.
        ButterKnife.inject(this, view);
        initview();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initview() {
        // The adapter is always built in search mode, so rows show the add label with no refuse
        // button; the fragment's own isSearch only picks the title.
        searchAdapter = new SearchUserAdapter(getActivity(), true);
        goodSearchFriendListview.setDivider(new ColorDrawable(getActivity().getResources().getColor(R.color.c_5c676e)));
        // Puts a 1-pixel divider between rows.
        goodSearchFriendListview.setDividerHeight(1);
        goodSearchFriendListview.setAdapter(searchAdapter);
        searchAdapter.setOnAccepteApplyClickListener(new SearchUserAdapter.OnClickListener() {
            @Override
            public void onAcceptApply(FriendListResponse.DataEntity.FriendListEntity friendListEntity) {
                addFriendApply(friendListEntity);
            }

            @Override
            public void onRefuseApply(FriendListResponse.DataEntity.FriendListEntity friendListEntity) {

            }
        });
        if (mListEntities != null) {
            empt_result.setVisibility(View.GONE);
            llSearchFriends.setVisibility(View.VISIBLE);
            // Pushes any data that setData stored before the view existed; later calls to setData
            // reach the adapter directly.
            searchAdapter.addData(mListEntities);
            // The flag comes from the latest setData call: a string resource when searching, a
            // literal label otherwise.
            if (isSearch) {
                tv_title.setText(getString(R.string.searchfriends));
            } else {
                tv_title.setText("好友");
            }
        } else {
            showEmpty();
        }
    }

    public void showEmpty() {
        empt_result.setVisibility(View.VISIBLE);
        llSearchFriends.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets after super so the bound view fields are nulled once the view is torn down.
        ButterKnife.reset(this);
    }

    /**
     * Safe to call before onCreateView, because data then waits in mListEntities until initview
     * runs. The list is cleared and refilled, so each call replaces the previous entries. A null
     * data list throws from addAll.
     */
    public void setData(List<FriendListResponse.DataEntity.FriendListEntity> data, boolean isSearch) {
        if (mListEntities.size() != 0) {
            mListEntities.clear();
        }
        mListEntities.addAll(data);
        this.isSearch = isSearch;
        Log.e("mListEntities", mListEntities.size() + "");
        // searchAdapter is null until initview has run, so an early call only stores the data.
        if (searchAdapter != null) {
            searchAdapter.addData(mListEntities);
            searchAdapter.notifyDataSetChanged();
        }
    }

    private void addFriendApply(FriendListResponse.DataEntity.FriendListEntity friendListEntity) {
        // The wait dialog stays up until one of the two callbacks hides it.
        baseActivity.showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        // Sends the entry's own friend status along with its id.
        FriendRequest.addFriendApply(token, friendListEntity.getFriendId(), friendListEntity.getFriendStatus(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                baseActivity.hideWaitDialog();
                // Only status "1" counts as success; any other status shows the server's info text
                // as a toast.
                if ("1".equals(response.getStatus())) {
                    showAddSuccessDialog();
                } else {
                    ToastUtils.showShort(response.getInfo());
                }
            }
        });
    }

    //申请成功对话框
    private void showAddSuccessDialog() {
        View dialogCopyView = View.inflate(getActivity(), R.layout.dialog_add_friend_success, null);
        TextView tv_cancel = (TextView) dialogCopyView.findViewById(R.id.cancelBtn);
        final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);

        // The title feature has to be requested before setContentView, otherwise Android rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(dialogCopyView);
        // show is routed through runOnUiThread so the dialog opens on the main thread, whichever
        // thread delivers the response.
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
}
